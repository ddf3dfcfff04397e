/*
 * Collects the old password and the new one typed twice, checks them locally, then asks the
 * presenter to change the password. On success the presenter calls setPwdResult, which shows a
 * toast and closes the page. The checks run in order and stop at the first failure with a toast.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.presenter.UpdatePwdPresenter;
import com.quatenor.consulting.utils.ToastUtil;

public class UpdatePwdActivity extends BasePActivity<UpdatePwdActivity, UpdatePwdPresenter> {

    /**
     * Filled by ButterKnife.bind in init.
     */
    EditText etOld;
    EditText etNew;
    EditText etNewSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_pwd);

        init();
    }

    private void init() {
        ButterKnife.bind(this);

        initTopBar("修改密码");
    }

    /**
     * The view binding wires only tv_submit to this method.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Each input is trimmed, so leading and trailing spaces are neither checked nor sent, and
        // an entry made only of spaces counts as empty.
        String oldString = etOld.getText().toString().trim();
        String newString = etNew.getText().toString().trim();
        String submitString = etNewSubmit.getText().toString().trim();

        if (TextUtils.isEmpty(oldString)) {
            ToastUtil.showShortToast(this,"请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newString)) {
            ToastUtil.showShortToast(this,"请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(submitString)) {
            ToastUtil.showShortToast(this,"请输入确认密码");
            return;
        }
        // The comparison is exact and case-sensitive; the old password is never compared with the
        // new one.
        if(!newString.equals(submitString)) {
            ToastUtil.showShortToast(this,"密码不一致，请重新输入");
            return;
        }

        // Reached only when all three fields are non-empty and both new entries match.
        presenter.getUpdatePwd(this,oldString,newString);
    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    /**
     * Callback for a successful change.
     */
    public void setPwdResult() {
        ToastUtil.showShortToast(this,"密码修改成功");
        finish();
    }
}
