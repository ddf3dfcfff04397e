/*
 * Drives the SMS-code flow for SendCodeActivity: requesting a code, checking it, and resetting the
 * password with it. Every method posts the phone number plus its own fields and, on success, calls
 * a result setter on the activity from getContext(). Failures run the base onError and toast the
 * exception message. The calls are separate requests with no shared state, so the order in which
 * they run is up to the activity.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.SendCodeActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.MD5Util;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SendCodePresenter extends BasePresenter<SendCodeActivity> {

    // 获得验证码
    public void getCode(Activity activity, String phone, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        // user_type is fixed, so every code request goes out with the same user type.
        params.put("user_type", "1");
        ApiInterface.postRequest(activity, Api.APP_SMS_CODE, params, new DialogCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                getContext().setCodeResult();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 验证验证码
    public void getCodeVerify(Activity activity, String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // Only phone and code are sent; no user_type goes with the check.
        ApiInterface.postRequest(activity, Api.APP_VAIL_CODE, params, new DialogCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                getContext().setVerifyResult();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 重置密码
    public void getForgetPwd(Activity activity, String phone, String code, String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("user_type", 1);
        // The password passes through MD5Util.textToMD5U32 before it enters the map, so the raw
        // text is not sent.
        params.put("pwd", MD5Util.textToMD5U32(pwd));
        ApiInterface.postRequest(activity, Api.APP_MODIFY_PWD, params, new DialogCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Success reports through setVerifyResult, the same setter that getCodeVerify
                // uses.
                getContext().setVerifyResult();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }
}
