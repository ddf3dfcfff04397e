/*
 * Loads one withdrawal order by id for WithdrawalDetailActivity and passes the order entity to
 * setCashData.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.WithdrawalDetailActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.CashOrderBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WithDrawDetailPresenter extends BasePresenter<WithdrawalDetailActivity> {
    /**
     * The id is sent under cash_id. On success the CashOrderBean entity goes to setCashData. On
     * failure the activity gets no data, only the toast that follows the callback's own onError.
     */
    public void getWithdrawDetail(Activity activity, String id) {
        Map<String,Object> data = new HashMap<>();
        data.put("cash_id",id);
        ApiInterface.postRequest(activity, Api.APP_ORDER_DETAIL, data, new DialogCallback<BaseResponse<CashOrderBean>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CashOrderBean>> response) {
                CashOrderBean res = response.body().getEntity();
                getContext().setCashData(res);
            }

            @Override
            public void onError(Response<BaseResponse<CashOrderBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
