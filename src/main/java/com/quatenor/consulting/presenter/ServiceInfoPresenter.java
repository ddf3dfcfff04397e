/*
 * Sends the service-project requests behind ServiceInfoActivity: loading one project, deleting it,
 * changing its status, creating or updating it, and fetching the type list and the duration
 * dictionary. Each method builds a fresh parameter map and posts it to one Api endpoint through
 * ApiInterface.postRequest. In onSuccess, the parsed body or its entity goes back to the activity
 * returned by getContext(). Every onError first runs the callback's own onError, then toasts the
 * exception message on the activity that was passed in. The presenter keeps no fields of its own
 * between calls.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.ServiceInfoActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.AnchorServiceProBean;
import com.quatenor.consulting.entity.PriceBean;
import com.quatenor.consulting.entity.PriceStandardBean;
import com.quatenor.consulting.entity.ProjectTypeBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceInfoPresenter extends BasePresenter<ServiceInfoActivity> {


    /**
     * Looks up one project by its id under the item_id key. On success the response entity is
     * handed as it is to setProjectInfo; on failure setProjectInfo is not called.
     */
    public void getProjectInfo(Activity activity,String id){
        Map<String,Object> data = new HashMap<>();
        data.put("item_id",id);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_PROJECT, data, new DialogCallback<BaseResponse<AnchorServiceProBean>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse<AnchorServiceProBean>> response) {
                AnchorServiceProBean projectInfo = response.body().getEntity();
                getContext().setProjectInfo(projectInfo);
            }

            @Override
            public void onError(Response<BaseResponse<AnchorServiceProBean>> response) {
                // super.onError runs before the toast so the callback's own error handling still
                // happens. The toast uses the activity parameter rather than getContext().
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }

    /**
     * Deletes the project with the given id. The toast and finish() run only in onSuccess, so the
     * screen closes only after the server accepts the delete.
     */
    public void deleteService(Activity activity, String id) {
        Map<String,Object> data = new HashMap<>();
        data.put("item_id",id);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_DELETE, data, new DialogCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity,"服务项目删除成功");
                getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }

    /**
     * Sends the new status together with item_id. status is final so the anonymous callback can
     * read it, and on success that same value goes to setChageState. The activity therefore
     * changes its shown state only after the server replies, and this request uses
     * JsonCallback(true) rather than DialogCallback.
     */
    public void disableService(Activity activity, String id, final int status) {
        Map<String,Object> data = new HashMap<>();
        data.put("item_id",id);
        data.put("status",status);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_DISABLE, data, new JsonCallback<BaseResponse>(true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                getContext().setChageState(status);
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }


    /**
     * Builds a new project from the form values. The priceBeans list is put into the map as the
     * list object under price_standard, and state is sent as a String. On success a toast is shown
     * and the activity finishes.
     */
    public void createService(Activity activity, String desc, String type, List<PriceStandardBean> priceBeans, String name, String state) {
        Map<String,Object> data = new HashMap<>();
        data.put("item_introduce",desc);
        data.put("item_type",type);
        data.put("price_standard",priceBeans);
        data.put("item_name",name);
        data.put("item_status",state);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_ADD, data, new DialogCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity,"服务项目添加成功");
                getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }

    /**
     * Sends the same fields as createService plus item_id, which names the project being changed;
     * here item_status is sent as an int. Success shows a toast and finishes the activity.
     */
    public void updateService(Activity activity, String desc, String type, List<PriceStandardBean> priceBeans, String name, int state, String id) {
        Map<String,Object> data = new HashMap<>();
        data.put("item_introduce",desc);
        data.put("item_type",type);
        data.put("price_standard",priceBeans);
        data.put("item_name",name);
        data.put("item_status",state);
        data.put("item_id",id);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_UPDATE, data, new DialogCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtil.showShortToast(activity,"服务项目修改成功");
                getContext().finish();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }

    /**
     * Requests the project types as a single page: page 1 with 200 entries per page, so types
     * beyond the first 200 are not fetched. The whole list response, not just its entity, goes to
     * setServiceType.
     */
    public void getServiceType(Activity activity) {
        Map<String,Object> data = new HashMap<>();
        data.put("pageNum",1);
        data.put("pageSize",200);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_TYPE, data, new JsonCallback<BaseListResponse<ProjectTypeBean>>(true) {
            @Override
            public void onSuccess(Response<BaseListResponse<ProjectTypeBean>> response) {
                BaseListResponse<ProjectTypeBean> res = response.body();
                getContext().setServiceType(res);
            }

            @Override
            public void onError(Response<BaseListResponse<ProjectTypeBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }

    /**
     * Asks the dictionary endpoint for the entries under the keyword user_book_duration and passes
     * the entity list to setPriceList. This is the one request in this class built with the
     * no-argument JsonCallback.
     */
    public void getDict(Activity activity) {
        Map<String,Object> data = new HashMap<>();
        data.put("keyWord","user_book_duration");
        ApiInterface.postRequest(activity, Api.APP_DIST, data, new JsonCallback<BaseListResponse<PriceBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<PriceBean>> response) {
                List<PriceBean> user_book_duration = response.body().getEntity();
                getContext().setPriceList(user_book_duration);
            }

            @Override
            public void onError(Response<BaseListResponse<PriceBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
