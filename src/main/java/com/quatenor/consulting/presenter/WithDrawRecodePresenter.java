/*
 * Loads a filtered, paged list of withdrawal orders for WithDrawRecodeActivity and passes the
 * whole list response to setRecodeList.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.WithDrawRecodeActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.CashOrderBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WithDrawRecodePresenter extends BasePresenter<WithDrawRecodeActivity> {
    /**
     * Requests 20 records per page. status and type are put into the map as given under
     * cash_status and cash_pay_type, with no check.
     */
    public void getRecodeList(Activity activity,int pageNum,long beginTime,long endTime,String status,String type) {
        Map<String,Object> data = new HashMap<>();
        data.put("pageNum",pageNum);
        data.put("pageSize","20");
        // A start date is sent only when beginTime is positive, so 0 or a negative value leaves
        // the range open at the start.
        if(beginTime>0){
            data.put("start_Date",beginTime);
        }
        // An endTime of 0 is replaced by the current time in milliseconds. For example, endTime 0
        // sends System.currentTimeMillis(), while any other value, including a negative one, is
        // sent unchanged.
        if(endTime==0){
            data.put("end_Date",System.currentTimeMillis());
        }else {
            data.put("end_Date",endTime);
        }
        data.put("cash_status",status);
        data.put("cash_pay_type",type);
        ApiInterface.postRequest(activity, Api.APP_ORDER_LIST,data, new DialogCallback<BaseListResponse<CashOrderBean>>(activity,true) {
            @Override
            public void onSuccess(Response<BaseListResponse<CashOrderBean>> response) {
               BaseListResponse<CashOrderBean> res = response.body();
                getContext().setRecodeList(res);
            }

            @Override
            public void onError(Response<BaseListResponse<CashOrderBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
