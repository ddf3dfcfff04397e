package com.quatenor.consulting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatenor.consulting.activity.LoginActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the backend stand-in and drives it the way the device and its user do. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
    }

    /** Every test starts from the seed data: the backend restarts on the same port. */
    @Before
    public void freshBackend() {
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
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (check.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests in flight answer. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Opens the screen the given one started, as the device does, and checks which it is. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** A fresh start of the app's process at its launcher. */
    protected static SplashActivity launch() {
        ReflectionHelpers.setStaticField(SplashActivity.class, "firstEnter", true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the list row at that adapter position (a header, if any, counts as position 0). */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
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

    protected static MainActivity login() {
        return login(follow(launch(), LoginActivity.class), PASSWORD);
    }
}
