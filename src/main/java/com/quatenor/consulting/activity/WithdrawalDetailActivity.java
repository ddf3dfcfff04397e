/*
 * Shows the details of one withdrawal. On create it binds the views and passes the "data" intent
 * extra, with this activity, to the WithDrawDetailPresenter from createPresenter. setCashData
 * fills the screen from a CashOrderBean and picks one of two row sets by cash status. Status "0"
 * or "1" shows the amount, fee, arrival amount, pay type and account. Any other status shows only
 * the refusal time and reason. After filling the screen it resets three stored preference entries
 * for messages.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.CashOrderBean;
import com.quatenor.consulting.presenter.WithDrawDetailPresenter;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.PrefNormalUtils;

public class WithdrawalDetailActivity extends BasePActivity<WithdrawalDetailActivity,WithDrawDetailPresenter> {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_come_time)
    TextView tvComeTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_come_price)
    TextView tvComePrice;
    @BindView(R.id.tv_shouxu)
    TextView tvShouxu;
    @BindView(R.id.tv_drawl)
    TextView tvDrawl;
    @BindView(R.id.rl_drawl)
    RelativeLayout rlDrawl;
    @BindView(R.id.rl_shouxu)
    RelativeLayout rlShouxu;
    @BindView(R.id.rl_come_price)
    RelativeLayout rlComePrice;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_come_time)
    RelativeLayout rlComeTime;
    @BindView(R.id.rl_refuse_time)
    RelativeLayout rlRefuseTime;
    @BindView(R.id.rl_refuse)
    RelativeLayout rlRefuse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_detail);
        init();
    }

    private void init(){
        // Binding must come before the presenter call, since setCashData writes into these bound
        // views.
        ButterKnife.bind(this);
        initTopBar("提现详情");

        // The extra is passed on unchanged; if it is missing, the presenter receives null.
        String data = getIntent().getStringExtra("data");
        presenter.getWithdrawDetail(this,data);
    }

    @Override
    protected WithDrawDetailPresenter createPresenter() {
        return new WithDrawDetailPresenter();
    }

    public void setCashData(CashOrderBean cashData) {
        // The creation time is shown for every status.
        tvStartTime.setText(DateUtils.longToString(cashData.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        // Status is compared as a string. "0" and "1" share the amount layout, and any other
        // value, including null, falls to the refusal branch.
        if ("0".equals(cashData.getCash_status())||"1".equals(cashData.getCash_status())) {
            rlDrawl.setVisibility(View.VISIBLE);
            rlShouxu.setVisibility(View.VISIBLE);
            rlComePrice.setVisibility(View.VISIBLE);
            rlType.setVisibility(View.VISIBLE);
            rlAccount.setVisibility(View.VISIBLE);
            rlRefuseTime.setVisibility(View.GONE);
            rlRefuse.setVisibility(View.GONE);
            // Status "0" gets the waiting-for-processing title and no arrival row. Status "1" gets
            // the success title, with update_time shown as the arrival time.
            if ("0".equals(cashData.getCash_status())) {
                tvTitle.setText("提现申请成功，等待处理...");
                rlComeTime.setVisibility(View.GONE);
            } else {
                rlComeTime.setVisibility(View.VISIBLE);
                tvTitle.setText("提现成功");
                tvComeTime.setText(DateUtils.longToString(cashData.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"));
            }
            // Pay type 1 shows bank card and 2 shows Alipay; any other value falls back to WeChat.
            if (cashData.getCash_pay_type() == 1) {
                tvType.setText("银行卡");
            } else if (cashData.getCash_pay_type() == 2) {
                tvType.setText("支付宝");
            } else {
                tvType.setText("微信");
            }
            tvAccount.setText(cashData.getCash_account());
            // Amounts are joined to the yuan suffix as they come from the bean, with no
            // formatting. tvPrice and tvDrawl both show cash_money.
            tvPrice.setText(cashData.getCash_money() + "元");
            tvShouxu.setText(cashData.getCash_fee() + "元");
            tvComePrice.setText(cashData.getArrive_money() + "元");
            tvDrawl.setText(cashData.getCash_money() + "元");
        } else {
            rlDrawl.setVisibility(View.GONE);
            rlShouxu.setVisibility(View.GONE);
            rlComePrice.setVisibility(View.GONE);
            rlType.setVisibility(View.GONE);
            rlAccount.setVisibility(View.GONE);
            rlComeTime.setVisibility(View.GONE);
            rlRefuseTime.setVisibility(View.VISIBLE);
            rlRefuse.setVisibility(View.VISIBLE);
            tvTitle.setText("平台拒绝提现，金额已退回账户");
            tvRefuseTime.setText(DateUtils.longToString(cashData.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"));
            tvRefuse.setText(cashData.getResult_desc());
        }

        // Runs for every status. It sets message_come to false and sets connect_id and
        // message_type to empty strings.
        PrefNormalUtils.getInstance(this).putBoolean("message_come",false);
        PrefNormalUtils.getInstance(this).putString("connect_id","");
        PrefNormalUtils.getInstance(this).putString("message_type","");
    }
}
