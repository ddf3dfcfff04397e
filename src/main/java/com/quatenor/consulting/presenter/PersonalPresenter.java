/*
 * Serves PersonalActivity with three independent requests: saving the edited profile, loading the
 * list of service types, and fetching an upload token. Each method builds its parameters, sends
 * them through ApiInterface and, on success, calls one setter on the activity from getContext().
 * Failures run the base onError and toast the exception message. The profile save and the
 * service-type load are POSTs, while the token is fetched with ApiInterface.getRequets. No state
 * is shared between the methods.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.PersonalActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.LicensesBean;
import com.quatenor.consulting.entity.ProjectTypeBean;
import com.quatenor.consulting.entity.QiniuBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalActivity> {

    // 编辑个人信息
    public void editPersonal(Activity activity, String realName, String sex, String headPic, String bgPic,
                             List<LicensesBean> licensesBeans, String tags, String Introduce, String signature) {

        // licensesBeans is dereferenced for logging before anything is sent, so it must not be
        // null.
        Map<String, Object> params = new HashMap<>();
        Log.e("result_", "提交服务器数据" + licensesBeans.toString());
        params.put("real_name", realName);
        params.put("sex", sex);
        params.put("head_pic", headPic);
        params.put("bg_pic", bgPic);
        // The license list goes into the map as a List object rather than a string, unlike the
        // other fields; how it is serialized is left to ApiInterface.postRequest.
        params.put("licenses", licensesBeans);
        params.put("tags", tags);
        params.put("introduce", Introduce);
        params.put("signature", signature);

        // The raw BaseResponse type is used because nothing is read from the body; success only
        // triggers setEditResult.
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_INFO, params, new DialogCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                getContext().setEditResult();
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });

    }

    // 获取服务项目
    public void getServiceType(Activity activity) {
        Map<String, Object> params = new HashMap<>();
        // This asks for page 1 with pageSize 200 in a single call, and no further pages are
        // requested.
        params.put("pageNum", 1);
        params.put("pageSize", 200);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_TYPE, params, new JsonCallback<BaseListResponse<ProjectTypeBean>>(true) {
            @Override
            public void onSuccess(Response<BaseListResponse<ProjectTypeBean>> response) {
                BaseListResponse<ProjectTypeBean> servieList = response.body();
                getContext().setServiceType(servieList);
            }

            @Override
            public void onError(Response<BaseListResponse<ProjectTypeBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    // 获取七牛token
    public void getQiniuToken(Activity activity) {
        // getRequets takes the URL first and the activity second, the reverse of postRequest, and
        // is given an empty parameter map.
        ApiInterface.getRequets(Api.APP_QINIU_TOKEN, activity, new HashMap<String, String>(), new DialogCallback<BaseResponse<QiniuBean>>(activity) {
            @Override
            public void onSuccess(Response<BaseResponse<QiniuBean>> response) {
                QiniuBean qiniuBean = response.body().getEntity();
                getContext().setQiniuBean(qiniuBean);
            }

            @Override
            public void onError(Response<BaseResponse<QiniuBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }
}
