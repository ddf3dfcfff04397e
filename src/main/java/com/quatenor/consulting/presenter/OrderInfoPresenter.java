/*
 * Backs OrderInfoActivity, the screen for one booking, with four independent requests: the booking
 * detail, its evaluation and its call records, all keyed by book_id, plus a reply to an evaluation
 * keyed by eval_id. Each method builds its own parameter map, posts it to one Api endpoint and
 * forwards the parsed entity to a matching setter on the activity from getContext(). Only the
 * detail request uses a DialogCallback with the activity; the others use JsonCallback. No state is
 * kept between calls, and because the responses arrive asynchronously the activity's setters may
 * run in any order.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.OrderInfoActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.BookDetailBean;
import com.quatenor.consulting.entity.BoolEvaluationBean;
import com.quatenor.consulting.entity.CallRecodeBean;
import com.quatenor.consulting.entity.CommentBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoPresenter extends BasePresenter<OrderInfoActivity> {

    // 获取预约信息
    public void getOrderInfo(Activity activity, String bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        ApiInterface.postRequest(activity, Api.APP_BOOK_DETAIL, params, new DialogCallback<BaseResponse<BookDetailBean>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse<BookDetailBean>> response) {

                BookDetailBean infoBean = response.body().getEntity();
                getContext().setOrderInfo(infoBean);
            }

            @Override
            public void onError(Response<BaseResponse<BookDetailBean>> response) {
                super.onError(response);
                // Every failure path in this class calls super.onError first, so the base callback
                // still handles the error, and then shows the exception message.
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 获取评论
    public void getOrderComment(Activity activity, String bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        // This uses the same book_id as getOrderInfo but is a separate request, so the activity
        // may receive the evaluation before the detail.
        ApiInterface.postRequest(activity, Api.APP_BOOK_EVALUATION, params, new JsonCallback<BaseResponse<BoolEvaluationBean>>(true) {

            @Override
            public void onSuccess(Response<BaseResponse<BoolEvaluationBean>> response) {
                BoolEvaluationBean bean = response.body().getEntity();
                getContext().setCommentInfo(bean);
            }

            @Override
            public void onError(Response<BaseResponse<BoolEvaluationBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 获取通话记录
    public void getOrderRecode(Activity activity, String bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        // Call records come back as a BaseListResponse, so getEntity here yields a List rather
        // than a single bean.
        ApiInterface.postRequest(activity, Api.APP_CALL_RECODE, params, new JsonCallback<BaseListResponse<CallRecodeBean>>(true) {
            @Override
            public void onSuccess(Response<BaseListResponse<CallRecodeBean>> response) {
                List<CallRecodeBean> recodeBean = response.body().getEntity();
                // The whole list goes to the activity unchanged; this presenter does no filtering
                // or sorting.
                getContext().setOrderRecode(recodeBean);
            }

            @Override
            public void onError(Response<BaseListResponse<CallRecodeBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 评价回复
    public void getReplay(Activity activity, String evalBack, String evalId) {
        Map<String, Object> params = new HashMap<>();
        params.put("eval_back", evalBack);
        params.put("eval_id", evalId);
        // This matches the reply request in the 1V1 presenter: the body is never read, and success
        // only triggers setReplayResult.
        ApiInterface.postRequest(activity, Api.APP_EVALUATE_BACK, params, new JsonCallback<BaseListResponse<CommentBean>>(true) {
            @Override
            public void onSuccess(Response<BaseListResponse<CommentBean>> response) {
                getContext().setReplayResult();
            }

            @Override
            public void onError(Response<BaseListResponse<CommentBean>> response) {
                super.onError(response);
                // A failed reply shows a long toast, unlike the short toasts of the other requests
                // here.
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }
}
