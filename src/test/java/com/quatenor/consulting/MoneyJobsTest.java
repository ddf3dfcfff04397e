/*
 * Checks withdrawals, the withdrawal records with their filter and detail, and the payout
 * accounts, all reached from the Mine tab of a logged-in app. withdrawScreen() and
 * accountsScreen() open the screens once the seed data has arrived; popupAfter() clicks and waits
 * for a new PopupWindow, recordRows() waits for a number of records, and assertRow() matches a
 * row's texts. A test adding records sends them straight to the backend with post(), reusing the
 * token the login stored.
 */
package com.quatenor.consulting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.activity.AddAccountActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.ManagerAccountActivity;
import com.quatenor.consulting.activity.SendCodeActivity;
import com.quatenor.consulting.activity.SettingActivity;
import com.quatenor.consulting.activity.WithDrawActivity;
import com.quatenor.consulting.activity.WithDrawRecodeActivity;
import com.quatenor.consulting.activity.WithDrawResultActivity;
import com.quatenor.consulting.activity.WithdrawalDetailActivity;
import com.quatenor.consulting.fragment.MineFragment;
import com.quatenor.consulting.utils.PrefNormalUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The balance of 2150.2 and every account and record checked below come from the backend's seed
 * data.
 */
public class MoneyJobsTest extends AppTest {

    /** "all" + submit to Alipay -> result screen; the records and the Mine tab show the withdrawal. */
    @Test
    public void withdrawAllToAlipay() {
        MainActivity main = login();
        WithDrawActivity draw = withdrawScreen(main);
        assertEquals("2150.2元", text(draw, R.id.tv_price));
        // The account popup lists 4 accounts in the seed data; row 0 is the Alipay one.
        RecyclerView accounts = popupAfter(draw, R.id.rl_bank).findViewById(R.id.recycler_view);
        assertEquals(4, accounts.getAdapter().getItemCount());
        clickRow(accounts, 0);
        assertEquals("wmy@example.com", text(draw, R.id.tv_account));
        click(draw, R.id.tv_all);
        // "All" copies the whole balance into the amount field without the 元 suffix.
        assertEquals("2150.2", text(draw, R.id.et_price));
        click(draw, R.id.tv_submit);
        WithDrawResultActivity result = follow(draw, WithDrawResultActivity.class);
        click(result, R.id.tv_right);
        // 5 records are the 4 from the seed data plus this new one, which is listed first.
        RecyclerView rows = recordRows(follow(result, WithDrawRecodeActivity.class), 5);
        assertRow(rows, 0, "提现到支付宝", "2150.2元", "处理中");
        // Leaving the Mine tab (index 2) and coming back is what lets it load the balance again;
        // after withdrawing everything it must read 0.0元.
        ViewPager tabs = (ViewPager) main.findViewById(R.id.viewpager);
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(2);
        View mine = fragment(main, MineFragment.class).getView();
        until(() -> "0.0元".equals(((TextView) mine.findViewById(R.id.tv_cash)).getText().toString()));
    }

    /** Withdrawal checks: no account, no amount, over the limit send nothing; two decimals to a bank go through. */
    @Test
    public void withdrawChecksThenDecimalToBank() {
        WithDrawActivity draw = withdrawScreen(login());
        click(draw, R.id.tv_submit);
        assertEquals("请选择收款账户", toast());
        // Row 2 of the account popup is a bank card.
        clickRow(popupAfter(draw, R.id.rl_bank).findViewById(R.id.recycler_view), 2);
        assertEquals("6222020200112233445", text(draw, R.id.tv_account));
        click(draw, R.id.tv_submit);
        assertEquals("请输入提现金额", toast());
        type(draw, R.id.et_price, "2150.21");
        click(draw, R.id.tv_submit);
        // One cent over the balance of 2150.2 is refused before anything is sent.
        assertEquals("提现金额超过可提现上限", toast());
        // settle() lets any late answer arrive, so the null check proves no result screen was
        // started.
        settle();
        assertNull(shadowOf(draw).getNextStartedActivity());
        type(draw, R.id.et_price, "12.345");
        // The field keeps two decimals by cutting, not rounding: "12.345" becomes "12.34", not
        // "12.35".
        assertEquals("12.34", text(draw, R.id.et_price));
        click(draw, R.id.tv_submit);
        WithDrawResultActivity result = follow(draw, WithDrawResultActivity.class);
        click(result, R.id.tv_right);
        RecyclerView rows = recordRows(follow(result, WithDrawRecodeActivity.class), 5);
        assertRow(rows, 0, "提现到银行卡", "12.34元", "处理中");
    }

    /** The records list, its filter popup (kind, state, dates) and a row's detail. */
    @Test
    public void recordsFilterAndDetail() {
        WithDrawActivity draw = withdrawScreen(login());
        click(draw, R.id.tv_right);
        WithDrawRecodeActivity records = follow(draw, WithDrawRecodeActivity.class);
        RecyclerView rows = recordRows(records, 4);
        // The seed records are listed with the processing bank withdrawal first and the paid
        // Alipay one last, at position 3.
        assertRow(rows, 0, "提现到银行卡", "400.0元", "处理中");
        assertRow(rows, 1, "提现到微信", "200.0元", "已拒绝");
        assertRow(rows, 3, "提现到支付宝", "500.0元", "提现成功");

        View pop = popupAfter(records, R.id.iv_switch);
        pop.findViewById(R.id.rb_refuse).performClick();
        pop.findViewById(R.id.tv_submit).performClick();
        rows = recordRows(records, 1);
        assertRow(rows, 0, "提现到微信", "200.0元", "已拒绝");
        pop = popupAfter(records, R.id.iv_switch);
        // Reopening the filter keeps the choice made last time, so tv_reset must clear it before a
        // new filter.
        assertTrue(((RadioButton) pop.findViewById(R.id.rb_refuse)).isChecked());
        pop.findViewById(R.id.tv_reset).performClick();
        pop.findViewById(R.id.rb_alipay).performClick();
        pop.findViewById(R.id.tv_submit).performClick();
        assertRow(recordRows(records, 1), 0, "提现到支付宝", "500.0元", "提现成功");

        pop = popupAfter(records, R.id.iv_switch);
        pop.findViewById(R.id.tv_reset).performClick();
        // A start date 10 days back leaves 2 of the 4 seed records.
        pickDate(pop, R.id.ll_startTime, -10);
        pop.findViewById(R.id.tv_submit).performClick();
        recordRows(records, 2);
        pop = popupAfter(records, R.id.iv_switch);
        // The start date is still set since nothing reset it; an end date 3 days back narrows it
        // to the refused record alone.
        pickDate(pop, R.id.ll_endTime, -3);
        pop.findViewById(R.id.tv_submit).performClick();
        assertRow(recordRows(records, 1), 0, "提现到微信", "200.0元", "已拒绝");
        clickRow((RecyclerView) records.findViewById(R.id.recycler_view), 0);
        WithdrawalDetailActivity refused = follow(records, WithdrawalDetailActivity.class);
        until(() -> text(refused, R.id.tv_title).equals("平台拒绝提现，金额已退回账户"));
        assertEquals("收款账户信息有误", text(refused, R.id.tv_refuse));
        // The payout type row is hidden on a refused withdrawal.
        assertEquals(View.GONE, refused.findViewById(R.id.rl_type).getVisibility());

        pop = popupAfter(records, R.id.iv_switch);
        pop.findViewById(R.id.tv_reset).performClick();
        pop.findViewById(R.id.tv_submit).performClick();
        clickRow(recordRows(records, 4), 3);
        WithdrawalDetailActivity paid = follow(records, WithdrawalDetailActivity.class);
        until(() -> text(paid, R.id.tv_title).equals("提现成功"));
        assertEquals("支付宝", text(paid, R.id.tv_type));
        assertEquals("wmy@example.com", text(paid, R.id.tv_account));
        assertEquals("500.0元", text(paid, R.id.tv_price));
        // The fee is 5 on 500, and the amount received is 500 − 5 = 495.
        assertEquals("5.0元", text(paid, R.id.tv_shouxu));
        assertEquals("495.0元", text(paid, R.id.tv_come_price));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.rl_come_time).getVisibility());
    }

    /** The records page by 20; scrolling to the end loads the next page; a filter then starts again from page 1. */
    @Test
    public void recordsLoadNextPage() throws Exception {
        WithDrawActivity draw = withdrawScreen(login());
        // 17 withdrawals of 1 are added, so the records total 4 + 17 = 21, one more than a page of
        // 20.
        for (int i = 0; i < 17; i++) {
            post("cash/createCashOrder", "{\"cash_money\":1,\"cash_to\":1,\"cash_pay_type\":2,\"real_name\":\"王明远\",\"cash_account\":\"wmy@example.com\"}");
        }
        click(draw, R.id.tv_right);
        WithDrawRecodeActivity records = follow(draw, WithDrawRecodeActivity.class);
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recycler_view);
        // getItemCount also counts the load-more footer, so more than 20 means the first page of
        // 20 records is in.
        until(() -> rows.getAdapter().getItemCount() > 20);
        // Scrolling to the footer at position 20 loads page 2, bringing the records to 21.
        rows.scrollToPosition(20);
        recordRows(records, 21);
        rows.scrollToPosition(21);
        until(() -> rows.findViewHolderForAdapterPosition(21) != null);
        // With all records loaded, the footer moves to position 21 and shows the no-more-data
        // text.
        assertEquals("没有更多数据", ((TextView) rows.findViewHolderForAdapterPosition(21).itemView).getText().toString());
        // The oldest seed record ends up last, below the 17 added ones.
        assertRow(rows, 20, "提现到支付宝", "500.0元", "提现成功");

        View pop = popupAfter(records, R.id.iv_switch);
        pop.findViewById(R.id.rb_refuse).performClick();
        pop.findViewById(R.id.tv_submit).performClick();
        // Applying a filter reloads from page 1, leaving only the one refused record.
        assertRow(recordRows(records, 1), 0, "提现到微信", "200.0元", "已拒绝");
    }

    /** The accounts list; adding a bank through the SMS code and the bank picker. */
    @Test
    public void addBankAccount() {
        ManagerAccountActivity manager = accountsScreen(login());
        assertEquals("帐号:wmy@example.com", text(manager, R.id.tv_alipay_account));
        assertEquals("帐号:wmy_wx", text(manager, R.id.tv_wx_account));
        // The list holds the bank cards; the Alipay and WeChat accounts have their own views above
        // it.
        assertRow((RecyclerView) manager.findViewById(R.id.recycler_view), 2, "招商银行", "帐号:6225880211223344", "王明远");
        click(manager, R.id.iv_bank_add);
        SendCodeActivity send = follow(manager, SendCodeActivity.class);
        assertEquals("添加银行卡", text(send, R.id.tvTopTitle));
        // The phone number is shown with its middle hidden: 13800138000 keeps its first 3 and last
        // 4 digits, giving 138****8000.
        assertEquals("138****8000", text(send, R.id.tv_mobile));
        click(send, R.id.tv_submit);
        assertEquals("请输入验证码", toast());
        click(send, R.id.tv_send_code);
        until(() -> "验证码发送成功，请注意查收".equals(toast()));
        // A leading "1" makes the code wrong; lastSmsCode reads the code the backend sent to that
        // number.
        type(send, R.id.et_code, "1" + server.lastSmsCode(PHONE));
        click(send, R.id.tv_submit);
        until(() -> "验证码错误".equals(toast()));
        type(send, R.id.et_code, server.lastSmsCode(PHONE));
        click(send, R.id.tv_submit);
        AddAccountActivity add = follow(send, AddAccountActivity.class);
        assertEquals("添加银行卡", text(add, R.id.tvTopTitle));
        // Fields are checked in order, name, then number, then bank, each submit stopping at the
        // first empty one.
        click(add, R.id.tv_submit);
        assertEquals("请输入姓名", toast());
        type(add, R.id.et_name, "王明远");
        click(add, R.id.tv_submit);
        assertEquals("请输入帐号", toast());
        type(add, R.id.et_number, "6216610200016587010");
        click(add, R.id.tv_submit);
        assertEquals("请选择开户银行", toast());
        View pop = popupAfter(add, R.id.ll_bank);
        // Confirming the bank picker with no row chosen only repeats the prompt.
        pop.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择开户银行", toast());
        clickRow(pop.findViewById(R.id.recycler_view), 2);
        pop.findViewById(R.id.tv_submit).performClick();
        assertEquals("中国银行", text(add, R.id.tv_bank));
        click(add, R.id.tv_submit);
        until(() -> "帐号添加成功".equals(toast()) && add.isFinishing());
        // The accounts screen loads again on resume, so the new card shows up as its fourth row.
        resume(manager);
        RecyclerView banks = (RecyclerView) manager.findViewById(R.id.recycler_view);
        until(() -> banks.getAdapter().getItemCount() == 4);
        assertRow(banks, 3, "中国银行", "帐号:6216610200016587010", "王明远");
    }

    /** Edit mode, select and delete after the confirm; then a WeChat account is added again. */
    @Test
    public void deleteAccountsThenAddWeChat() {
        ManagerAccountActivity manager = accountsScreen(login());
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.recycler_view);
        // tv_right switches to edit mode; its text then turns to 完成 until the deletion ends it.
        click(manager, R.id.tv_right);
        assertEquals("完成", text(manager, R.id.tv_right));
        Dialog shown = ShadowDialog.getLatestDialog();
        click(manager, R.id.tv_delete);
        assertEquals("请选择要删除的帐号", toast());
        // With nothing selected no confirm dialog is shown: the latest dialog is still the one
        // from before.
        assertEquals(shown, ShadowDialog.getLatestDialog());
        // Selects the WeChat account and the list's row 1 together for one deletion.
        click(manager, R.id.ll_wx);
        clickRow(list, 1);
        click(manager, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        settle();
        // Cancelling deletes nothing; settle() lets any answer arrive before the count of 3 is
        // checked.
        assertEquals(3, list.getAdapter().getItemCount());
        click(manager, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Both selected accounts go: the list drops to 2, row 2 moves up to row 1, and the WeChat
        // add button appears.
        until(() -> "删除账户成功".equals(toast()) && list.getAdapter().getItemCount() == 2);
        assertRow(list, 1, "招商银行", "帐号:6225880211223344", "王明远");
        assertEquals(View.VISIBLE, manager.findViewById(R.id.iv_wx_add).getVisibility());
        assertEquals("编辑", text(manager, R.id.tv_right));

        click(manager, R.id.iv_wx_add);
        SendCodeActivity send = follow(manager, SendCodeActivity.class);
        assertEquals("添加微信号", text(send, R.id.tvTopTitle));
        click(send, R.id.tv_send_code);
        // Sending the code is asynchronous, so the test waits until the backend has recorded one.
        until(() -> server.lastSmsCode(PHONE) != null);
        type(send, R.id.et_code, server.lastSmsCode(PHONE));
        click(send, R.id.tv_submit);
        AddAccountActivity add = follow(send, AddAccountActivity.class);
        // The bank picker is hidden when a WeChat account is added.
        assertEquals(View.GONE, add.findViewById(R.id.ll_bank).getVisibility());
        type(add, R.id.et_name, "王明远");
        type(add, R.id.et_number, "wmy_new");
        click(add, R.id.tv_submit);
        until(() -> "帐号添加成功".equals(toast()) && add.isFinishing());
        resume(manager);
        until(() -> "帐号:wmy_new".equals(text(manager, R.id.tv_wx_account)));
    }

    /**
     * Waits for the seed balance on the Mine tab before opening the withdrawal screen from it.
     */
    private static WithDrawActivity withdrawScreen(MainActivity main) {
        View mine = fragment(main, MineFragment.class).getView();
        until(() -> "2150.2元".equals(((TextView) mine.findViewById(R.id.tv_cash)).getText().toString()));
        mine.findViewById(R.id.rl_income).performClick();
        return follow(main, WithDrawActivity.class);
    }

    private static ManagerAccountActivity accountsScreen(MainActivity main) {
        View mine = fragment(main, MineFragment.class).getView();
        // Waits until the user's phone number is saved in preferences before going through
        // settings to the accounts screen.
        until(() -> !PrefNormalUtils.getInstance(main).getString("user_telephone", "").isEmpty());
        mine.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        click(setting, R.id.rl_account);
        ManagerAccountActivity manager = follow(setting, ManagerAccountActivity.class);
        // tv_right turning visible is taken as the sign that the accounts have loaded.
        until(() -> manager.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        return manager;
    }

    /**
     * Counts the adapter's data, not getItemCount, so footers and headers do not count toward the
     * records.
     */
    private static RecyclerView recordRows(Activity records, int count) {
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recycler_view);
        until(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == count);
        return rows;
    }

    /**
     * Scrolls the row in and runs the looper so it is bound, then checks that each given text
     * appears as the whole text of one of the row's TextViews.
     */
    private static void assertRow(RecyclerView list, int position, String... texts) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder all = new StringBuilder();
        collect(row, all);
        for (String t : texts) {
            // The | on each side makes a match whole: "200.0元" cannot match within "|1200.0元|".
            assertTrue(all + " lacks " + t, all.toString().contains("|" + t + "|"));
        }
    }

    /**
     * Walks the view tree depth first, writing each TextView's text between | marks; other leaf
     * views add nothing.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append('|').append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * The PopupWindow shown last anywhere in the application, not only in one activity.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Compares against the popup that was latest before the click, so a window shown earlier
     * cannot be taken for the one this click opens.
     */
    private static View popupAfter(Activity activity, int id) {
        PopupWindow before = latestPopup();
        click(activity, id);
        until(() -> latestPopup() != before && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    /**
     * Picks today plus days (negative means past) in the date dialog the given view opens; e.g.
     * -10 sets the date ten days back, and Calendar.add carries over month and year ends.
     */
    private static void pickDate(View pop, int id, int days) {
        pop.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar months start at 0, which is also what updateDate takes, so the month passes
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs so the app's date listener handles the confirmed date before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
