/*
 * Requests one page of an anchor's fan list and gives the whole list response to
 * FansListActivity.setUpData. Errors run the base handling and then show a short toast of the
 * exception message.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.FansListActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.FansBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FansListPresenter extends BasePresenter<FansListActivity> {

    public FansListPresenter() {

    }


    /**
     * Sends offset as pageNum. Here pageSize is sent as the string "20", whereas the other
     * presenters send the number 20.
     */
    public void getFansList(Activity activity, int offset) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", offset);
        param.put("pageSize", "20");
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_FANS_LIST, param, new DialogCallback<BaseListResponse<FansBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseListResponse<FansBean>> response) {
                BaseListResponse<FansBean> fansEntity = response.body();
                // The full body, not only getEntity(), is passed, which leaves the activity to
                // unpack the entries.
                FansListPresenter.this.getContext().setUpData(fansEntity);
            }

            @Override
            public void onError(Response<BaseListResponse<FansBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }
}
