/*
 * Drives the bookings tab, booking and call detail screens, their fee screens and the consultation
 * history screen of a logged-in app, against the backend that AppTest restarts from seed data
 * before each test. Screens are reached by clicks, or built directly by open() with the id as a
 * string under the extra "data"; every wait goes through until() because answers arrive on other
 * threads. Pager pages are found by the "android:switcher:" tags that FragmentPagerAdapter gives
 * its fragments, and popups as the last view added to an activity's window manager. reply() and
 * playFirst() hold the shared checks for the reply popup and the recordings dialog.
 */
package com.quatenor.consulting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatenor.consulting.activity.HistoryAskActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.OneToOneInfoActivity;
import com.quatenor.consulting.activity.OneToOnePriceActivity;
import com.quatenor.consulting.activity.OrderInfoActivity;
import com.quatenor.consulting.activity.PayInfoActivity;
import com.quatenor.consulting.fragment.HomeFragment;
import com.quatenor.consulting.fragment.MineFragment;
import com.quatenor.consulting.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every count, name and amount asserted below comes from the seed data the backend is restarted
 * with before each test.
 */
public class BookingJobsTest extends AppTest {

    /** Bookings tab pages and paging; Home's order tile brings its recent page; the range popup narrows it. */
    @Test
    public void bookingsTab() {
        MainActivity main = login();
        OrderFragment order = fragment(main, OrderFragment.class);
        View page = order.getView();
        // Page 0 holds the recent bookings and page 1 the history; both page fragments must
        // already have views, or list() fails on a null fragment.
        RecyclerView recent = list(order, 0), history = list(order, 1);
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        // With the history page current the range arrow must be hidden; the range popup is only
        // used on page 0 below.
        assertEquals(View.GONE, page.findViewById(R.id.iv_down).getVisibility());
        until(() -> rows(history) == 20);
        // Position 20 is past the 20 rows of the first page, which makes the list load its next
        // page; the seed data then gives 21 rows in all.
        history.scrollToPosition(20);
        until(() -> rows(history) == 21);

        View home = fragment(main, HomeFragment.class).getView();
        // Home's tiles exist only once its data has arrived, so the click waits for the view to be
        // found.
        until(() -> home.findViewById(R.id.ll_order_total) != null);
        home.findViewById(R.id.ll_order_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The order tile moves the main pager to tab 1 and the inner pager back to page 0, the
        // recent bookings.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(0, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        until(() -> rows(recent) == 5);
        // Three parallel arrays: range button k must narrow the list to counts[k] rows and set
        // titles[k], e.g. tv_three gives 4 rows.
        int[] ranges = {R.id.tv_today, R.id.tv_three, R.id.tv_all};
        int[] counts = {1, 4, 5};
        String[] titles = {"今日预约", "近三天预约", "全部预约"};
        for (int k = 0; k < 3; k++) {
            page.findViewById(R.id.ll_switch).performClick();
            // Uses the private popup(Activity) overload below, not AppTest's popup().
            popup(main).findViewById(ranges[k]).performClick();
            // Copied into a final local because the lambda cannot read k, which the loop changes.
            int n = counts[k];
            until(() -> rows(recent) == n);
            assertEquals(titles[k], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        }
        clickRow(recent, 0);
        OrderInfoActivity info = follow(main, OrderInfoActivity.class);
        until(() -> "李晓".equals(text(info, R.id.tv_name)));
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        until(() -> rows(history) == 20);
    }

    /** Booking detail with records, rating and reply, a recording played, the fee row. */
    @Test
    public void bookingDetail() {
        // Only the login's effect is needed; the detail screen is then built directly with open().
        login();
        OrderInfoActivity info = open(OrderInfoActivity.class, "1");
        until(() -> text(info, R.id.tv_tags).length() > 0 && text(info, R.id.tv_name).length() > 0);
        assertEquals("李晓", text(info, R.id.tv_name));
        assertEquals("已完成", text(info, R.id.tv_state));
        assertEquals("280.00元", text(info, R.id.tv_price));
        assertEquals("6次", text(info, R.id.tv_ask_count));
        // The start time must fall on yesterday: now minus 86400000 ms is 24 hours back, printed
        // by %tF as yyyy-MM-dd and followed by " 10:00~".
        assertTrue(text(info, R.id.tv_order_time).startsWith(String.format("%tF 10:00~", System.currentTimeMillis() - 86400000L)));
        assertEquals("专业|耐心", text(info, R.id.tv_tags));
        // A delta of 0 makes the rating match exactly.
        assertEquals(5f, ((RatingBar) info.findViewById(R.id.ratingbar)).getRating(), 0f);
        RecyclerView records = (RecyclerView) info.findViewById(R.id.recycler_view);
        until(() -> rows(records) == 2);
        reply(info, "谢谢反馈");

        // Tapping a record row shows the dialog of recordings that playFirst() picks from.
        clickRow(records, 0);
        playFirst("rec_1_1.wav");

        click(info, R.id.rl_fee);
        PayInfoActivity pay = follow(info, PayInfoActivity.class);
        until(() -> text(pay, R.id.tv_income).length() > 0);
        // Income is the price less the platform's share: 280 × 0.3 = 84, and 280 − 84 = 196;
        // rl_back, the refund row, stays hidden for a completed booking.
        assertEquals("196.0元", text(pay, R.id.tv_income));
        assertEquals("280.0元", text(pay, R.id.tv_order_price));
        assertEquals("平台抽成", text(pay, R.id.tv_pt_title));
        assertEquals("84.0元", text(pay, R.id.tv_pt));
        assertEquals(View.GONE, pay.findViewById(R.id.rl_back).getVisibility());
    }

    /** A cancelled booking without rating shows the refund and hides the platform row. */
    @Test
    public void cancelledBookingPayInfo() {
        login();
        OrderInfoActivity info = open(OrderInfoActivity.class, "19");
        until(() -> text(info, R.id.tv_state).equals("已取消"));
        // A view staying hidden cannot be waited for, so settle() lets every answer land before
        // the GONE check.
        settle();
        assertEquals(View.GONE, info.findViewById(R.id.ll_comment).getVisibility());
        click(info, R.id.rl_fee);
        PayInfoActivity pay = follow(info, PayInfoActivity.class);
        until(() -> text(pay, R.id.tv_income).length() > 0);
        // A cancelled booking earns nothing, shows the whole 280 as refunded and has no platform
        // row.
        assertEquals("0.0元", text(pay, R.id.tv_income));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_back).getVisibility());
        assertEquals("280.0元", text(pay, R.id.tv_tui));
        assertEquals(View.GONE, pay.findViewById(R.id.rl_pt).getVisibility());
    }

    /** An unknown booking shows the server's message. */
    @Test
    public void unknownBookingShowsServerMessage() {
        login();
        open(OrderInfoActivity.class, "999");
        // The toast text comes from the server's answer for an id absent from the seed data.
        until(() -> "预约不存在".equals(toast()));
    }

    /** History from Home and Mine lists all bookings and calls; for one customer from a booking's detail. */
    @Test
    public void consultationHistory() {
        MainActivity main = login();
        fragment(main, MineFragment.class).getView().findViewById(R.id.ll_ask).performClick();
        // follow() takes started screens in order, so this start must be consumed before the Home
        // tile's start is followed from the same activity.
        follow(main, HistoryAskActivity.class);
        View home = fragment(main, HomeFragment.class).getView();
        until(() -> home.findViewById(R.id.ll_total_order) != null);
        home.findViewById(R.id.ll_total_order).performClick();
        HistoryAskActivity all = follow(main, HistoryAskActivity.class);
        // Page 0 lists bookings (a first page of 20) and page 1 lists calls (6 in the seed data).
        until(() -> rows(history(all, 0)) == 20 && rows(history(all, 1)) == 6);
        history(all, 0).scrollToPosition(20);
        until(() -> rows(history(all, 0)) == 21);

        clickRow(history(all, 0), 0);
        OrderInfoActivity info = follow(all, OrderInfoActivity.class);
        until(() -> text(info, R.id.tv_name).length() > 0);
        // From a booking's detail the history is limited to that customer: 5 bookings and 1 call,
        // opening on page 0.
        click(info, R.id.rl_ask);
        HistoryAskActivity one = follow(info, HistoryAskActivity.class);
        until(() -> rows(history(one, 0)) == 5 && rows(history(one, 1)) == 1);
        assertEquals(0, ((ViewPager) one.findViewById(R.id.viewpager)).getCurrentItem());
        clickRow(history(one, 1), 0);
        OneToOneInfoActivity call = follow(one, OneToOneInfoActivity.class);
        until(() -> text(call, R.id.tv_name).length() > 0);
        assertEquals("李晓", text(call, R.id.tv_name));
    }

    /** A call with its rating, reply, recording, fee row and customer row; an anonymous call. */
    @Test
    public void oneToOneDetail() {
        login();
        OneToOneInfoActivity call = open(OneToOneInfoActivity.class, "1");
        until(() -> text(call, R.id.tv_name).length() > 0 && text(call, R.id.tv_tags).length() > 0);
        assertEquals("陈刚", text(call, R.id.tv_name));
        assertEquals("42.0", text(call, R.id.tv_price));
        assertEquals("回复及时", text(call, R.id.tv_tags));
        reply(call, "欢迎再来");

        click(call, R.id.iv_audio);
        playFirst("call_1.wav");

        click(call, R.id.rl_fee);
        OneToOnePriceActivity price = follow(call, OneToOnePriceActivity.class);
        until(() -> text(price, R.id.tv_pt).length() > 0);
        // Here amounts have two decimals: 42 × 0.7 = 29.40 to the consultant and 42 × 0.3 = 12.60
        // to the platform.
        assertEquals("42.00元", text(price, R.id.tv_order_price));
        assertEquals("29.40元", text(price, R.id.tv_income));
        assertEquals("12.60元", text(price, R.id.tv_pt));

        click(call, R.id.rl_ask);
        HistoryAskActivity history = follow(call, HistoryAskActivity.class);
        // Opened from a call, the history starts on page 1, the calls page.
        assertEquals(1, ((ViewPager) history.findViewById(R.id.viewpager)).getCurrentItem());
        until(() -> rows(history(history, 1)) == 1 && rows(history(history, 0)) == 5);

        // Call 6 has no customer: no comment panel, and rl_ask only shows a toast, so no screen is
        // started.
        OneToOneInfoActivity anonymous = open(OneToOneInfoActivity.class, "6");
        until(() -> text(anonymous, R.id.tv_name).length() > 0);
        settle();
        assertEquals(View.GONE, anonymous.findViewById(R.id.ll_comment).getVisibility());
        click(anonymous, R.id.rl_ask);
        assertEquals("暂无用户信息", toast());
        assertNull(shadowOf(anonymous).getNextStartedActivity());
    }

    /**
     * Checks the reply flow on either detail screen: an empty submit only prompts, then a filled
     * one shows the reply in place of the reply button.
     */
    private static void reply(Activity screen, String content) {
        click(screen, R.id.iv_replay);
        View pop = popup(screen);
        // The toast count taken before the empty submit shows, after settle(), that it raised
        // exactly one toast and no answer added another.
        int shown = ShadowToast.shownToastCount();
        pop.findViewById(R.id.tv_replay).performClick();
        assertEquals("请输入回复内容", toast());
        settle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        ((TextView) pop.findViewById(R.id.et_comment)).setText(content);
        pop.findViewById(R.id.tv_replay).performClick();
        until(() -> screen.findViewById(R.id.tv_replay).getVisibility() == View.VISIBLE);
        assertEquals(content, text(screen, R.id.tv_replay));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_replay).getVisibility());
        assertEquals("回复成功", toast());
    }

    /**
     * Expects the recordings dialog to be showing already; tapping its first item must create a
     * player for the given file that reaches STARTED.
     */
    private static void playFirst(String file) {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each player created from now on, so the one the tap creates can
        // be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Robolectric's player needs media info registered for a data source before the app uses
        // it; this one lasts 7000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/files/" + file),
                new ShadowMediaPlayer.MediaInfo(7000, 0));
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("录音1", names.getAdapter().getItem(0).toString());
        names.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    private static <T extends Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("data", id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the last view added to this activity's window manager, which is the most recently
     * shown popup or dialog window.
     */
    private static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /**
     * FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>; this pager
     * sits inside the fragment, so its child fragment manager holds the pages.
     */
    private static RecyclerView list(OrderFragment order, int page) {
        Fragment f = order.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
    }

    /**
     * This pager belongs to the activity, so its own support fragment manager holds the pages.
     */
    private static RecyclerView history(HistoryAskActivity activity, int page) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
    }
}
