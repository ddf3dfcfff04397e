/*
 * Fetches the payment details of a booking for PayInfoActivity. getPayInfo posts the book_id to
 * the booking pay-info endpoint with a DialogCallback built from the activity. On success the
 * PayInfoBean entity is handed to the activity's setPayInfo; on failure the base error handling
 * runs and the exception message is toasted.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.PayInfoActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.PayInfoBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PayInfoPresenter extends BasePresenter<PayInfoActivity> {

    // 获取支付信息
    public void getPayInfo(Activity activity, String bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        // The callback fires after getPayInfo returns, so the activity must be ready to receive
        // setPayInfo at any later time.
        ApiInterface.postRequest(activity, Api.APP_BOOK_PAYINFO, params, new DialogCallback<BaseResponse<PayInfoBean>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse<PayInfoBean>> response) {
                PayInfoBean infoBean = response.body().getEntity();
                getContext().setPayInfo(infoBean);
            }

            @Override
            public void onError(Response<BaseResponse<PayInfoBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }
}
