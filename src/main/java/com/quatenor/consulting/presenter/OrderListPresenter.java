/*
 * Loads one page of bookings for OrderListFragment, with optional date and status filters, and
 * hands the whole list response to the fragment.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.BookDetailBean;
import com.quatenor.consulting.fragment.OrderListFragment;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListFragment> {

    // 获取预约列表
    public void getOrderList(Activity activity, int pageNum, long startDate, long endDate,
                             String status, int order) {
        // pageNum and order are always sent and pageSize is fixed at 20, so the caller chooses
        // only which page to ask for.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("order", order);
        // A bound of zero or below means no filter. For example, with startDate 0 and a positive
        // endDate, only end_Date goes into the map.
        if (startDate > 0)
            params.put("start_Date", startDate);
        if (endDate > 0)
            params.put("end_Date", endDate);
        // TextUtils.isEmpty treats null and empty strings alike, so either one leaves book_status
        // out.
        if (!TextUtils.isEmpty(status)) {
            params.put("book_status", status);
        }
        ApiInterface.postRequest(activity, Api.APP_BOOK_LIST, params, new JsonCallback<BaseListResponse<BookDetailBean>>(true) {
            @Override
            public void onSuccess(Response<BaseListResponse<BookDetailBean>> response) {

                // The full BaseListResponse is passed on, so the fragment receives the wrapper
                // rather than only the list from getEntity().
                BaseListResponse<BookDetailBean> listBean = response.body();
                getContext().setOrderData(listBean);
            }

            @Override
            public void onError(Response<BaseListResponse<BookDetailBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

}
