/*
 * Fetches the payment details of one 1V1 call and passes them to OneToOnePriceActivity.
 * getPriceInfo posts the call id to the pay-info endpoint. On success the JsonCallback hands the
 * OneToOnePayInfoBean entity to the activity's setPayInfo; on failure it runs the base error
 * handling and toasts the exception message.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.OneToOnePriceActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.OneToOnePayInfoBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class OneToOnePricePresenter extends BasePresenter<OneToOnePriceActivity> {

    // 获取支付信息
    public void getPriceInfo(Activity activity, String callId) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        // The request is asynchronous, so setPayInfo runs after getPriceInfo has already returned.
        ApiInterface.postRequest(activity, Api.APP_ONETOONE_PAYINFO, params, new JsonCallback<BaseResponse<OneToOnePayInfoBean>>(true) {
            @Override
            public void onSuccess(Response<BaseResponse<OneToOnePayInfoBean>> response) {
                OneToOnePayInfoBean infoBean = response.body().getEntity();
                getContext().setPayInfo(infoBean);
            }

            @Override
            public void onError(Response<BaseResponse<OneToOnePayInfoBean>> response) {
                // super.onError runs before the toast, so the base callback's own error handling
                // is kept.
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }
}
