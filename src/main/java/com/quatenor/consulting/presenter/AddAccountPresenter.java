/*
 * Sends account requests for AddAccountActivity and pushes the results back to it. addAccount and
 * updateAccount put the same four recharge-account fields into a map, with updateAccount also
 * adding the record id. Both post the map through ApiInterface with a DialogCallback, and on
 * success each shows a toast and finishes the activity returned by getContext(). getDict fetches
 * the bank-name list and hands it to the activity's setBankList. Every error path runs the base
 * callback's error handling first and then toasts the exception message.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.AddAccountActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.BankListBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAccountPresenter extends BasePresenter<AddAccountActivity> {

    public AddAccountPresenter() {

    }

    /**
     * Posts a new account, with accountType sent as a number and the holder name, account number
     * and bank name sent as strings.
     */
    public void addAccount(Activity activity, int accountType, String name, String number, String bankName) {
        Map<String, Object> param = new HashMap<>();
        param.put("recharge_account_type", accountType);
        param.put("recharge_account_user", name);
        param.put("recharge_account_no", number);
        param.put("recharge_account_bank", bankName);
        ApiInterface.postRequest(activity, Api.APP_ADD_ACCOUNT, param, new DialogCallback<BaseResponse>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity, "帐号添加成功");
                // Finishing the activity closes the form only after the server has accepted the
                // account, so a failed request leaves the user's input on screen.
                AddAccountPresenter.this.getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                // The base handling runs before the toast, so the shared error behaviour is kept
                // and the message is added on top of it.
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    /**
     * Sends the same payload as addAccount plus id, which names the existing record to change on
     * the APP_UPDATE_ACCOUNT endpoint.
     */
    public void updateAccount(Activity activity, int accountType, String name, String number, String bankName, String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("recharge_account_type", accountType);
        param.put("recharge_account_user", name);
        param.put("recharge_account_no", number);
        param.put("recharge_account_bank", bankName);
        param.put("id", id);
        ApiInterface.postRequest(activity, Api.APP_UPDATE_ACCOUNT, param, new DialogCallback<BaseResponse>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity, "帐号修改成功");
                AddAccountPresenter.this.getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }


    /**
     * Loads the bank choices through a dictionary lookup keyed by the fixed keyWord, and passes
     * the entity list unchanged to setBankList. Unlike the two write calls, it uses a plain
     * JsonCallback rather than a DialogCallback.
     */
    public void getDict(Activity activity) {
        Map<String, Object> param = new HashMap<>();
        param.put("keyWord", "bjl_user.bank_name");
        ApiInterface.postRequest(activity, Api.APP_DIST, param, new JsonCallback<BaseListResponse<BankListBean>>() {

            @Override
            public void onSuccess(Response<BaseListResponse<BankListBean>> response) {
                List<BankListBean> list = response.body().getEntity();
                AddAccountPresenter.this.getContext().setBankList(list);
            }

            @Override
            public void onError(Response<BaseListResponse<BankListBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });


    }
}
