/*
 * Manages the list of recharge accounts for ManagerAccountActivity. getAccountList and addWx both
 * post an empty map to the recharge account endpoint and replace the activity's list through
 * setAccountList. deleteAccount removes accounts by id and only signals completion, leaving any
 * refresh to the activity. Every failure shows a short toast after the callback's own error
 * handling has run.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.ManagerAccountActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.RechargeAccountBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ManagerAccountPresenter extends BasePresenter<ManagerAccountActivity> {

    public void getAccountList(final Activity activity) {

        // A DialogCallback is created with the activity, and the decoded entity goes straight to
        // setAccountList.
        ApiInterface.postRequest(activity, Api.APP_RECHARGE_ACCOUNT, new HashMap<>(), new DialogCallback<BaseResponse<RechargeAccountBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse<RechargeAccountBean>> response) {

                RechargeAccountBean res = response.body().getEntity();
                getContext().setAccountList(res);
            }

            @Override
            public void onError(Response<BaseResponse<RechargeAccountBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }


    /**
     * Sends the same empty request to the same endpoint as getAccountList and hands the result to
     * setAccountList in the same way.
     */
    public void addWx(final Activity activity) {

        ApiInterface.postRequest(activity, Api.APP_RECHARGE_ACCOUNT, new HashMap<>(), new DialogCallback<BaseResponse<RechargeAccountBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse<RechargeAccountBean>> response) {

                RechargeAccountBean res = response.body().getEntity();
                getContext().setAccountList(res);
            }

            @Override
            public void onError(Response<BaseResponse<RechargeAccountBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }


    /**
     * ids is sent as a single string exactly as given; this method neither splits nor checks it.
     */
    public void deleteAccount(final Activity activity, String ids) {

        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // The raw BaseResponse type is used because no entity is read from a delete.
        ApiInterface.postRequest(activity, Api.APP_DELETE_ACCOUNT, params, new JsonCallback<BaseResponse>(true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // No data is passed back, so after this signal the activity must reload the list
                // itself if it needs fresh contents.
                getContext().setDeleteResult();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }
}
