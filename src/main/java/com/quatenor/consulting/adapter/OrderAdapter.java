/*
 * Binds booking rows with an avatar, name, sex, age, item type, the booked time span and the
 * user's description. It then sets a status area from the booking status. A type string fixed at
 * construction can hide the status label afterwards, so the order of these two steps decides what
 * is shown.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.BookDetailBean;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ImageUtils;

import java.util.Date;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<BookDetailBean, BaseViewHolder> {

    private String mType;
    public OrderAdapter(int layoutResId, @Nullable List<BookDetailBean> data, String type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailBean item) {
        ImageUtils.setCircleImage(mContext, item.getHead_pic(), (ImageView)helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_sex, item.getUser_sex() == 1 ? "男" : "女")
                .setText(R.id.tv_age, DateUtils.getAgeByBirth(new Date(item.getUser_age())))
                .setText(R.id.tv_info, item.getItem_type_name())
                .setText(R.id.tv_order_time, DateUtils.getGapCount(item.getBook_start_time(), item.getBook_end_time()))
                .setText(R.id.tv_descript, item.getUser_description());
        int status = item.getBook_status();
        // Status 2 and status 4 show the label with their own text and color and hide ll_time.
        // Status 5 hides the label and shows the call duration in ll_time. Any other status sets
        // neither view here.
        if (status == 2) {
            helper.setGone(R.id.tv_state, true)
                    .setText(R.id.tv_state, "已支付")
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.orange2))
                    .setGone(R.id.ll_time, false);
        } else if (status == 4) {
            helper.setGone(R.id.tv_state, true)
                    .setText(R.id.tv_state, "已取消")
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.tab_text_99))
                    .setGone(R.id.ll_time, false);
        } else if (status == 5) {
            helper.setGone(R.id.tv_state, false)
                    .setGone(R.id.ll_time, true)
                    .setText(R.id.tv_time, DateUtils.secToTime(item.getCall_duration()));
        }
        // This runs after the status branch, so type "1" hides the label even for status 2 or 4.
        if ("1".equals(mType)) {
            helper.setGone(R.id.tv_state, false);
        }
    }
}
