/*
 * Binds appointment message rows with an avatar, the formatted create time, the user name, the
 * service item name, and a dot marker shown only while the message status is 0. The mType string,
 * fixed at construction, chooses between two sentences built around the booked start time.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.MsgListBean;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ImageUtils;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {
    /**
     * Compared against "1" in convert; any other value, including null, selects the second
     * wording, the one ending in "即将开始".
     */
    private String mType;


    public MsgListAdapter(int layoutResId, @Nullable List<MsgListBean> data, String mType) {
        super(layoutResId, data);
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean item) {
        ImageUtils.setImage(mContext, item.getHead_pic(), (ImageView)helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_time, DateUtils.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_service, "服务项目:"+item.getService_item_name())
                .setGone(R.id.iv_point, item.getMessage_status() == 0);
        if ("1".equals(mType)) {
            helper.setText(R.id.tv_order_info, "预约了您" + DateUtils.longToString(item.getBook_start_time(), "MM月dd日 HH:mm") + "的咨询服务");
        } else {
            // Appends the getTimeBetween result, measured from the current clock to the booked
            // start, so this text is fixed when the row is bound and changes only when the row is
            // rebound.
            helper.setText(R.id.tv_order_info, "预约的" + DateUtils.longToString(item.getBook_start_time(), "MM月dd日 HH:mm") + "的咨询服务" + DateUtils.getTimeBetween(System.currentTimeMillis(), item.getBook_start_time()) + "即将开始");
        }
    }
}
