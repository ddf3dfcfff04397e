/*
 * Shows the fee breakdown for the call whose id arrives in the "data" extra. init requests the pay
 * info, and setPayInfo displays what the user paid, what the recipient received, and the
 * difference between them as the platform's share.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.OneToOnePayInfoBean;
import com.quatenor.consulting.presenter.OneToOnePricePresenter;

import java.math.BigDecimal;

public class OneToOnePriceActivity extends BasePActivity<OneToOnePriceActivity, OneToOnePricePresenter> {
    TextView tvIncome;
    TextView tvOrderPrice;
    TextView tvPt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_to_one_price);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("查看明细");
        String data = getIntent().getStringExtra("data");
        presenter.getPriceInfo(this, data);
    }

    @Override
    protected OneToOnePricePresenter createPresenter() {
        return new OneToOnePricePresenter();
    }

    public void setPayInfo(OneToOnePayInfoBean bean) {
        tvIncome.setText(bean.getAdminToAnchorCoin() + "元");
        tvOrderPrice.setText(bean.getUserToAdminCoin() + "元");
        // The platform share is the order price minus the income, computed with BigDecimal. For
        // example, 10.00 paid and 7.50 received show "2.50元".
        BigDecimal orderPrice = new BigDecimal(bean.getUserToAdminCoin());
        BigDecimal income = new BigDecimal(bean.getAdminToAnchorCoin());
        BigDecimal platformCut = orderPrice.subtract(income);
        tvPt.setText(platformCut + "元");
    }
}
