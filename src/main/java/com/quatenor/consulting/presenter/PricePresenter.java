/*
 * Updates a consultant's own settings for PriceActivity: the 1V1 price and the online status. Each
 * method posts a single value and, on success, reports back to the activity from getContext(). On
 * failure it runs the base onError and toasts the exception message.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.PriceActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PricePresenter extends BasePresenter<PriceActivity> {

    // 设置1V1价格
    public void setPrice(Activity activity, String price) {
        Map<String, Object> params = new HashMap<>();
        params.put("price", price);
        ApiInterface.postRequest(activity, Api.APP_ONETOONE_PRICE, params, new DialogCallback<BaseResponse<UserInfo>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfo>> response) {
                // The activity gets back the price string the caller sent, not a value from the
                // response; the UserInfo entity is never read.
                getContext().setPriceResult(price);
            }

            @Override
            public void onError(Response<BaseResponse<UserInfo>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 设置咨询师状态 1在线,4离线
    public void setStatue(Activity activity, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        // The status is sent as an int, unlike the price, which goes out as the caller's string.
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_STATUS, params, new JsonCallback<BaseResponse>(true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Only the two known codes map to a label: status 1 yields 在线 and status 4 yields
                // 离线. Any other value completes the request successfully but makes no callback to
                // the activity.
                if (status == 1)
                    getContext().setStatuesResult("在线");
                else if (status == 4)
                    getContext().setStatuesResult("离线");
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }
}
