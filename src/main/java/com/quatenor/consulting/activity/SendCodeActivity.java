/*
 * Runs SMS-code verification for two flows selected by the type extra: a password reset when it
 * equals "findpwd", and otherwise an identity check before adding a payout account whose kind
 * comes from pay_type. mMobile is shared between the methods: outside the reset flow it is loaded
 * once from preferences, while in the reset flow getCode and submit each re-read it from the
 * input. getCode asks the presenter to send a code, and setCodeResult starts the countdown. submit
 * calls either getForgetPwd or getCodeVerify, and setVerifyResult then finishes the screen or
 * opens AddAccountActivity.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.presenter.SendCodePresenter;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;
import com.quatenor.consulting.views.CountDownTextView;

public class SendCodeActivity extends BasePActivity<SendCodeActivity, SendCodePresenter> {

    CountDownTextView mCountDownTextView;
    EditText etCode;
    EditText etMobile;
    TextView tvMobile;
    TextView etPwd;
    TextView tvTitle;
    LinearLayout llPwd;
    private String mType;
    private String mPayType;
    private String mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_code);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        mPayType = getIntent().getStringExtra("pay_type");
        if ("findpwd".equals(mType)) {
            initTopBar("忘记密码");
            etMobile.setVisibility(View.VISIBLE);
            tvMobile.setVisibility(View.GONE);
            llPwd.setVisibility(View.VISIBLE);
            tvTitle.setText("请填写验证信息");
        } else {
            // Defaults to an empty string, so a missing stored number makes getCode show its toast
            // instead of requesting a code.
            mMobile = PrefNormalUtils.getInstance(this).getString("user_telephone", "");
            tvMobile.setText(Utils.formatMobile(mMobile));
            etMobile.setVisibility(View.GONE);
            tvMobile.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);
            // "wx" and "alipay" get their own titles; any other pay_type, including a missing one,
            // is treated as a bank card.
            if ("wx".equals(mPayType)) {
                initTopBar("添加微信号");
                tvTitle.setText("为了你的账户安全，添加微信号前请先短信验证身份");
            } else if ("alipay".equals(mPayType)) {
                initTopBar("添加支付宝");
                tvTitle.setText("为了你的账户安全，添加支付宝前请先短信验证身份");
            } else {
                initTopBar("添加银行卡");
                tvTitle.setText("为了你的账户安全，添加银行卡前请先短信验证身份");
            }
        }
    }

    @Override
    protected SendCodePresenter createPresenter() {
        return new SendCodePresenter();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                getCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submit() {
        String code = etCode.getText().toString().trim();
        // The password field is read in every flow but is only checked and sent in the reset flow.
        String pwd = etPwd.getText().toString().trim();
        // Re-reading the mobile on every submit means edits made after the code was sent are what
        // get verified.
        if ("findpwd".equals(mType)) {
            mMobile = etMobile.getText().toString().trim();
        }
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(this, "请输入验证码");
            return;
        }
        if ("findpwd".equals(mType)) {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showShortToast(this, "请输入新密码");
                return;
            }
            presenter.getForgetPwd(this, mMobile, code, pwd);
        } else {
            presenter.getCodeVerify(this, mMobile, code);
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        if ("findpwd".equals(mType)) {
            mMobile = etMobile.getText().toString().trim();
        }
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtil.showShortToast(this, "未获取到手机号，请重新登录");
            return;
        }
        // mType is passed through unchanged and can be null outside the reset flow.
        presenter.getCode(this, mMobile, mType);
    }

    public void setCodeResult() {
        ToastUtil.showShortToast(this, "验证码发送成功，请注意查收");
        // The countdown starts only in this callback, not when the send button is tapped.
        mCountDownTextView.start();
    }

    public void setVerifyResult() {
        if ("findpwd".equals(mType)) {
            ToastUtil.showLongToast(this, "密码重置成功，请重新登录");
            finish();
        } else {
            if ("wx".equals(mPayType)) {
                // The data extra carries "wx", "alipay" or "bank" to match the title chosen in
                // init. isUpdate is false, and this screen finishes, so Back skips the
                // verification step.
                Intent intent = new Intent(this, AddAccountActivity.class);
                intent.putExtra("data", "wx");
                intent.putExtra("isUpdate", false);
                startActivity(intent);
            } else if ("alipay".equals(mPayType)) {
                Intent intent = new Intent(this, AddAccountActivity.class);
                intent.putExtra("data", "alipay");
                intent.putExtra("isUpdate", false);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AddAccountActivity.class);
                intent.putExtra("data", "bank");
                intent.putExtra("isUpdate", false);
                startActivity(intent);
            }
            finish();
        }
    }
}
