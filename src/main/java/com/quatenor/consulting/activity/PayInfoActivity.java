/*
 * Shows how the money of one booking was split, for the booking id given in the "data" extra, once
 * setPayInfo receives the loaded PayInfoBean. A refunded booking shows the amount refunded to the
 * user and the platform's deduction. Any other booking shows the platform's cut, computed as what
 * the user paid minus what was passed on to the anchor.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.PayInfoBean;
import com.quatenor.consulting.presenter.PayInfoPresenter;

import java.math.BigDecimal;

public class PayInfoActivity extends BasePActivity<PayInfoActivity, PayInfoPresenter> {
    TextView tvIncome;
    TextView tvOrderPrice;
    TextView tvPt;
    TextView tvBack;
    TextView tvPtTitle;
    RelativeLayout rlPt;
    RelativeLayout rlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("查看明细");
        String data = getIntent().getStringExtra("data");
        presenter.getPayInfo(this, data);
    }

    @Override
    protected PayInfoPresenter createPresenter() {
        return new PayInfoPresenter();
    }

    public void setPayInfo(PayInfoBean bean) {
        tvIncome.setText(bean.getAdminToAnchorCoin() + "元");
        tvOrderPrice.setText(bean.getUserToAdminCoin() + "元");
        // Any refund above zero switches to the refund layout; the platform row then shows only if
        // the platform kept more than zero.
        if (bean.getWithdrawToUser() > 0) {
            // 已退款：平台扣除部分 + 退还用户部分
            rlBack.setVisibility(View.VISIBLE);
            tvBack.setText(bean.getWithdrawToUser() + "元");
            tvPtTitle.setText("平台扣除");
            tvPt.setText(bean.getWithdrawToPlatform() + "元");
            rlPt.setVisibility(bean.getWithdrawToPlatform() > 0 ? View.VISIBLE : View.GONE);
        } else {
            rlBack.setVisibility(View.GONE);
            rlPt.setVisibility(View.VISIBLE);
            tvPtTitle.setText("平台抽成");
            // BigDecimal.valueOf works from each value's decimal form, so 100.0 minus 80.1 prints
            // as 19.9 rather than the double result 19.900000000000006.
            BigDecimal platformCut = BigDecimal.valueOf(bean.getUserToAdminCoin()).subtract(BigDecimal.valueOf(bean.getAdminToAnchorCoin()));
            tvPt.setText(platformCut + "元");
        }
    }
}
