/*
 * Fills each follower row with a circular avatar, the user name and the time the user followed.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.FansBean;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ImageUtils;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public FansAdapter(int layoutResId, @Nullable List<FansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        ImageUtils.setCircleImage(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.iv_photo));
        // create_time is treated as a millisecond timestamp and shown to the minute after a fixed
        // label.
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_time, "关注时间：" + DateUtils.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
