package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.AnchorArrangeBean;
import com.quatenor.consulting.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Shows a day's time slots for choosing and styles each slot by whether it is taken, past,
 * selected or free. The selection belongs to the caller: setSelectMap swaps in the caller's map,
 * keyed by slot start time, and redraws.
 */
public class TimeSelectAdapter extends BaseQuickAdapter<AnchorArrangeBean, BaseViewHolder> {

    private HashMap<Long, AnchorArrangeBean> mSelectMap = new HashMap<>();

    public TimeSelectAdapter(int layoutResId, @Nullable List<AnchorArrangeBean> data, boolean isEdit) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorArrangeBean item) {
        // Status 2 reads as booked and any other nonzero status as scheduled; the label is hidden
        // for status 0.
        helper.setText(R.id.tv_time, DateUtils.longToString(item.getBook_start_time(), "HH:mm"))
                .setText(R.id.tv_state, item.getArrange_status() == 2 ? "已预约" : "已排期")
                .setGone(R.id.tv_state, item.getArrange_status() != 0);
        // Taken slots and slots whose start time has passed both get the grey style. This check
        // comes first, so a past slot stays grey even if it is in the selection map.
        if (item.getArrange_status() != 0 || item.getBook_start_time() < System.currentTimeMillis()) {
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.tab_text_99))
                    .setBackgroundRes(R.id.ll_bg, R.drawable.shape_time_item);
        } else if (mSelectMap.get(item.getBook_start_time()) != null) {
            // Free future slots found in the map are highlighted orange. The lookup uses the start
            // time, so two slots with the same start share one state.
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.orange2))
                    .setBackgroundRes(R.id.ll_bg, R.drawable.shape_orange);
        } else {
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.text_gray_66))
                    .setBackgroundRes(R.id.ll_bg, R.drawable.shape_time_item);
        }
    }

    public void setSelectMap(HashMap<Long, AnchorArrangeBean> selectMap) {
        // Keeps the caller's map itself rather than a copy, so later changes to it show after the
        // next redraw.
        mSelectMap = selectMap;
        notifyDataSetChanged();
    }
}
