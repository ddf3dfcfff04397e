/*
 * Serves the income screen with two requests: the account totals and a paged, date-filtered list
 * of income records. Both post through ApiInterface and deliver their results to the
 * IncomeActivity from getContext(). The totals request uses a JsonCallback, while the list request
 * uses a DialogCallback built with the activity. Errors from either request are shown as short
 * toasts.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.IncomeActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.IncomeBean;
import com.quatenor.consulting.entity.IncomeCountBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class IncomePresenter extends BasePresenter<IncomeActivity> {

    /**
     * Posts an empty map and hands the totals entity to setIncomeCount.
     */
    public void getIncomeCount(final Activity activity) {

        ApiInterface.postRequest(activity, Api.APP_INCOME_ACCOUNT, new HashMap<>(), new JsonCallback<BaseResponse<IncomeCountBean>>(true) {

            @Override
            public void onSuccess(Response<BaseResponse<IncomeCountBean>> response) {

                IncomeCountBean res = response.body().getEntity();
                getContext().setIncomeCount(res);
            }

            @Override
            public void onError(Response<BaseResponse<IncomeCountBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }

    /**
     * The date bounds are epoch values sent as numbers, pageNum picks the page of 20, and type is
     * forwarded unchanged.
     */
    public void getProjectInfo(final Activity activity, int pageNum, long startDate, long endDate, int type) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");
        // A start date of zero or less is left out of the request entirely rather than sent as 0.
        if (startDate > 0) {
            params.put("start_Date", startDate);
        }
        // An end date of zero or less is replaced by the current time in milliseconds. For
        // example, calling with startDate 0 and endDate 0 sends only "end_Date" set to now and no
        // "start_Date".
        if (endDate > 0) {
            params.put("end_Date", endDate);
        } else {
            params.put("end_Date", System.currentTimeMillis());
        }
        params.put("type", type);


        ApiInterface.postRequest(activity, Api.APP_INCOME_LIST, params, new DialogCallback<BaseListResponse<IncomeBean>>(activity, true) {

            @Override
            public void onSuccess(Response<BaseListResponse<IncomeBean>> response) {

                BaseListResponse<IncomeBean> res = response.body();
                // The full list response is passed on, so the activity receives the page wrapper
                // as well as the records.
                getContext().setIncomeList(res);
            }

            @Override
            public void onError(Response<BaseListResponse<IncomeBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,  response.getException().getMessage());
            }
        });
    }
}
