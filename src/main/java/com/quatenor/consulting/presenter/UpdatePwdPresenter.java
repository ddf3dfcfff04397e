/*
 * Submits a password change for UpdatePwdActivity, hashing both the old and the new password
 * before either is sent.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.UpdatePwdActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.MD5Util;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdActivity> {
    /**
     * Both passwords go through MD5Util.textToMD5U32 first, so the server receives digests under
     * oldPwd and newPwd rather than the typed text. The activity is final so the anonymous
     * callback can use it for the error toast. setPwdResult is called only on success.
     */
    public void getUpdatePwd(final Activity activity, String old, String pwd) {
        Map<String, Object> data = new HashMap<>();
        data.put("oldPwd", MD5Util.textToMD5U32(old));
        data.put("newPwd", MD5Util.textToMD5U32(pwd));
        ApiInterface.postRequest(activity, Api.APP_UPDATE_PWD, data, new DialogCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                getContext().setPwdResult();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
