/*
 * Shows per-category message counts in MessageCountActivity and marks every message as read.
 * getMessageCountList posts an empty map and delivers the returned list to setListData.
 * allMessageRead calls that same method after it succeeds, so the screen is reloaded with data
 * fetched after the update. Errors appear as short toasts.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.MessageCountActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.MessageCountBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class MessageCountPresenter extends BasePresenter<MessageCountActivity> {

    public void getMessageCountList(final Activity activity) {

        ApiInterface.postRequest(activity, Api.APP_PERSONAL_MESSAGE, new HashMap<>(), new DialogCallback<BaseListResponse<MessageCountBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseListResponse<MessageCountBean>> response) {

                // For this list response, getEntity() returns the list itself, which is forwarded
                // without change.
                List<MessageCountBean> res = response.body().getEntity();
                getContext().setListData(res);
            }

            @Override
            public void onError(Response<BaseListResponse<MessageCountBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }


    /**
     * Uses a JsonCallback here, while the list reload uses a DialogCallback.
     */
    public void allMessageRead(final Activity activity) {
        ApiInterface.postRequest(activity, Api.APP_MESSAGE_READ, new HashMap<>(), new JsonCallback<BaseResponse>(true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
               // Re-requesting the counts is the only way the view learns that the read state
               // changed, because the read response itself is not inspected.
               getMessageCountList(activity);
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }
}
