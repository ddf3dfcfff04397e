/*
 * Fetches history lists for HistoryFragment, 20 records per page. getOrderList pulls pages of
 * booking records and getOneToOneList pulls pages of one-to-one records. Each response is handed
 * whole to setOrderAsk or setOneToOne on the fragment returned by getContext(). Failures run the
 * base error handling before a short toast of the exception message.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.BookDetailBean;
import com.quatenor.consulting.entity.OneToOneBean;
import com.quatenor.consulting.fragment.HistoryFragment;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HistoryPresenter extends BasePresenter<HistoryFragment> {
    public HistoryPresenter() {

    }

    /**
     * Filters either by time or by user. A null or empty user_id sends time as end_Date; otherwise
     * user_id is sent and time is dropped. For example, user_id "" with time 1000 sends end_Date
     * 1000 and no user_id.
     */
    public void getOrderList(Activity activity, int page, long time, String user_id) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", page);
        param.put("pageSize", 20);
        if (TextUtils.isEmpty(user_id)) {
            param.put("end_Date", time);
        } else {
            param.put("user_id", user_id);
        }
        // order is sent as 2 on every call, in both filter cases.
        param.put("order", 2);
        ApiInterface.postRequest(activity, Api.APP_BOOK_LIST, param, new JsonCallback<BaseListResponse<BookDetailBean>>(true) {

            @Override
            public void onSuccess(Response<BaseListResponse<BookDetailBean>> response) {
                BaseListResponse<BookDetailBean> bookDetailBeanBaseListResponse = response.body();
                HistoryPresenter.this.getContext().setOrderAsk(bookDetailBeanBaseListResponse);
            }

            @Override
            public void onError(Response<BaseListResponse<BookDetailBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

    /**
     * Unlike getOrderList, this always sends user_id, even when it is null or empty, and has no
     * time filter.
     */
    public void getOneToOneList(Activity activity, int offset, String user_id) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", offset);
        param.put("pageSize", 20);
        param.put("user_id", user_id);
        ApiInterface.postRequest(activity, Api.APP_ONETOONE_ACCOUNT, param, new JsonCallback<BaseListResponse<OneToOneBean>>(true) {

            @Override
            public void onSuccess(Response<BaseListResponse<OneToOneBean>> response) {
                BaseListResponse<OneToOneBean> oneToOneBeanBaseListResponse = response.body();
                HistoryPresenter.this.getContext().setOneToOne(oneToOneBeanBaseListResponse);
            }

            @Override
            public void onError(Response<BaseListResponse<OneToOneBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity, response.getException().getMessage());
            }
        });
    }

}
