/*
 * Loads the data for the home fragment: banners, the anchor's account figures, a paged list of
 * arrangements, and version information for the installed app. Each public method builds a
 * parameter map, posts it through ApiInterface.postRequest, and on success hands the decoded
 * entity to the HomeFragment returned by getContext(). The four requests are independent of each
 * other, so the fragment may call them in any order, and each result arrives through its own
 * setter. Failures show the exception message in a long toast and never reach the fragment's
 * setters.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.AnchorAccountBean;
import com.quatenor.consulting.entity.AnchorArrangeListBean;
import com.quatenor.consulting.entity.BannerInfo;
import com.quatenor.consulting.entity.VersionInfo;
import com.quatenor.consulting.fragment.HomeFragment;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeFragment> {


    /**
     * Fetches the banner list and passes only the page contents, not the surrounding list
     * response, to setBannerData.
     */
    public void getBanner(final Activity activity) {

        Map<String, Object> params = new HashMap<>();
        // Asks for banner type 1, page 1, with up to 20 items; this method never requests a later
        // page, so any banners past the twentieth are not shown.
        params.put("banner_type", "1");
        params.put("pageNum", "1");
        params.put("pageSize", "20");

        ApiInterface.postRequest(activity, Api.APP_BANNER, params , new JsonCallback<BaseListResponse<BannerInfo>>() {

            @Override
            public void onSuccess(Response<BaseListResponse<BannerInfo>> response) {

                // getPageEntity() yields the list from the page wrapper, unlike the whole
                // BaseListResponse that getHomeList forwards.
                List<BannerInfo> entity = response.body().getPageEntity();
                getContext().setBannerData(entity);
            }

            @Override
            public void onError(Response<BaseListResponse<BannerInfo>> response) {
                // The callback's own error handling runs first, and then the exception's message
                // is shown in a long toast; every request in this class handles errors this way.
                super.onError(response);
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }


    public void getAccount(final Activity activity) {

        // The endpoint is built by appending a fixed path to Api.APP_BASE, and the request sends
        // an empty parameter map.
        ApiInterface.postRequest(activity, Api.APP_BASE + "/anchor/getAnchorAccountInfo", new HashMap<>(), new JsonCallback<BaseResponse<AnchorAccountBean>>(true) {

            @Override
            public void onSuccess(Response<BaseResponse<AnchorAccountBean>> response) {

                AnchorAccountBean entity = response.body().getEntity();
                getContext().setAccountData(entity);
            }

            @Override
            public void onError(Response<BaseResponse<AnchorAccountBean>> response) {
                super.onError(response);
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }


    public void getHomeList(final Activity activity, long startTime, int pageNum) {

        Map<String, Object> params = new HashMap<>();
        // startTime is sent as a number under "start_Date", and pageNum picks the page of 20; for
        // example, pageNum 2 asks for items 21 to 40. Empty strings are sent for the service item
        // and arrangement status filters.
        params.put("start_Date", startTime);
        params.put("service_item_id", "");
        params.put("arrange_status", "");
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_ARRANGE, params, new JsonCallback<BaseListResponse<AnchorArrangeListBean>>(true) {

            @Override
            public void onSuccess(Response<BaseListResponse<AnchorArrangeListBean>> response) {

                BaseListResponse<AnchorArrangeListBean> res = response.body();
                // The whole list response is forwarded, so the fragment receives the page wrapper
                // together with the entries.
                getContext().setHomeList(res);
            }

            @Override
            public void onError(Response<BaseListResponse<AnchorArrangeListBean>> response) {
                super.onError(response);
                ToastUtil.showLongToast(activity, response.getException().getMessage());
            }
        });
    }

        public void getVersion(final Activity activity) {
            // Starts at "1.0" so that a request is still sent if the package lookup throws
            // NameNotFoundException; in that case the stack trace is printed and the fallback is
            // posted.
            String version = "1.0";
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Map<String, Object> params = new HashMap<>();
            // The server receives the platform name and the installed versionName in order to
            // return version information.
            params.put("sys_type", "Android");
            params.put("version_num", version);

            ApiInterface.postRequest(activity, Api.APP_VERSION, params, new JsonCallback<BaseResponse<VersionInfo>>(true) {

                @Override
                public void onSuccess(Response<BaseResponse<VersionInfo>> response) {

                    VersionInfo versionInfo = response.body().getEntity();
                    // Logs the received version at error level before the fragment gets it.
                    Log.e("new_version", versionInfo.toString());
                    getContext().setVersionData(versionInfo);
                }

                @Override
                public void onError(Response<BaseResponse<VersionInfo>> response) {
                    super.onError(response);
                    ToastUtil.showLongToast(activity, response.getException().getMessage());
                }
            });
        }
    }
