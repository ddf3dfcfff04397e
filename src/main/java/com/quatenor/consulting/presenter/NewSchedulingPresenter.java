/*
 * Backs NewSchedulingActivity, where arrangements are created, edited and deleted. getProject and
 * getProjectInfo load the service items and the details of one item for the activity to show.
 * submitOrder, editOrder and deleteOrder change arrangements on the server. When one of them
 * succeeds, it shows a short toast and finishes the activity, so the calling screen has to reload
 * its own data. Every request uses a DialogCallback built with the activity, and every failure
 * shows a short toast.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.NewSchedulingActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.AnchorServiceBean;
import com.quatenor.consulting.entity.AnchorServiceProBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSchedulingPresenter extends BasePresenter<NewSchedulingActivity> {


    /**
     * Fetches the service items in a single request and passes the full list response to
     * setProjectList.
     */
    public void getProject(final Activity activity) {

        Map<String, Object> params = new HashMap<>();
        // Page 1 of up to 200 items is requested, and no further page is fetched. Unlike the other
        // presenters, these paging values are sent as integers.
        params.put("pageSize", 200);
        params.put("pageNum", 1);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_SERVICE, params, new DialogCallback<BaseListResponse<AnchorServiceBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseListResponse<AnchorServiceBean>> response) {

                BaseListResponse<AnchorServiceBean> res = response.body();
                getContext().setProjectList(res);
            }

            @Override
            public void onError(Response<BaseListResponse<AnchorServiceBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }


    public void getProjectInfo(final Activity activity, String item_id) {

        Map<String, Object> params = new HashMap<>();
        params.put("item_id", item_id);
        // Loads one item's details by item_id and hands the entity to setProjectInfo.
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_PROJECT, params, new DialogCallback<BaseResponse<AnchorServiceProBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse<AnchorServiceProBean>> response) {

                AnchorServiceProBean res = response.body().getEntity();
                getContext().setProjectInfo(res);
            }

            @Override
            public void onError(Response<BaseResponse<AnchorServiceProBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }


    /**
     * Creates several arrangements at once for one item.
     */
    public void submitOrder(final Activity activity, List<String> startTimes, String id) {

        Map<String, Object> params = new HashMap<>();
        // The whole list of start times is placed under one key, so one request covers all of
        // them; an empty list is sent as it is.
        params.put("book_start_time", startTimes);
        params.put("item_id", id);
        ApiInterface.postRequest(activity, Api.APP_ADD_ARRANGE, params, new DialogCallback<BaseResponse>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity, "添加排期成功");
                // Finishing the activity returns to the previous screen, which is not told about
                // the new arrangements.
                getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });


    }

    /**
     * Maps the arguments onto the request keys: time goes under "book_start_time", org_id under
     * "item_id", and id under "arrange_id".
     */
    public void editOrder(final Activity activity, String time, String org_id, String id) {

        Map<String, Object> params = new HashMap<>();
        // Unlike submitOrder, a single time string is sent here, not a list.
        params.put("book_start_time", time);
        params.put("item_id", org_id);
        params.put("arrange_id", id);
        ApiInterface.postRequest(activity, Api.APP_UPDATE_ARRANGE, params, new DialogCallback<BaseResponse>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity, "修改排期成功");
                getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());

            }
        });
    }


    /**
     * ids is forwarded as one string without checks, and success closes the screen in the same way
     * as the other changes.
     */
    public void deleteOrder(final Activity activity, String ids) {

        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        ApiInterface.postRequest(activity, Api.APP_DELETE_ARRANGE, params, new DialogCallback<BaseResponse>(activity, true) {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity, "删除排期成功");
                getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }
}
