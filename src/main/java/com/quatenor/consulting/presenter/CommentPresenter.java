/*
 * Loads evaluations for CommentActivity and posts replies to them. getCommentAccount fetches
 * summary counts with no parameters, and getCommentList fetches one page of 20 evaluations
 * filtered by type. getReplay posts reply text against an evaluation id. Each success hands its
 * result to a matching setter on the activity returned by getContext(). Each error runs the base
 * callback's handling and then shows the exception message as a long toast.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.CommentActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.CommentBean;
import com.quatenor.consulting.entity.CommentCountBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenter extends BasePresenter<CommentActivity> {

    public CommentPresenter() {

    }


    /**
     * Sends an empty parameter map and passes the response body's entity straight to
     * setCommentCount.
     */
    public void getCommentAccount(Activity activity) {
        Map<String, Object> param = new HashMap<>();
        ApiInterface.postRequest(activity, Api.APP_COMMENT_ACCOUNT, param, new JsonCallback<BaseResponse<CommentCountBean>>(true) {

            @Override
            public void onSuccess(Response<BaseResponse<CommentCountBean>> response) {
                CommentCountBean bean = response.body().getEntity();
                CommentPresenter.this.getContext().setCommentCount(bean);
            }

            @Override
            public void onError(Response<BaseResponse<CommentCountBean>> response) {
                super.onError(response);
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }

    /**
     * Sends offset as pageNum with a fixed pageSize of 20, and type as evaluate_type. The whole
     * list response, not only its entity, reaches setCommentList.
     */
    public void getCommentList(Activity activity, int offset, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", offset);
        param.put("pageSize", 20);
        param.put("evaluate_type", type);
        // This is the only request in this class that uses DialogCallback; the other two use
        // JsonCallback.
        ApiInterface.postRequest(activity, Api.APP_COMMENT_LIST, param, new DialogCallback<BaseListResponse<CommentBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseListResponse<CommentBean>> response) {
                BaseListResponse<CommentBean> entity = response.body();
                CommentPresenter.this.getContext().setCommentList(entity);
            }

            @Override
            public void onError(Response<BaseListResponse<CommentBean>> response) {
                super.onError(response);
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }

    /**
     * Posts content as eval_back for evaluation id. The response body is ignored, so
     * setReplayResult serves only as a completion signal.
     */
    public void getReplay(Activity activity, String content, String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("eval_back", content);
        param.put("eval_id", id);
        ApiInterface.postRequest(activity, Api.APP_EVALUATE_BACK, param, new JsonCallback<BaseListResponse<CommentBean>>(true) {

            @Override
            public void onSuccess(Response<BaseListResponse<CommentBean>> response) {
                CommentPresenter.this.getContext().setReplayResult();
            }

            @Override
            public void onError(Response<BaseListResponse<CommentBean>> response) {
                super.onError(response);
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }
}
