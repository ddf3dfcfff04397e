/*
 * Backs WithDrawActivity with two requests: one loads the account info for the withdrawal form,
 * and the other submits a withdrawal order. Each result goes to the activity through getContext().
 * Each failure runs the callback's onError and then toasts the exception message.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.WithDrawActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.RechargeAccountBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WithDrawPresenter extends BasePresenter<WithDrawActivity> {
    /**
     * Posts with an empty map and passes the RechargeAccountBean entity to setAccountList.
     */
    public void getPayInfo(Activity activity) {
        ApiInterface.postRequest(activity, Api.APP_RECHARGE_ACCOUNT,new HashMap<String, Object>(), new DialogCallback<BaseResponse<RechargeAccountBean>>(activity,true) {
            @Override
            public void onSuccess(Response<BaseResponse<RechargeAccountBean>> response) {
                RechargeAccountBean res = response.body().getEntity();
                getContext().setAccountList(res);
            }

            @Override
            public void onError(Response<BaseResponse<RechargeAccountBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }

    /**
     * Builds the withdrawal order: cash_to is always 1, while the amount, pay type, real name and
     * account number come from the caller. setCashResult is called only after the server accepts
     * the order.
     */
    public void submitWithDraw(Activity activity, double money, int type, String name, String number,String bank) {
        Map<String,Object> data = new HashMap<>();
        data.put("cash_money",money);
        data.put("cash_to",1);
        data.put("cash_pay_type",type);
        data.put("real_name",name);
        data.put("cash_account",number);
        // bank_name is added only when bank is non-empty, and TextUtils.isEmpty treats null as
        // empty. For example, a null or empty bank sends five keys, while a filled-in bank name
        // sends six.
        if(!TextUtils.isEmpty(bank)){
            data.put("bank_name",bank);
        }
        ApiInterface.postRequest(activity, Api.APP_ADD_ORDER, data, new DialogCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                getContext().setCashResult();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
