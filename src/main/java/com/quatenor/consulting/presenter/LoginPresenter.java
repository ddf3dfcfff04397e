/*
 * Signs the user in and caches the session data. requestLogin posts the phone number and a hashed
 * password, saves the returned access token in preferences, hands the UserInfo to LoginActivity,
 * and then calls getUserInfo. getUserInfo fetches the anchor profile and stores it as JSON in
 * preferences without updating the view. Every failure shows a short toast.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.LoginActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.MD5Util;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    /**
     * Neither argument is checked before it is sent, so empty input goes to the server as it is.
     */
    public void requestLogin(final Activity activity, String phone, String psw) {

        Map<String, Object> params = new HashMap<>();
        params.put("telephone", phone);
        // The password is passed through MD5Util.textToMD5U32 and never sent in the form typed.
        params.put("pwd", MD5Util.textToMD5U32(psw));

        ApiInterface.postRequest(activity, Api.APP_LOGIN, params, new DialogCallback<BaseResponse<UserInfo>>(activity) {

            @Override
            public void onSuccess(Response<BaseResponse<UserInfo>> response) {

                UserInfo info = response.body().getEntity();
                // The token is written under "user_token" before the activity is notified and
                // before the profile request is issued.
                PrefNormalUtils.getInstance(activity).putString("user_token", info.getAccess_token());
                getContext().setInfo(info);
                //请求用户信息
                getUserInfo(activity);

            }

            @Override
            public void onError(Response<BaseResponse<UserInfo>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }

        });
    }

    /**
     * Also public, so it can be called on its own; it stores the result rather than passing it to
     * the view.
     */
    public void getUserInfo(final Activity activity){
        ApiInterface.postRequest(activity, Api.APP_USER_INFO, new HashMap<>(), new JsonCallback<BaseResponse<AnchorInfoBean>>(true) {

            @Override
            public void onSuccess(Response<BaseResponse<AnchorInfoBean>> response) {
                AnchorInfoBean entity = response.body().getEntity();
                // The profile bean is saved as JSON under "persion_info".
                PrefNormalUtils.getInstance(activity).putJsonBean("persion_info", entity);
            }

            @Override
            public void onError(Response<BaseResponse<AnchorInfoBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }

}
