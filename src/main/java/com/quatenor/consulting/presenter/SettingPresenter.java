/*
 * Posts a status value for SettingActivity and calls setExit on the activity once the server
 * accepts it.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.SettingActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingActivity> {
    /**
     * Sends status as the only parameter. setExit runs only in onSuccess, so after a failed
     * request the activity is left as it was. The only visible result of a failure is the error
     * toast, which follows the callback's own onError.
     */
    public void setStatue(Activity activity, int status) {
        Map<String,Object> data = new HashMap<>();
        data.put("status",status);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_STATUS, data, new DialogCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                getContext().setExit();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
