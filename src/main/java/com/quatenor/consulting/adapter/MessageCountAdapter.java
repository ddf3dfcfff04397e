/*
 * Binds one row per message-count item, and BaseQuickAdapter calls convert as each row is bound.
 * Each row shows an unread badge only when the count is positive. It picks one of three icons from
 * the message type and fills in the title, the content and a time computed against the current
 * clock.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.MessageCountBean;
import com.quatenor.consulting.utils.DateUtils;

import java.util.List;

public class MessageCountAdapter extends BaseQuickAdapter<MessageCountBean, BaseViewHolder> {


    public MessageCountAdapter(int layoutResId, @Nullable List<MessageCountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCountBean item) {
        // In this view holder, setGone shows the view when passed true and hides it when passed
        // false, so a count of 0 or below hides the badge.
        if (item.getUnread_num() > 0) {
            helper.setText(R.id.tv_count, String.valueOf(item.getUnread_num()))
                    .setGone(R.id.tv_count, true);
        } else {
            helper.setGone(R.id.tv_count, false);
        }

        // Types 1 and 2 each get their own icon; every other value, including 0, falls through to
        // the third icon.
        if (item.getMessage_type() == 1) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_msg_order);
        } else if (item.getMessage_type() == 2) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_msg_ds);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_msg_tx);
        }
        helper.setText(R.id.tv_title, item.getMessage_title())
                .setText(R.id.tv_intro, item.getMessage_content());
        // A create time of 0 skips setting the time text.
        if (item.getCreate_time() != 0) {
            helper.setText(R.id.tv_time, DateUtils.getTimeBetween1(System.currentTimeMillis(), item.getCreate_time()));
        }

    }
}
