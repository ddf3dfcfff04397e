/*
 * Login screen. It trims and checks the phone and password, then sends them to LoginPresenter. On
 * success the presenter calls setInfo, which saves the user JSON under "user_info", the key MyApp
 * reads at startup, updates MyApp's user and with it the chat account, opens MainActivity and
 * closes this screen. The forget link opens SendCodeActivity in "findpwd" mode.
 */
package com.quatenor.consulting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quatenor.consulting.MyApp;
import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.presenter.LoginPresenter;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.ToastUtil;

public class LoginActivity extends BasePActivity<LoginActivity, LoginPresenter> {

    /**
     * Both are bound by LoginActivity_ViewBinding. They are null until ButterKnife.bind runs in
     * init.
     */
    EditText etPhone;
    EditText etPwd;

    /**
     * Helper for starting this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("登录");
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Receives debounced clicks from tv_login and tv_forget.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget:
                Intent intent = new Intent(this, SendCodeActivity.class);
                // Tells SendCodeActivity which flow to run, here password recovery.
                intent.putExtra("type", "findpwd");
                startActivity(intent);
                break;
        }
    }

    /**
     * The phone is checked before the password. Only an empty value after trimming is rejected.
     */
    private void login() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(this, "请输入密码");
            return;
        }
        presenter.requestLogin(this, phone, pwd);
    }

    public void setInfo(UserInfo info) {
        // Saving first means the next cold start restores this user through MyApp.onCreate.
        PrefNormalUtils.getInstance(this).putJsonBean("user_info", info);
        MyApp.getInstances().setUserInfo(info);
        MainActivity.start(this, null);
        // Finishing removes the login screen from the back stack.
        finish();
    }
}
