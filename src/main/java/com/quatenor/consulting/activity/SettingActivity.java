/*
 * Settings screen showing the stored phone number, the size of the app cache directory and a
 * notification switch, with rows to change the password, manage accounts, clear the cache and log
 * out. init fills the views from the saved "persion_info" profile and from UserPreferences.
 * onClick dispatches on the tapped view's id. setExit posts an exit MessageEvent on EventBus for
 * its subscribers.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.quatenor.consulting.R;
import com.quatenor.consulting.audio.preference.UserPreferences;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.presenter.SettingPresenter;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BasePActivity<SettingActivity, SettingPresenter> {

    TextView tvMobile;
    TextView tvCache;
    CheckBox cbCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("设置");
        // The profile may be missing, and then the phone field keeps its layout text.
        AnchorInfoBean infoBean = PrefNormalUtils.getInstance(this).getJsonBean("persion_info", AnchorInfoBean.class);
        if (infoBean != null) {
            TextViewUtils.setText(tvMobile, Utils.formatMobile(infoBean.getTelephone()));
        }
        tvCache.setText(Formatter.formatFileSize(this, getFolderSize(getCacheDir())));
        // The switch starts from the saved value, which defaults to on. The listener is attached
        // afterwards so this initial setChecked does not write back.
        cbCheck.setChecked(UserPreferences.getNotificationToggle());
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the choice and applies it to NIMClient in the same step, so the stored
                // flag and the live setting agree.
                UserPreferences.setNotificationToggle(isChecked);
                NIMClient.toggleNotification(isChecked);
            }
        });
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_update_pwd:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case R.id.rl_account:
                startActivity(new Intent(this, ManagerAccountActivity.class));
                break;
            case R.id.rl_clear:
                // Glide's memory cache is cleared along with the cache directory. The size is then
                // measured from disk again, so files that failed to delete are still counted.
                Glide.get(this).clearMemory();
                clearFolder(getCacheDir());
                tvCache.setText(Formatter.formatFileSize(this, getFolderSize(getCacheDir())));
                ToastUtil.showShortToast(this, "清除成功");
                break;
            case R.id.tv_exit:
                presenter.setStatue(this, 4);
                break;
        }
    }

    /**
     * Sums file sizes recursively. listFiles returns null for a plain file, which ends the
     * recursion with that entry's own length. For example, a directory holding files of 100 and
     * 200 bytes and an empty subdirectory gives 300.
     */
    private long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    /**
     * Deletes everything under dir depth-first, so each subdirectory is emptied before its own
     * delete is attempted. dir itself is kept, and failed deletes are ignored.
     */
    private void clearFolder(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            clearFolder(f);
            f.delete();
        }
    }

    public void setExit() {
        // Posts a MessageEvent of type 99 carrying "exit"; the subscribers decide what to close.
        EventBus.getDefault().post(new MessageEvent(99, 0, "exit"));
    }
}
