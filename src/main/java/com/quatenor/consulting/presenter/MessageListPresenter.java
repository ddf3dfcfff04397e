/*
 * Drives MessageListActivity: it loads pages of messages of one type and marks messages as read,
 * either all at once or one by id. Paged results go to setUpDate as the full list response. The
 * two read requests call no view method when they succeed, so the activity must update its own
 * items. Each failure shows a short toast.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.MessageListActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.MsgListBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<MessageListActivity> {


    /**
     * The method name matches the one in MessageCountPresenter, but this version pages by pageNum
     * with 20 items per page and filters by type.
     */
    public void getMessageCountList(final Activity activity, int pageNum, String type) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");
        // type is sent as the given string without checks.
        params.put("type", type);

        ApiInterface.postRequest(activity, Api.APP_PERSONAL_MESSAGE_TYPE, params, new DialogCallback<BaseListResponse<MsgListBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseListResponse<MsgListBean>> response) {

                BaseListResponse<MsgListBean> res = response.body();
                // The whole response is passed on, so the activity receives both the entries and
                // the page wrapper.
                getContext().setUpDate(res);

            }

            @Override
            public void onError(Response<BaseListResponse<MsgListBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }

    /**
     * Posts to the same endpoint as MessageCountPresenter.allMessageRead, but it uses a
     * DialogCallback and does not reload anything after it succeeds.
     */
    public void allMessageRead(final Activity activity){
        ApiInterface.postRequest(activity, Api.APP_MESSAGE_READ, new HashMap<>(), new DialogCallback<BaseResponse>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }

    /**
     * Marks one message as read by sending its integer id under "id".
     */
    public void singleMessageRead(final Activity activity,int id){
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Success leads to no view change, so any read styling must come from the activity.
        ApiInterface.postRequest(activity, Api.APP_SINGLE_MESSAGE_READ, params, new JsonCallback<BaseResponse>(true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }
}
