/*
 * Fetches the anchor's profile for MineFragment by posting an empty map through ApiInterface and
 * passing the decoded AnchorInfoBean to setUserData. Failures call the callback's own error
 * handling and then show a short toast.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.fragment.MineFragment;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<MineFragment> {

    public void getUserInfo(final Activity activity) {

        // This uses the same endpoint as LoginPresenter.getUserInfo, but here the bean goes to the
        // fragment rather than to preferences.
        ApiInterface.postRequest(activity, Api.APP_USER_INFO, new HashMap<>(), new JsonCallback<BaseResponse<AnchorInfoBean>>(true) {

            @Override
            public void onSuccess(Response<BaseResponse<AnchorInfoBean>> response) {

                AnchorInfoBean entity = response.body().getEntity();
                getContext().setUserData(entity);
            }

            @Override
            public void onError(Response<BaseResponse<AnchorInfoBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }
}
