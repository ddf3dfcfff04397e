package com.quatenor.consulting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.quatenor.consulting.activity.LoginActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.MessageCountActivity;
import com.quatenor.consulting.activity.MessageListActivity;
import com.quatenor.consulting.activity.OrderInfoActivity;
import com.quatenor.consulting.activity.SplashActivity;
import com.quatenor.consulting.activity.WithdrawalDetailActivity;
import com.quatenor.consulting.audio.DemoCache;
import com.quatenor.consulting.audio.preference.UserPreferences;
import com.quatenor.consulting.entity.MsgListBean;
import com.quatenor.consulting.fragment.HomeFragment;
import com.quatenor.consulting.fragment.MineFragment;
import com.quatenor.consulting.utils.PrefNormalUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, unread counts, push taps, update download, IM sign-in and log-out, checked against the
 * seed data.
 */
public class MessageJobsTest extends AppTest {

    /**
     * The chatting flag lives in a singleton that survives between tests. It is cleared even when
     * a test fails.
     */
    @After
    public void noCall() {
        AVChatProfile.getInstance().setAVChatting(false);
    }

    /** Unread counts by kind; a message is read and opens its booking; the counts and the Mine badge drop. */
    @Test
    public void messageOpensBookingAndCountsDrop() {
        MainActivity main = login();
        View mine = fragment(main, MineFragment.class).getView();
        TextView badge = mine.findViewById(R.id.tv_count);
        // The Mine badge is the total unread count, 4 = 2 + 1 + 1 over the three kinds below.
        until(() -> "4".equals(badge.getText().toString()));
        mine.findViewById(R.id.rl_msg).performClick();
        MessageCountActivity counts = follow(main, MessageCountActivity.class);
        RecyclerView kinds = (RecyclerView) counts.findViewById(R.id.recycler_view);
        until(() -> rows(kinds) == 3);
        assertEquals("2", row(kinds, 0, R.id.tv_count));
        assertEquals("1", row(kinds, 1, R.id.tv_count));
        assertEquals("1", row(kinds, 2, R.id.tv_count));
        clickRow(kinds, 0);
        MessageListActivity list = follow(counts, MessageListActivity.class);
        RecyclerView msgs = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The first message of kind 0 is unread, so its dot shows.
        until(() -> rows(msgs) == 4);
        assertEquals(View.VISIBLE, row(msgs, 0).findViewById(R.id.iv_point).getVisibility());
        clickRow(msgs, 0);
        OrderInfoActivity order = follow(list, OrderInfoActivity.class);
        until(() -> "李晓".equals(text(order, R.id.tv_name)));
        // Each screen reloads on resume. The dot goes, kind 0 drops from 2 to 1, and the badge
        // drops from 4 to 3.
        resume(list);
        until(() -> row(msgs, 0).findViewById(R.id.iv_point).getVisibility() == View.GONE);
        resume(counts);
        until(() -> "1".equals(row(kinds, 0, R.id.tv_count)));
        resume(main);
        until(() -> "3".equals(badge.getText().toString()));
    }

    /** A withdrawal message opens its withdrawal; a reminder tells how long until its booking; "一键已读" clears every count. */
    @Test
    public void withdrawalMessageAndAllRead() {
        MainActivity main = login();
        fragment(main, MineFragment.class).getView().findViewById(R.id.rl_msg).performClick();
        MessageCountActivity counts = follow(main, MessageCountActivity.class);
        RecyclerView kinds = (RecyclerView) counts.findViewById(R.id.recycler_view);
        until(() -> rows(kinds) == 3);
        clickRow(kinds, 2);
        MessageListActivity list = follow(counts, MessageListActivity.class);
        RecyclerView msgs = (RecyclerView) list.findViewById(R.id.recycler_view);
        until(() -> rows(msgs) == 3);
        clickRow(msgs, 0);
        WithdrawalDetailActivity detail = follow(list, WithdrawalDetailActivity.class);
        until(() -> "提现申请成功，等待处理...".equals(text(detail, R.id.tv_title)));
        resume(counts);
        // Reading kind 2's only message hides its count. Kind 0 still has unread messages.
        until(() -> row(kinds, 2).findViewById(R.id.tv_count).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(kinds, 0).findViewById(R.id.tv_count).getVisibility());
        clickRow(kinds, 1);
        RecyclerView due = (RecyclerView) follow(counts, MessageListActivity.class).findViewById(R.id.recycler_view);
        until(() -> rows(due) == 2);
        // Hours are optional. With group 1 = 2 and group 2 = 5, the time shown is 125 minutes.
        Matcher left = Pattern.compile("的咨询服务(?:(\\d+)小时)?(\\d+)分钟后即将开始$").matcher(row(due, 0, R.id.tv_order_info));
        assertTrue(left.find());
        long shown = (left.group(1) == null ? 0 : Long.parseLong(left.group(1))) * 60 + Long.parseLong(left.group(2));
        long start = ((MsgListBean) ((BaseQuickAdapter<?, ?>) due.getAdapter()).getData().get(0)).getBook_start_time();
        // Integer division truncates, and time passes between rendering and this line. So the text
        // may be one minute above this count, never below it.
        long minutes = (start - System.currentTimeMillis()) / 60000;
        assertTrue(shown == minutes || shown == minutes + 1);
        // The right-hand button asks for confirmation, and OK marks every kind read.
        click(counts, R.id.tv_right);
        dialogWith(R.id.dialog_ok).findViewById(R.id.dialog_ok).performClick();
        until(() -> row(kinds, 0).findViewById(R.id.tv_count).getVisibility() == View.GONE
                && row(kinds, 1).findViewById(R.id.tv_count).getVisibility() == View.GONE);
    }

    /** A tapped push about a withdrawal or a booking opens the app, and Home opens that screen, also when the app is already open. */
    @Test
    public void pushTapOpensItsScreen() {
        MainActivity main = login();
        // The push opens the splash screen, which starts MainActivity. handOn() gives that start
        // to the running one, and resuming it opens the target screen.
        tapPush("3", "4");
        handOn(main);
        resume(main);
        WithdrawalDetailActivity detail = follow(main, WithdrawalDetailActivity.class);
        until(() -> "提现申请成功，等待处理...".equals(text(detail, R.id.tv_title)));
        PrefNormalUtils prefs = PrefNormalUtils.getInstance(detail);
        // The stored push is cleared after use, so a later resume opens nothing again.
        assertFalse(prefs.getBoolean("message_come", true));
        assertEquals("", prefs.getString("connect_id", null));
        assertEquals("", prefs.getString("message_type", null));
        // Here the splash screen built by tapPush() is followed to a new MainActivity, which opens
        // the booking.
        OrderInfoActivity order = follow(follow(tapPush("1", "23"), MainActivity.class), OrderInfoActivity.class);
        until(() -> "刘芳".equals(text(order, R.id.tv_name)));
        assertFalse(prefs.getBoolean("message_come", true));
        // A push without the extra opens the app but stores nothing.
        tapPush(null, null);
        assertFalse(prefs.getBoolean("message_come", true));
    }

    /** A newer version shows the notice, downloads the file with progress and starts the install. */
    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = login();
        // The update notice is the dialog with left_btn.
        Dialog notice = dialogWith(R.id.left_btn);
        assertEquals("1. 优化预约排期\n2. 修复已知问题", ((TextView) notice.findViewById(R.id.choice_one_text)).getText().toString());
        notice.findViewById(R.id.left_btn).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());
        assertFalse(notice.isShowing());
        ProgressBar progress = download.findViewById(R.id.update_progress);
        Intent[] install = new Intent[1];
        // The install is started only once the download completes. Progress has been reported by
        // then.
        until(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(progress.getProgress() > 0);
        until(() -> !download.isShowing());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.quatenor.consulting.fileprovider", install[0].getData().getAuthority());
        File apk = new File(main.getCacheDir(), "download/XinliAsk.apk");
        // The downloaded file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/update.apk")), Files.readAllBytes(apk.toPath()));
    }

    /** With the newest version installed no update dialog shows. */
    @Test
    public void sameVersionShowsNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With this version name installed, the server's version is not newer. The default name
        // gets the notice, as the test above shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.1";
        MainActivity main = login();
        View home = fragment(main, HomeFragment.class).getView();
        // Home has loaded once the cash shows. settle() then gives the version check time to
        // answer.
        until(() -> ((TextView) home.findViewById(R.id.tv_cash)).length() > 0);
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && d.findViewById(R.id.left_btn) != null);
        }
    }

    /** Home signs in to IM with the user's account and applies the notification config. */
    @Test
    public void homeSignsInToImAndCallsShow() {
        MainActivity main = login();
        // IM sign-in ends asynchronously and stores its account and token in the "Demo"
        // preferences.
        until(() -> "wmy001".equals(RuntimeEnvironment.getApplication().getSharedPreferences("Demo", 0).getString("account", null)));
        assertEquals("imtoken001", RuntimeEnvironment.getApplication().getSharedPreferences("Demo", 0).getString("token", null));
        assertEquals("wmy001", NimUIKit.getAccount());
        assertNotNull(UserPreferences.getStatusConfig());

        // While no call is running, this intent starts nothing.
        Intent avChat = new Intent().putExtra("INTENT_ACTION_AVCHAT", true);
        reopen(main, avChat);
        assertNull(shadowOf(main).getNextStartedActivity());
        AVChatProfile.getInstance().setAVChatting(true);
        reopen(main, avChat);
        follow(main, AVChatActivity.class);
        // The same intent given to the splash screen reaches MainActivity too.
        Robolectric.buildActivity(SplashActivity.class, avChat).setup();
        handOn(main);
        follow(main, AVChatActivity.class);
        AVChatProfile.getInstance().setAVChatting(false);
        resume(main);
        assertNull(shadowOf(main).getNextStartedActivity());

        // With "isCalling" set, resuming Home opens the call screen.
        PrefNormalUtils.getInstance(main).putBoolean("isCalling", true);
        resume(main);
        follow(main, AVChatActivity.class);
    }

    /** MainActivity.logout(context, true) signs out of IM and shows the login screen. */
    @Test
    public void logoutShowsLogin() {
        MainActivity main = login();
        until(() -> NimUIKit.getAccount() != null);
        // The log-out starts MainActivity, which handOn() gives to the running one. That
        // MainActivity then opens the login screen and finishes.
        MainActivity.logout(main, true);
        handOn(main);
        follow(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(NimUIKit.getAccount());
        assertNull(DemoCache.getAccount());
    }

    /**
     * A null type sends no extra. Otherwise the extra is JSON with message_type and connect_id.
     */
    private static Activity tapPush(String type, String connectId) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage("com.quatenor.consulting")
                .putExtra("cn.jpush.android.EXTRA", type == null ? null : "{\"message_type\":\"" + type + "\",\"connect_id\":\"" + connectId + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // Started from the application, so it is read from the application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // NEW_TASK is required when an activity is started from a context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(SplashActivity.class, open).setup().get();
    }

    /** MainActivity.start on the running MainActivity (single top): the device hands it the intent. */
    private static void reopen(MainActivity main, Intent extras) {
        MainActivity.start(main, extras);
        handOn(main);
    }

    /** The newest start is of MainActivity: the device hands it to the running one (single top). */
    private static void handOn(MainActivity main) {
        // getNextStartedActivity() removes the start, so it is handed on only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, next);
    }

    private static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Returns the last matching showing dialog in the order ShadowDialog lists them.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
