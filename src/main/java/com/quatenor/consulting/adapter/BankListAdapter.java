/*
 * Renders each BankBean as a row with its account number and an icon chosen from its value text. A
 * value containing the word for bank shows the number with that value in parentheses and the bank
 * icon. Alipay and WeChat get their own icons.
 */
package com.quatenor.consulting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.BankBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    public BankListAdapter(int layoutResId, List<BankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean bean) {
        // A null or empty value becomes "", so the contains check below cannot throw.
        String s = TextUtils.isEmpty(bean.getValue()) ? "" : bean.getValue();
        if (s.contains("银行")) {
            helper.setText(R.id.tv_name, bean.getRecharge_account_no() + "(" + bean.getValue() + ")")
                    .setImageResource(R.id.iv_icon,R.mipmap.icon_bak);
        } else {
            helper.setText(R.id.tv_name, bean.getRecharge_account_no());
            if ("支付宝".equals(bean.getValue())) {
                helper.setImageResource(R.id.iv_icon,R.mipmap.icon_zfb);
            } else if ("微信".equals(bean.getValue())) {
                helper.setImageResource(R.id.iv_icon,R.mipmap.icon_wx);
            }
        }
    }
}
