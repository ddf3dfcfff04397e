package com.quatenor.consulting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.quatenor.consulting.activity.LoginActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.SplashActivity;
import com.quatenor.consulting.utils.PrefNormalUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the backend stand-in and drives it the way the device and its user do. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Credentials of the seed account that login() types and the backend accepts after every
     * restart.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Port 0 lets the system pick a free port. freshStart() reuses that port, so the URL set
        // next stays valid for the whole class.
        server = BackendServer.start(0);
        // Set before any screen is built, so every request of the class goes to this server.
        // post() builds its URLs from the same property.
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
    }

    /** Every test starts as a new process of the app would, and from the seed data (backend restarted on its port). */
    @Before
    public void freshStart() {
        // EventBus.getDefault() creates a new bus when this field is null. Subscribers left
        // registered by the previous test's screens then get no events from this one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ButterKnife turns this off after a click and turns it back on from a posted task. If a
        // test ends before that task runs, the next test's first click would be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Answers still in flight from the previous test would otherwise land in this one.
        OkGo.getInstance().cancelAll();
        // Same port, because api.server was set only once for the class.
        int port = server.port();
        server.stop();
        server = BackendServer.start(port);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Runs the main looper, with time passing, until the check holds (answers arrive from other threads). */
    protected static void until(BooleanSupplier check) {
        // Gives up after 20 seconds of real time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Advances the looper clock by 50 ms and runs what is due, so delayed posts fire. The
            // check runs only after that, so every call idles the looper at least once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (check.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A real pause lets the network threads deliver their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests in flight answer. */
    protected static void settle() {
        // About 600 ms of real time. until() keeps the looper running meanwhile.
        long end = System.currentTimeMillis() + 600;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Opens the screen the given one started, as the device does, and checks which it is. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // An array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity() removes the intent it returns, so it is kept as soon as it is
        // polled.
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // Built with the started intent, so the screen sees its extras.
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Opens the login screen a log-out started. Every screen left undestroyed started it too (a device folds them into one, singleTask): those starts are dropped. */
    protected static LoginActivity loggedOut(Activity from) {
        LoginActivity login = follow(from, LoginActivity.class);
        Intent next;
        // Removes the remaining starts so a later follow() does not see them. Every one of them
        // must be the login screen.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        return login;
    }

    /** A fresh start of the app's process at its launcher. */
    protected static SplashActivity launch() {
        // A static field keeps its value between tests in one JVM. It is set back to true, as a
        // new process would have it.
        ReflectionHelpers.setStaticField(SplashActivity.class, "firstEnter", true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user comes back to that screen (it pauses and resumes). */
    protected static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    protected static int rows(RecyclerView list) {
        // Counts data items only. A header is not counted, and the adapter must be a
        // BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view at that adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition() returns null for a position that is not laid out.
        // Scrolling and idling first lay it out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Sends a call straight to the backend stand-in with the user's token (to set up data). */
    protected static void post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.server") + "/liveService/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Token saved by the app under "user_token". It is empty when nobody is logged in.
            c.setRequestProperty("token", PrefNormalUtils.getInstance(RuntimeEnvironment.getApplication()).getString("user_token", ""));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            // The call must succeed at HTTP level and also answer with "code":200 in its body.
            assertEquals(200, c.getResponseCode());
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                // The "\A" delimiter makes next() return the whole body as one token.
                assertTrue(in.useDelimiter("\\A").next().contains("\"code\":200"));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the list row at that adapter position (a header, if any, counts as position 0). */
    protected static void clickRow(RecyclerView list, int position) {
        // Same reason as in row(): the holder exists only once its position is laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first fragment of that type in the manager's order.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in with the seed account through the login screen; returns the main screen it opens. */
    protected static MainActivity login(LoginActivity login, String password) {
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        return follow(login, MainActivity.class);
    }

    /**
     * Takes the full path from the launcher, through the login screen, using the seed password.
     */
    protected static MainActivity login() {
        return login(follow(launch(), LoginActivity.class), PASSWORD);
    }
}
