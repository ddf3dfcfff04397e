/*
 * Queries the selectable time entries between two times for TimeSelectActivity and passes the
 * returned list to setTimeList.
 */
package com.quatenor.consulting.presenter;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.quatenor.consulting.activity.TimeSelectActivity;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.callback.DialogCallback;
import com.quatenor.consulting.entity.AnchorArrangeBean;
import com.quatenor.consulting.network.Api;
import com.quatenor.consulting.network.ApiInterface;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeSelectPresenter extends BasePresenter<TimeSelectActivity> {
    /**
     * beginTime and endTime are sent as longs under start_Date and end_Date, with no check on
     * their order or range; the caller decides the unit and the window. Only the entity list, not
     * the list wrapper, reaches setTimeList. On error the activity's list is not touched, and the
     * exception message is toasted.
     */
    public void getTimeSelect(Activity activity, long beginTime, long endTime) {
        Map<String,Object> data = new HashMap<>();
        data.put("start_Date",beginTime);
        data.put("end_Date",endTime);
        ApiInterface.postRequest(activity, Api.APP_ANCHOR_CAN_SELECT, data, new DialogCallback<BaseListResponse<AnchorArrangeBean>>(activity, true) {
            @Override
            public void onSuccess(Response<BaseListResponse<AnchorArrangeBean>> response) {
                List<AnchorArrangeBean> res = response.body().getEntity();
                getContext().setTimeList(res);
            }

            @Override
            public void onError(Response<BaseListResponse<AnchorArrangeBean>> response) {
                super.onError(response);
                ToastUtil.showShortToast(activity,response.getException().getMessage());
            }
        });
    }
}
