/*
 * Renders withdrawal records with the payout channel, the amount, the creation time and a colored
 * review state.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.CashOrderBean;
import com.quatenor.consulting.utils.DateUtils;

import java.util.List;

public class WithDrawlRecodeAdapter extends BaseQuickAdapter<CashOrderBean, BaseViewHolder> {

    public WithDrawlRecodeAdapter(int layoutResId, @Nullable List<CashOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashOrderBean item) {
        String type;
        // Pay type 1 is a bank card and 2 is Alipay. Every other value, including unknown ones, is
        // shown as WeChat.
        if (item.getCash_pay_type() == 1) {
            type = "银行卡";
        } else if (item.getCash_pay_type() == 2) {
            type = "支付宝";
        } else {
            type = "微信";
        }
        helper.setText(R.id.tv_type, "提现到" + type)
                .setText(R.id.tv_money, item.getCash_money() + "元")
                .setText(R.id.tv_time, DateUtils.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        // The status is compared as a string. "0" shows as in progress in orange and "1" as
        // succeeded in grey, and any other value, not only "2", shows as rejected.
        if ("0".equals(item.getCash_status())) {     //  0待审核 1 审核通过  2 审核拒绝
            helper.setText(R.id.tv_state, "处理中")
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.orange2));
        } else if ("1".equals(item.getCash_status())) {
            helper.setText(R.id.tv_state, "提现成功")
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_gray_66));
        } else {
            helper.setText(R.id.tv_state, "已拒绝")
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.tab_text_99));
        }
    }
}
