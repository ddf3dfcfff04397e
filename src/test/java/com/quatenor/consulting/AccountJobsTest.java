/*
 * Robolectric tests that drive account flows through the real screens: the first launch and
 * splash, login, a password reset by SMS code, a password change, the settings screen, an expired
 * session and the double-back exit. They rely on helpers and a fake server inherited from AppTest,
 * such as launch, follow, login, type, click, toast and until. The private helpers here add
 * refusal checks that also confirm no dialog opened, navigation to settings, activity teardown and
 * a fake task list.
 */
package com.quatenor.consulting;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.netease.nimlib.sdk.NIMClient;
import com.quatenor.consulting.activity.LoginActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.ManagerAccountActivity;
import com.quatenor.consulting.activity.SendCodeActivity;
import com.quatenor.consulting.activity.SettingActivity;
import com.quatenor.consulting.activity.SplashActivity;
import com.quatenor.consulting.activity.UpdatePwdActivity;
import com.quatenor.consulting.audio.preference.UserPreferences;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.fragment.HomeFragment;
import com.quatenor.consulting.fragment.MineFragment;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.views.CountDownTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {

    /**
     * Preferences on the application context, where the tests read the stored user, token, anchor
     * info and splash values.
     */
    private static PrefNormalUtils prefs() {
        return PrefNormalUtils.getInstance(MyApp.sAppContext);
    }

    /**
     * Asserts that a click was refused in place: the given toast appears and the latest dialog is
     * the same one as before the click, so no dialog opened.
     */
    private static void refused(Activity activity, int button, String message) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, button);
        assertEquals(message, toast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * After a password change, PASSWORD must fail with the wrong-password toast, and "654321" must
     * then log in.
     */
    private static void oldPasswordRefusedNewOneWorks(LoginActivity login) {
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        until(() -> "密码错误".equals(toast()));
        login(login, "654321");
    }

    /**
     * Opens settings through the settings row of the MineFragment and returns the SettingActivity
     * that was started.
     */
    private static SettingActivity openSettings(MainActivity main) {
        fragment(main, MineFragment.class).getView().findViewById(R.id.rl_setting).performClick();
        return follow(main, SettingActivity.class);
    }

    /**
     * Runs pause, stop and destroy through the instrumentation, so the activity goes through its
     * teardown callbacks in device order.
     */
    private static void destroy(Activity activity) {
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(activity);
        device.callActivityOnStop(activity);
        device.callActivityOnDestroy(activity);
    }

    /**
     * Fakes the running task list with one task topped by the given activity; a monitor then moves
     * that top to each activity started afterwards, so a query for the top task sees the latest
     * start.
     */
    private static void deviceTasks(Class<? extends Activity> top) {
        final android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(MyApp.sAppContext, top);
        android.app.ActivityManager am = (android.app.ActivityManager) MyApp.sAppContext.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                task.topActivity = intent.getComponent();
                // Returning null lets the start go ahead instead of intercepting it.
                return null;
            }
        });
    }

    /** The splash picture is fetched, shown and stored; a fresh install goes to login, a logged-in one to the main tabs. */
    @Test
    public void launch_freshInstallLogsIn_nextLaunchOpensMain() {
        SplashActivity splash = launch();
        // Nothing is started straight away; the splash stays up first.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ImageView picture = (ImageView) splash.findViewById(R.id.iv_image);
        // The picture counts as stored once the "splash" key ends in /files/splash.png and the
        // view has a drawable.
        until(() -> prefs().getString("splash", "").endsWith("/files/splash.png") && picture.getDrawable() != null);
        assertEquals(2, prefs().getInt("showTime", 0));
        LoginActivity login = follow(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        MainActivity main = login(login, PASSWORD);
        TabLayout tabs = ReflectionHelpers.getField(main, "mTabLayout");
        // The main screen has exactly three tabs, and their custom views carry the names in this
        // order.
        assertEquals(3, tabs.getTabCount());
        String[] names = {"首页", "预约", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_name)).getText().toString());
        }
        // A second launch now skips login and goes straight to MainActivity.
        follow(launch(), MainActivity.class);
    }

    /** Login checks, the server's refusal, then the user, token and anchor info kept and the main screen opened. */
    @Test
    public void login_checksRefusalAndSuccess() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        refused(login, R.id.tv_login, "请输入手机号");
        type(login, R.id.et_phone, PHONE);
        refused(login, R.id.tv_login, "请输入密码");
        type(login, R.id.et_pwd, "000000");
        click(login, R.id.tv_login);
        // The server refuses the wrong password, so no user is saved and the login screen stays
        // open.
        until(() -> "密码错误".equals(toast()));
        assertNull(prefs().getJsonBean("user_info", UserInfo.class));
        assertFalse(login.isFinishing());

        login(login, PASSWORD);
        UserInfo user = prefs().getJsonBean("user_info", UserInfo.class);
        assertEquals("wmy001", user.getIm_account());
        // The stored token must equal the logged-in user's access token.
        assertEquals(user.getAccess_token(), prefs().getString("user_token", ""));
        assertEquals("wmy001", MyApp.getInstances().getUserInfo().getIm_account());
        // Anchor info arrives after login, so the test waits for it before reading the name.
        until(() -> prefs().getJsonBean("persion_info", AnchorInfoBean.class) != null);
        assertEquals("王明远", prefs().getJsonBean("persion_info", AnchorInfoBean.class).getReal_name());
    }

    /** Reset the password from the login link with the SMS code; the new password logs in, the old one no more. */
    @Test
    public void resetPassword_fromLoginLink() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        click(login, R.id.tv_forget);
        SendCodeActivity send = follow(login, SendCodeActivity.class);
        assertEquals("findpwd", send.getIntent().getStringExtra("type"));
        // Sending a code with no phone entered is refused with its own toast.
        refused(send, R.id.tv_send_code, "未获取到手机号，请重新登录");
        // Submit checks the phone, then the code, then the new password, and each refusal names
        // only the first field that is missing.
        refused(send, R.id.tv_submit, "请输入手机号");
        type(send, R.id.et_mobile, PHONE);
        refused(send, R.id.tv_submit, "请输入验证码");
        type(send, R.id.et_code, "000000");
        refused(send, R.id.tv_submit, "请输入新密码");

        click(send, R.id.tv_send_code);
        until(() -> "验证码发送成功，请注意查收".equals(toast()));
        CountDownTextView countDown = (CountDownTextView) send.findViewById(R.id.tv_send_code);
        // After a successful send, the button turns into the disabled countdown ending in "s".
        assertFalse(countDown.isEnabled());
        assertTrue(countDown.getText().toString().endsWith("s"));
        type(send, R.id.et_pwd, "654321");
        click(send, R.id.tv_submit);
        // 000000 is not the code the server sent, so the reset is refused; the server's last code
        // for PHONE is used next.
        until(() -> "验证码错误".equals(toast()));
        type(send, R.id.et_code, server.lastSmsCode(PHONE));
        click(send, R.id.tv_submit);
        until(() -> "密码重置成功，请重新登录".equals(toast()));
        assertTrue(send.isFinishing());

        oldPasswordRefusedNewOneWorks(login);
    }

    /** Change the password from the settings; its checks, a wrong old password, and after logging out the new one is needed. */
    @Test
    public void changePassword_fromSettings() {
        SettingActivity setting = openSettings(login());
        click(setting, R.id.rl_update_pwd);
        UpdatePwdActivity update = follow(setting, UpdatePwdActivity.class);
        // Checks run in the order old, new, confirm, then whether new and confirm match, each
        // stopping with its own toast.
        refused(update, R.id.tv_submit, "请输入原密码");
        type(update, R.id.et_old, "000000");
        refused(update, R.id.tv_submit, "请输入新密码");
        type(update, R.id.et_new, "654321");
        refused(update, R.id.tv_submit, "请输入确认密码");
        type(update, R.id.et_new_submit, "654322");
        refused(update, R.id.tv_submit, "密码不一致，请重新输入");
        type(update, R.id.et_new_submit, "654321");
        click(update, R.id.tv_submit);
        // A wrong old password passes the local checks, but the server refuses it.
        until(() -> "原密码错误".equals(toast()));
        type(update, R.id.et_old, PASSWORD);
        click(update, R.id.tv_submit);
        until(() -> "密码修改成功".equals(toast()));
        assertTrue(update.isFinishing());

        click(setting, R.id.tv_exit);
        // Exiting leads back to login, where the changed password is then checked.
        oldPasswordRefusedNewOneWorks(loggedOut(setting));
    }

    /** Settings show the masked phone, clear the cache, keep the notification switch, open their rows, and exit to login. */
    @Test
    public void settings_cacheSwitchRowsAndExit() throws IOException {
        MainActivity main = login();
        until(() -> prefs().getJsonBean("persion_info", AnchorInfoBean.class) != null);
        // A 4096-byte file in the cache directory makes the cache size shown in settings non-zero
        // before it is cleared.
        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = openSettings(main);
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****8000", text(setting, R.id.tv_mobile));
        assertFalse(Formatter.formatFileSize(setting, 0).equals(text(setting, R.id.tv_cache)));
        click(setting, R.id.rl_clear);
        assertEquals("清除成功", toast());
        // After clearing, the size reads as zero and the planted file is gone.
        assertEquals(Formatter.formatFileSize(setting, 0), text(setting, R.id.tv_cache));
        assertFalse(cached.exists());

        CheckBox check = (CheckBox) setting.findViewById(R.id.cb_check);
        // The switch starts on; turning it off must clear both the stored toggle and the
        // notification flag read from NIMClient.
        assertTrue(check.isChecked());
        check.performClick();
        assertFalse(UserPreferences.getNotificationToggle());
        assertFalse((Boolean) ReflectionHelpers.getStaticField(NIMClient.class, "notificationEnabled"));

        // Each row opens its own screen while settings stays in place, so the next row can still
        // be clicked on it.
        click(setting, R.id.rl_update_pwd);
        follow(setting, UpdatePwdActivity.class);
        click(setting, R.id.rl_account);
        follow(setting, ManagerAccountActivity.class);

        click(setting, R.id.tv_exit);
        loggedOut(setting);
        assertNull(prefs().getJsonBean("user_info", UserInfo.class));
        assertNull(MyApp.getInstances().getUserInfo());
        assertTrue(setting.isFinishing());
        // Exit clears both the stored and the in-memory user, and finishes settings as well as the
        // main screen beneath it.
        assertTrue(main.isFinishing());
    }

    /** The server refuses the token of the home screen's calls: the user is cleared and login shows once. */
    @Test
    public void expiredSession_backToLoginOnce() {
        SplashActivity splash = launch();
        LoginActivity login = follow(splash, LoginActivity.class);
        MainActivity main = login(login, PASSWORD);
        settle();
        // Splash and login are torn down and the task list shows only MainActivity, so
        // expired-session handling finds the main screen on top.
        destroy(splash);
        destroy(login);
        deviceTasks(MainActivity.class);
        // With its tokens forgotten, the server refuses the home refresh, and the app must fall
        // back to login.
        server.forgetTokens();
        fragment(main, HomeFragment.class).onRefresh();
        follow(main, LoginActivity.class);
        assertNull(prefs().getJsonBean("user_info", UserInfo.class));
        assertNull(MyApp.getInstances().getUserInfo());
        assertTrue(main.isFinishing());
        // Once main is destroyed and pending calls settle, no further LoginActivity start may
        // appear, so login opens only once even when several home calls are refused.
        destroy(main);
        settle();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        }
    }

    /** On the main screen the first back warns, a second within 1.5 s quits; after the pause back warns again. */
    @Test
    public void backTwice_quits() {
        MainActivity main = login();
        // The first back press only warns and keeps the screen open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // Waits until MainActivity's static isExit flag drops back to false, which ends the quit
        // window.
        until(() -> !(Boolean) ReflectionHelpers.getStaticField(MainActivity.class, "isExit"));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // A second press inside the new window finishes the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
