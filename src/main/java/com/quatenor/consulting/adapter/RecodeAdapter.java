/*
 * Binds call record rows with the call duration converted by DateUtils.secToTime, plus the create
 * and end times, both formatted with the same yyyy-MM-dd HH:mm:ss pattern.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.CallRecodeBean;
import com.quatenor.consulting.utils.DateUtils;

import java.util.List;

public class RecodeAdapter extends BaseQuickAdapter<CallRecodeBean, BaseViewHolder> {


    public RecodeAdapter(int layoutResId, @Nullable List<CallRecodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecodeBean item) {
        // The duration goes through secToTime, the same converter OneToOneAdapter and OrderAdapter
        // use, so all three show call lengths the same way.
        helper.setText(R.id.tv_call_total, DateUtils.secToTime(item.getCall_duration()))
                .setText(R.id.tv_start_time, DateUtils.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_end_time, DateUtils.longToString(item.getEnd_time(), "yyyy-MM-dd HH:mm:ss"));

    }
}
