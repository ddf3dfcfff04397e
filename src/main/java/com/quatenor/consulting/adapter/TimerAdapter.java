/*
 * Lists timestamps, showing each millisecond value as month-day and hour:minute.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.utils.DateUtils;

import java.util.List;

public class TimerAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {

    public TimerAdapter(int layoutResId, @Nullable List<Long> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Long item) {
        // The format leaves out the year, so two times exactly a year apart look the same.
        helper.setText(R.id.tv_time, DateUtils.longToString(item, "MM-dd HH:mm"));
    }
}
