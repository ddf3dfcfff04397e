/*
 * Loads a paged list of service projects for ServiceItemActivity and passes the whole list
 * response to setProjectList. Errors run the callback's onError and then toast the exception
 * message.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.ServiceItemActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.AnchorServiceBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ServiceItemPresenter extends BasePresenter<ServiceItemActivity> {
    /**
     * Fetches one page of 20 projects, with pageNum supplied by the caller. Paging is left to the
     * activity, and so is any choice between appending and replacing rows. The activity receives
     * the full BaseListResponse rather than just its entries.
     */
    public void getProject(Activity activity,int pageNum) {
        Map<String,Object> data = new HashMap<>();
        data.put("pageSize",20);
        data.put("pageNum",pageNum);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_SERVICE, data, new DialogCallback<BaseListResponse<AnchorServiceBean>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseListResponse<AnchorServiceBean>> response) {
                BaseListResponse<AnchorServiceBean> res = response.body();
                getContext().setProjectList(res);
            }

            @Override
            public void onError(Response<BaseListResponse<AnchorServiceBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
