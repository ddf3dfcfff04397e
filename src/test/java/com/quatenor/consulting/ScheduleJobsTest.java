/*
 * Robolectric tests for the Home tab, schedule creation, editing and deletion, and income records,
 * run against the test backend after login. Dates are computed from the current clock by at, so
 * the expected days, months and slot times shift with the day the tests run. Screens are read by
 * flattening their visible views into text with texts. allRows and day scroll the lists to bind
 * rows, and showDay moves the TimeSelectActivity calendar to a given day. Results of child screens
 * are handed back with returnTo, and refreshes are triggered directly through the swipe layout's
 * listener by pull.
 */
package com.quatenor.consulting;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.activity.HistoryAskActivity;
import com.quatenor.consulting.activity.IncomeActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.NewSchedulingActivity;
import com.quatenor.consulting.activity.TimeSelectActivity;
import com.quatenor.consulting.entity.AnchorArrangeBean;
import com.quatenor.consulting.fragment.HomeFragment;
import com.quatenor.consulting.utils.DateUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleJobsTest extends AppTest {

    /** Home tab: banner, account figures, schedules by day, pull to refresh, paging to the end, tiles, back on Home from page 1. */
    @Test
    public void homeTabShowsAccountAndSchedulesAndPages() {
        MainActivity main = login();
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recrcler_view);
        // Waiting also for tv_total to leave "0" ensures the account figures have loaded along
        // with the first 8 schedule rows.
        until(() -> list.getAdapter().getItemCount() == 8 && !"0".equals(text(home, R.id.tv_total)));
        assertEquals("23", text(home, R.id.tv_total));
        assertEquals("5", text(home, R.id.tv_current));
        assertEquals("6", text(home, R.id.tv_total_user));
        Banner banner = home.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Days 0 to 5 from today each have a row with visible text. Day 1 includes a booked 10:00
        // slot.
        for (int d = 0; d <= 5; d++) {
            assertTrue(texts(day(list, d)).length() > 0);
        }
        assertTrue(texts(day(list, 1)).contains("10:00 已预约;"));

        StringBuilder times = new StringBuilder();
        // Builds 25 quoted "yyyy-MM-dd 10:00:00" strings for days 10 to 34 and creates them in one
        // request, enough to need more than one page.
        for (int d = 10; d < 35; d++) {
            times.append(times.length() > 0 ? "," : "").append(String.format("\"%tF 10:00:00\"", at(d, 0)));
        }
        post("arrange/createArrange", "{\"item_id\":\"2\",\"book_start_time\":[" + times + "]}");
        pull(home);
        // After the refresh, allRows pages to the footer. This gives 33 rows, where day 34 with
        // its single 10:00 slot sits at index 31 and the footer at 32.
        until(() -> list.getAdapter().getItemCount() >= 22);
        List<String> rows = allRows(list);
        assertEquals(33, rows.size());
        assertEquals(String.format("%tF;[10:00;]", at(34, 0)), rows.get(31));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        String cash = text(home, R.id.tv_cash);
        home.findViewById(R.id.ll_income).performClick();
        IncomeActivity income = follow(main, IncomeActivity.class);
        until(() -> !text(income, R.id.tv_total).isEmpty());
        // compareTo ignores scale, so a figure such as 2150.2 on Home equals 2150.20 on the income
        // screen.
        assertEquals(0, new BigDecimal(cash).compareTo(new BigDecimal(text(income, R.id.tv_total))));
        home.findViewById(R.id.ll_total_order).performClick();
        follow(main, HistoryAskActivity.class);
        home.findViewById(R.id.ll_total_user).performClick();
        follow(main, HistoryAskActivity.class);
        // This tile opens no activity. It switches MainActivity's ViewPager to page 1.
        home.findViewById(R.id.ll_order_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        resume(main);
        // Returning reloads the first page of 20. Paging it again must reproduce the exact row
        // texts seen before.
        until(() -> rows(list) == 20);
        assertEquals(rows, allRows(list));
    }

    /** New schedule: item from the popup, slots picked in the month calendar, created and shown on Home. */
    @Test
    public void newScheduleIsCreatedAndShownOnHome() {
        MainActivity main = login();
        View home = fragment(main, HomeFragment.class).getView();
        home.findViewById(R.id.iv_add).performClick();
        NewSchedulingActivity ns = follow(main, NewSchedulingActivity.class);
        pickItem(ns, 0, "情绪疏导");
        assertEquals("帮助孩子和家长识别、表达和调节情绪。", text(ns, R.id.tv_project_intro));
        // The item's prices render as a flat list, with each price followed by its unit text.
        assertEquals("[150;元/30分钟;280;元/60分钟;]", texts(ns.findViewById(R.id.recycler_view)));

        click(ns, R.id.rl_time);
        TimeSelectActivity ts = follow(ns, TimeSelectActivity.class);
        Calendar now = Calendar.getInstance();
        String month = String.format("%tY年%<tm月", now);
        assertEquals(month, text(ts, R.id.tv_time));
        // iv_add moves the calendar one month forward and iv_pre one month back. On the current
        // month iv_pre is invisible, so earlier months can't be shown.
        click(ts, R.id.iv_add);
        now.add(Calendar.MONTH, 1);
        assertEquals(String.format("%tY年%<tm月", now), text(ts, R.id.tv_time));
        assertEquals(View.VISIBLE, ts.findViewById(R.id.iv_pre).getVisibility());
        click(ts, R.id.iv_pre);
        assertEquals(month, text(ts, R.id.tv_time));
        assertEquals(View.INVISIBLE, ts.findViewById(R.id.iv_pre).getVisibility());

        RecyclerView slots = showDay(ts, 7);
        // Slot rows run hourly from 09:00. Clicking rows 0, 1, 2 and then 2 again deselects 11:00,
        // leaving 09:00 and 10:00.
        clickRow(slots, 0);
        clickRow(slots, 1);
        clickRow(slots, 2);
        clickRow(slots, 2);
        click(ts, R.id.tv_submit);
        returnTo(ts, ns);
        // The schedule screen shows each picked slot as "MM-dd HH:mm".
        String date = String.format("%tm-%<td ", at(7, 0));
        assertEquals("[" + date + "09:00;" + date + "10:00;]", texts(ns.findViewById(R.id.recycler_time)));
        click(ns, R.id.tv_submit);
        until(ns::isFinishing);
        assertEquals("添加排期成功", toast());

        pull(home);
        until(() -> day((RecyclerView) home.findViewById(R.id.recrcler_view), 7) != null);
        // After a refresh, the Home row for day 7 lists exactly the two created slots.
        assertEquals("[09:00;10:00;]", texts(day((RecyclerView) home.findViewById(R.id.recrcler_view), 7)));
    }

    /** New schedule checks: no item, no time, nothing picked; taken and past slots can't be picked. */
    @Test
    public void newScheduleChecksSendNothing() {
        MainActivity main = login();
        View home = fragment(main, HomeFragment.class).getView();
        home.findViewById(R.id.iv_add).performClick();
        NewSchedulingActivity ns = follow(main, NewSchedulingActivity.class);
        click(ns, R.id.tv_submit);
        assertEquals("请选择项目", toast());
        pickItem(ns, 1, "亲子沟通");
        click(ns, R.id.tv_submit);
        assertEquals("请选择排期时间段", toast());
        assertFalse(ns.isFinishing());

        click(ns, R.id.rl_time);
        TimeSelectActivity ts = follow(ns, TimeSelectActivity.class);
        click(ts, R.id.tv_submit);
        assertEquals("请选择项目排期时间", toast());
        RecyclerView slots = showDay(ts, 1);
        // On day 1, 09:00 is already scheduled and 10:00 is booked. Clicking both selects nothing,
        // so submit is still refused.
        assertTrue(texts(slots).startsWith("[09:00;已排期;10:00;已预约;"));
        clickRow(slots, 0);
        clickRow(slots, 1);
        click(ts, R.id.tv_submit);
        assertEquals("请选择项目排期时间", toast());
        assertFalse(ts.isFinishing());

        // The test looks at yesterday, or at today on the 1st so it stays in the current month. It
        // expects the past-time toast only if 09:00 of that day has already passed.
        int back = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 1 ? -1 : 0;
        slots = showDay(ts, back);
        boolean past = at(back, 9).getTimeInMillis() < System.currentTimeMillis();
        clickRow(slots, 0);
        assertEquals(past, "当前时间已过".equals(toast()));
    }

    /** Edit or delete a schedule: a slot tapped on Home, item and time changed, then deleted. */
    @Test
    public void scheduleIsEditedThenDeletedFromHome() {
        MainActivity main = login();
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recrcler_view);
        until(() -> day(list, 3) != null);
        assertEquals("[10:00;11:00;]", texts(day(list, 3)));
        clickRow(day(list, 3), 0);
        NewSchedulingActivity ns = follow(main, NewSchedulingActivity.class);
        until(() -> !text(ns, R.id.tv_project).isEmpty());
        assertEquals("情绪疏导", text(ns, R.id.tv_project));
        String date = String.format("%tm-%<td ", at(3, 0));
        assertEquals("[" + date + "10:00;]", texts(ns.findViewById(R.id.recycler_time)));
        pickItem(ns, 1, "亲子沟通");

        click(ns, R.id.rl_time);
        TimeSelectActivity ts = follow(ns, TimeSelectActivity.class);
        RecyclerView slots = (RecyclerView) ts.findViewById(R.id.recycler_view);
        // This opens on the edited slot's day. The 12 hourly slots make row 7 the 16:00 slot
        // (09:00 + 7).
        until(() -> slots.getAdapter().getItemCount() == 12);
        clickRow(slots, 7);
        click(ts, R.id.tv_submit);
        returnTo(ts, ns);
        assertEquals("[" + date + "16:00;]", texts(ns.findViewById(R.id.recycler_time)));
        click(ns, R.id.tv_submit);
        until(ns::isFinishing);
        assertEquals("修改排期成功", toast());

        pull(home);
        // Moving 10:00 to 16:00 leaves day 3 with 11:00 and 16:00. Row 1 is then the moved slot,
        // which is deleted next.
        until(() -> texts(day(list, 3)).equals("[11:00;16:00;]"));
        clickRow(day(list, 3), 1);
        NewSchedulingActivity edit = follow(main, NewSchedulingActivity.class);
        until(() -> !text(edit, R.id.tv_project).isEmpty());
        assertEquals("亲子沟通", text(edit, R.id.tv_project));
        confirmDelete(edit);
        until(edit::isFinishing);
        assertEquals("删除排期成功", toast());
        pull(home);
        until(() -> texts(day(list, 3)).equals("[11:00;]"));
    }

    /** Schedule change error answers: a booked slot can be neither changed nor deleted; the server's message shows. */
    @Test
    public void bookedScheduleShowsServerRefusal() {
        MainActivity main = login();
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recrcler_view);
        until(() -> day(list, 2) != null);
        clickRow(day(list, 2), 0);
        NewSchedulingActivity ns = follow(main, NewSchedulingActivity.class);
        until(() -> !text(ns, R.id.tv_project).isEmpty());
        click(ns, R.id.tv_submit);
        // Both changing and deleting the booked slot on day 2 end in the server's refusal toasts,
        // and the screen stays open.
        until(() -> "该排期已被预约，不能修改".equals(toast()));
        confirmDelete(ns);
        until(() -> "该排期已被预约，不能删除".equals(toast()));
        assertFalse(ns.isFinishing());
    }

    /** Income: totals agree with the income records, paging to the end, kind filter. */
    @Test
    public void incomeTotalsAgreeWithRecords() {
        MainActivity main = login();
        View home = fragment(main, HomeFragment.class).getView();
        home.findViewById(R.id.ll_income).performClick();
        IncomeActivity income = follow(main, IncomeActivity.class);
        RecyclerView list = (RecyclerView) income.findViewById(R.id.recycler_view);
        // At least 21 adapter items means the first page has loaded. allRows then pages through to
        // all 25 rows.
        until(() -> !text(income, R.id.tv_total).isEmpty() && list.getAdapter().getItemCount() >= 21);
        List<String> all = allRows(list);
        assertEquals(25, all.size());
        Calendar now = Calendar.getInstance();
        // The page's total, month and day figures must equal the sum over rows whose text contains
        // ";yyyy-MM-" or ";yyyy-MM-dd " for today. The empty filter matches every row.
        assertEquals(new BigDecimal(text(income, R.id.tv_total)), sum(all, ""));
        assertEquals(new BigDecimal(text(income, R.id.tv_month)), sum(all, String.format(";%tY-%<tm-", now)));
        assertEquals(new BigDecimal(text(income, R.id.tv_day)), sum(all, String.format(";%tF ", now)));

        click(income, R.id.rb_book);
        until(() -> list.getAdapter().getItemCount() == 19);
        List<String> books = allRows(list);
        click(income, R.id.rb_one);
        until(() -> list.getAdapter().getItemCount() == 7);
        List<String> calls = allRows(list);
        // The book rows and the call rows together must add up to the unfiltered sum. Only the
        // call rows show the anonymous-user name.
        assertEquals(sum(all, ""), sum(books, "").add(sum(calls, "")));
        assertFalse(books.toString().contains("匿名用户"));
        assertTrue(calls.toString().contains("匿名用户"));
    }

    /** A slot months ahead, across the year's end, opens its calendar that many months on. */
    @Test
    public void monthsAheadCountAcrossTheYear() {
        Calendar later = Calendar.getInstance();
        // Thirteen months ahead always crosses at least one year end, so the month count must not
        // depend on the year.
        later.add(Calendar.MONTH, 13);
        assertEquals(13, DateUtils.getMonthBetween(later.getTimeInMillis()));
    }

    /**
     * Returns "" for null or non-visible views, the text plus ";" for a TextView, and the
     * children's texts for other groups, bracketed for a RecyclerView. For example, a slot list
     * with 09:00 and 10:00 gives "[09:00;10:00;]", and only attached children appear.
     */
    private static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + ";";
        }
        StringBuilder s = new StringBuilder(v instanceof RecyclerView ? "[" : "");
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                s.append(texts(((ViewGroup) v).getChildAt(k)));
            }
        }
        return s.append(v instanceof RecyclerView ? "]" : "").toString();
    }

    private static List<String> allRows(RecyclerView list) {
        // Scrolling to the last position can load another page and move the end. The loop repeats
        // until the last bound row reads as the end footer.
        until(() -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(last);
            return h != null && texts(h.itemView).equals("没有更多数据;");
        });
        List<String> rows = new ArrayList<>();
        // Each position is scrolled to and the looper idled so its holder is bound before it is
        // read. The footer row is kept in the result.
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            shadowOf(Looper.getMainLooper()).idle();
            rows.add(texts(list.findViewHolderForAdapterPosition(k).itemView));
        }
        return rows;
    }

    /**
     * Adds the first "+N元" amount of each row that contains the filter, starting at scale 2. For
     * example, rows with "+150元" and "+2.5元" give 152.50, and rows without an amount, such as the
     * footer, add nothing.
     */
    private static BigDecimal sum(List<String> rows, String having) {
        BigDecimal s = BigDecimal.ZERO.setScale(2);
        for (String row : rows) {
            Matcher m = Pattern.compile("\\+([0-9.]+)元").matcher(row);
            if (row.contains(having) && m.find()) {
                s = s.add(new BigDecimal(m.group(1)));
            }
        }
        return s;
    }

    /**
     * Takes today shifted by whole days and sets the given hour with minutes, seconds and
     * milliseconds zeroed. Its millis can then equal a slot's start time exactly.
     */
    private static Calendar at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Scans the adapter positions, binding each one, until a row's tv_date reads "yyyy-MM-dd;" for
     * that day. It returns that row's slot list, or null when the day has no row.
     */
    private static RecyclerView day(RecyclerView list, int days) {
        String date = String.format("%tF;", at(days, 0));
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(k);
            if (row != null && texts(row.itemView.findViewById(R.id.tv_date)).equals(date)) {
                return row.itemView.findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private static void pickItem(NewSchedulingActivity ns, int position, String name) {
        click(ns, R.id.rl_project);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickRow((RecyclerView) pop.findViewById(R.id.recycler_view), position);
        until(() -> name.equals(text(ns, R.id.tv_project)));
        // The short frame lets the item's intro and prices, posted after the choice, render before
        // callers read them.
        frame();
    }

    /**
     * Advances the main looper by 100 ms so delayed UI work posted by the app runs.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static RecyclerView showDay(TimeSelectActivity ts, int days) {
        Calendar day = at(days, 0);
        // A target in the current month can only be behind the shown title, so iv_pre is used. Any
        // other month is reached with iv_add.
        boolean thisMonth = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        while (!String.format("%tY年%<tm月", day).equals(text(ts, R.id.tv_time))) {
            click(ts, thisMonth ? R.id.iv_pre : R.id.iv_add);
        }
        int date = day.get(Calendar.DAY_OF_MONTH);
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Grid position equals the 1st's DAY_OF_WEEK − 2 + date. For example, a 1st with
        // DAY_OF_WEEK 4 and date 10 gives 12.
        clickRow((RecyclerView) ts.findViewById(R.id.recyclerView), day.get(Calendar.DAY_OF_WEEK) - 2 + date);
        long first = at(days, 9).getTimeInMillis();
        RecyclerView slots = (RecyclerView) ts.findViewById(R.id.recycler_view);
        // The wait requires 12 slots whose first starts at 09:00 of the target day, so a slot list
        // left from a previously shown day is not returned.
        until(() -> slots.getAdapter().getItemCount() == 12
                && ((AnchorArrangeBean) ((BaseQuickAdapter) slots.getAdapter()).getData().get(0)).getBook_start_time() == first);
        frame();
        return slots;
    }

    private static void returnTo(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // The finished screen's own intent is passed as the request intent, along with its result
        // code and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        frame();
    }

    private static void confirmDelete(NewSchedulingActivity ns) {
        click(ns, R.id.iv_right);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation dialog's title, message and both buttons are checked before confirming.
        assertEquals("删除排期;是否确认删除排期;取消;确定;", texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    private static void pull(View root) {
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh);
        // Calls the SwipeRefreshLayout's private mListener directly, so the refresh runs without
        // simulating a drag gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }
}
