/*
 * Binds one-to-one call rows with a circular avatar, name, sex, an age derived from the birthday,
 * the call duration converted by secToTime and the formatted create time.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.OneToOneBean;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ImageUtils;

import java.util.Date;
import java.util.List;

public class OneToOneAdapter extends BaseQuickAdapter<OneToOneBean, BaseViewHolder> {


    public OneToOneAdapter(int layoutResId, @Nullable List<OneToOneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToOneBean item) {
        ImageUtils.setCircleImage(mContext, item.getHead_pic(), (ImageView)helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_sex, item.getUser_sex() == 1 ? "男" : "女")
                .setText(R.id.tv_age, DateUtils.getAgeByBirth(new Date(item.getBirthday())))
                .setText(R.id.tv_time, DateUtils.secToTime(item.getCall_duration()))
                .setText(R.id.tv_order_time, DateUtils.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));

    }
}
