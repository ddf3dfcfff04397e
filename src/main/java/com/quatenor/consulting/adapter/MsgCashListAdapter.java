/*
 * Binds withdrawal notice rows. Each row shows the formatted create time, a dot marker that is
 * visible only while the message status is 0, and a sentence whose wording depends on the cash
 * status string.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.MsgListBean;
import com.quatenor.consulting.utils.DateUtils;

import java.util.List;

public class MsgCashListAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {


    public MsgCashListAdapter(int layoutResId, @Nullable List<MsgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean item) {
        helper.setText(R.id.tv_time, DateUtils.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"))
                .setGone(R.id.iv_point, item.getMessage_status() == 0);
        // The status is compared as a string, so any value other than "0" or "1", including null,
        // takes the refused branch, which appends the result description.
        if ("0".equals(item.getCash_status())){       //  0待审核 1 审核通过  2 审核拒绝
            helper.setText(R.id.tv_info, " 您申请的提现【金额："+item.getCash_money()+"元】正在处理中");
        }else if ("1".equals(item.getCash_status())){
            helper.setText(R.id.tv_info, " 您申请的提现【金额："+item.getCash_money()+"元】已放款，请留意查收！");

        }else {
            helper.setText(R.id.tv_info, " 您申请的提现【金额："+item.getCash_money()+"元】平台已拒绝放款\n拒绝原因："+item.getResult_desc());

        }
    }
}
