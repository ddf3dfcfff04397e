/*
 * Fetches the splash data for SplashActivity with no request parameters and hands the resulting
 * entity to setSplash.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.SplashActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.SplashInfo;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;

public class SplashPresenter extends BasePresenter<SplashActivity> {
    /**
     * Posts a new empty HashMap, so the endpoint receives no parameters. On success the SplashInfo
     * entity is passed straight to setSplash. On failure setSplash is never called and only the
     * exception message is toasted.
     */
    public void getSplash(Activity activity) {
        ApiInterface.postRequest(activity, Api.APP_SPLASH, new HashMap<String, Object>(), new JsonCallback<BaseResponse<SplashInfo>>() {
            @Override
            public void onSuccess(Response<BaseResponse<SplashInfo>> response) {
                SplashInfo splashInfo = response.body().getEntity();
                getContext().setSplash(splashInfo);
            }

            @Override
            public void onError(Response<BaseResponse<SplashInfo>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
