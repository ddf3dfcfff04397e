/*
 * Loads the detail and the evaluation of one 1V1 call for OneToOneInfoActivity, and posts a reply
 * to an evaluation. Each method fills a fresh parameter map, posts it through
 * ApiInterface.postRequest to one Api endpoint and returns at once, so the result arrives later in
 * a callback. On success the callback takes the entity out of the response body and hands it to
 * the activity returned by getContext(). On failure it runs the base onError first and then toasts
 * the exception message. The methods share no state, so they can be called in any order.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.OneToOneInfoActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.BoolEvaluationBean;
import com.quatenor.consulting.entity.CommentBean;
import com.quatenor.consulting.entity.OneToOneBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic argument makes getContext() return the OneToOneInfoActivity, so the callbacks can
 * call its setters directly.
 */
public class OneToOnePresenter extends BasePresenter<OneToOneInfoActivity> {

    // 获取1V1信息
    public void getOneToOneInfo(Activity activity, String callId) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        // The detail request uses a DialogCallback built from the activity passed in, while the
        // comment and reply requests use a JsonCallback without it.
        ApiInterface.postRequest(activity, Api.APP_ONETOONE_DETAIL, params, new DialogCallback<BaseResponse<OneToOneBean>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse<OneToOneBean>> response) {

                OneToOneBean infoBean = response.body().getEntity();
                getContext().setOneToOneInfo(infoBean);
            }

            @Override
            public void onError(Response<BaseResponse<OneToOneBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 获取评论
    public void getOneToOneComment(Activity activity, String callId) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        ApiInterface.postRequest(activity, Api.APP_ONETOONE_EVALUATE, params, new JsonCallback<BaseResponse<BoolEvaluationBean>>(true) {

            @Override
            public void onSuccess(Response<BaseResponse<BoolEvaluationBean>> response) {
                BoolEvaluationBean bean = response.body().getEntity();
                getContext().setComment(bean);
            }

            @Override
            public void onError(Response<BaseResponse<BoolEvaluationBean>> response) {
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
        // The reply response is typed as a list of CommentBean, but onSuccess never reads the
        // body; it only tells the activity that the reply went through.
        ApiInterface.postRequest(activity, Api.APP_EVALUATE_BACK, params, new JsonCallback<BaseListResponse<CommentBean>>(true) {
            @Override
            public void onSuccess(Response<BaseListResponse<CommentBean>> response) {
                getContext().setReplayResult();
            }

            @Override
            public void onError(Response<BaseListResponse<CommentBean>> response) {
                super.onError(response);
                // Unlike the other two requests, a failed reply shows a long toast.
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }

}
