/*
 * Robolectric tests for the Mine tab and the screens it opens: ratings, fans, price and online
 * status, profile editing with picture and certificate uploads, and service items. Each test logs
 * in through AppTest, waits for server data, then drives views by id and reads back toasts,
 * popups, started intents and the profile stored in preferences. Child screens launched for a
 * result are built by hand from the captured intent, and their result is handed back with
 * receiveResult. Tests that need other data call reseed before login, which restarts the shared
 * backend from an altered copy of the seed file. Because login reads from that server, the order
 * matters.
 */
package com.quatenor.consulting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.quatenor.consulting.activity.AddCertificateActivity;
import com.quatenor.consulting.activity.CertificateActivity;
import com.quatenor.consulting.activity.CommentActivity;
import com.quatenor.consulting.activity.FansListActivity;
import com.quatenor.consulting.activity.HistoryAskActivity;
import com.quatenor.consulting.activity.MainActivity;
import com.quatenor.consulting.activity.MessageCountActivity;
import com.quatenor.consulting.activity.NewSchedulingActivity;
import com.quatenor.consulting.activity.PersonalActivity;
import com.quatenor.consulting.activity.PreviewActivity;
import com.quatenor.consulting.activity.PriceActivity;
import com.quatenor.consulting.activity.ServiceInfoActivity;
import com.quatenor.consulting.activity.ServiceItemActivity;
import com.quatenor.consulting.activity.SettingActivity;
import com.quatenor.consulting.activity.WithDrawActivity;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.entity.AnchorServiceBean;
import com.quatenor.consulting.entity.CommentBean;
import com.quatenor.consulting.fragment.MineFragment;
import com.quatenor.consulting.utils.PrefNormalUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, until, follow, click, type, text, rows, row, popup, toast, settle, resume and the shared
 * server field all come from AppTest.
 */
public class ProfileJobsTest extends AppTest {

    /** The Mine tab shows the profile figures and each row opens its screen. */
    @Test
    public void mineTabShowsProfileAndOpensEachRow() {
        MainActivity main = login();
        View mine = mineTab(main);
        // These figures are the unchanged seed's. Tests that call reseed start from other data and
        // assert other values.
        assertEquals("倾听每一个成长的烦恼", text(mine, R.id.tv_book));
        assertEquals("情绪管理,亲子关系", text(mine, R.id.tv_info));
        assertEquals("19", text(mine, R.id.tv_good));
        assertEquals("24", text(mine, R.id.tv_ask));
        assertEquals("23", text(mine, R.id.tv_fans));
        assertEquals("2150.2元", text(mine, R.id.tv_cash));
        assertEquals("在线", text(mine, R.id.tv_price));
        assertEquals("4", text(mine, R.id.tv_count));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_count).getVisibility());
        // The Intent that opens returns exposes the extra the income row sends. Its double "data"
        // carries the 2150.2 shown in tv_cash, and the delta of 0.001 absorbs floating-point
        // rounding.
        assertEquals(2150.2, opens(main, mine, R.id.rl_income, WithDrawActivity.class).getDoubleExtra("data", 0), 0.001);
        // Each opens call only checks the class name of the next started activity. None of these
        // screens is built, so each click is checked in isolation.
        opens(main, mine, R.id.rl_service_item, ServiceItemActivity.class);
        opens(main, mine, R.id.rl_onetoone, PriceActivity.class);
        opens(main, mine, R.id.ll_comment, CommentActivity.class);
        opens(main, mine, R.id.ll_ask, HistoryAskActivity.class);
        opens(main, mine, R.id.ll_fans, FansListActivity.class);
        opens(main, mine, R.id.iv_edit, PersonalActivity.class);
        opens(main, mine, R.id.rl_setting, SettingActivity.class);
        opens(main, mine, R.id.rl_msg, MessageCountActivity.class);
    }

    /** Ratings show their counts, kinds and pages; a reply shows on its rating. */
    @Test
    public void ratingsCountsKindsPagesAndReply() {
        MainActivity main = login();
        View mine = mineTab(main);
        mine.findViewById(R.id.ll_comment).performClick();
        CommentActivity ratings = follow(main, CommentActivity.class);
        RecyclerView list = (RecyclerView) ratings.findViewById(R.id.recycler_view);
        // The first load yields 20 rows out of the 22 ratings. Waiting on tv_count as well ensures
        // the header figures have arrived before they are asserted.
        until(() -> rows(list) == 20 && text(ratings, R.id.tv_count).length() > 0);
        assertEquals("共22人评价", text(ratings, R.id.tv_count));
        assertEquals("全部(22)", text(ratings, R.id.rb_all));
        assertEquals("好评(19)", text(ratings, R.id.rb_good));
        assertEquals("差评(3)", text(ratings, R.id.rb_bad));
        // Scrolling to the last adapter position triggers loading of the next page, which brings
        // the two remaining ratings (20 + 2 = 22).
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> rows(list) == 22);
        // The kind radio buttons are found inside the view of row 0. After choosing the bad
        // filter, the 3 rows left must each carry a star below 3.
        row(list, 0).findViewById(R.id.rb_bad).performClick();
        until(() -> rows(list) == 3);
        for (Object c : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            assertTrue(((CommentBean) c).getStar() < 3);
        }
        row(list, 0).findViewById(R.id.rb_good).performClick();
        // Switching to the good filter gives 19 rows, and 19 + 3 matches the total of 22.
        until(() -> rows(list) == 19);

        // Row 1 of the good-filtered list is used. The reply assertions below keep reading that
        // same row.
        row(list, 1).findViewById(R.id.tv_replay).performClick();
        View pop = popup();
        // The toast count is taken before the empty reply. After the click and settle it must be
        // exactly one higher, so the empty reply produces only its own warning and no later toast.
        int shown = ShadowToast.shownToastCount();
        pop.findViewById(R.id.tv_replay).performClick();
        assertEquals("请输入回复内容", toast());
        settle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        ((TextView) pop.findViewById(R.id.et_comment)).setText("谢谢您的认可");
        pop.findViewById(R.id.tv_replay).performClick();
        // The reply appears on the rating with its fixed prefix. Afterwards the row's reply button
        // is hidden, so a rating takes one reply.
        until(() -> "我的回复：谢谢您的认可".equals(text(row(list, 1), R.id.tv_back)));
        assertEquals("回复成功", toast());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_replay).getVisibility());
    }

    /** The fans list pages through all fans. */
    @Test
    public void fansListPages() {
        MainActivity main = login();
        mineTab(main).findViewById(R.id.ll_fans).performClick();
        FansListActivity fans = follow(main, FansListActivity.class);
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.recycler_view);
        // The first page holds 20 of the 23 fans, and scrolling to the end fetches the last 3.
        until(() -> rows(list) == 20);
        assertEquals("李晓", text(row(list, 0), R.id.tv_name));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> rows(list) == 23);
        // Settling and asserting 23 again shows that no further page adds rows once the end is
        // reached. Index 23, one past the data, is the end-of-list footer text view.
        settle();
        assertEquals(23, rows(list));
        assertEquals("没有更多数据", ((TextView) row(list, 23)).getText().toString());
    }

    /** With no fans the list shows its empty view. */
    @Test
    public void fansListEmpty() throws Exception {
        // The fans array is emptied before login, so the list request returns nothing.
        reseed(seed -> seed.add("fans", new JsonArray()));
        MainActivity main = login();
        mineTab(main).findViewById(R.id.ll_fans).performClick();
        FansListActivity fans = follow(main, FansListActivity.class);
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.recycler_view);
        // The test waits for the loading dialog to close instead of a row count, because the
        // expected count is zero. The only child left is the empty view.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list.getChildCount());
        assertEquals("暂无数据", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(0, rows(list));
    }

    /** Status popup switches offline; the edit screen changes the price; the Mine tab then shows them. */
    @Test
    public void priceStatusAndChangedPrice() {
        MainActivity main = login();
        View mine = mineTab(main);
        mine.findViewById(R.id.rl_onetoone).performClick();
        PriceActivity price = follow(main, PriceActivity.class);
        // The stored price 2 and the online status are read from the server when the screen opens.
        assertEquals("2", text(price, R.id.et_price));
        assertEquals("在线", text(price, R.id.tv_price));
        click(price, R.id.rl_state);
        // Choosing the offline entry in the status popup sends the change. The label updates only
        // after the answer arrives, so the test waits with until.
        popup().findViewById(R.id.tv_unline).performClick();
        until(() -> "离线".equals(text(price, R.id.tv_price)));
        assertEquals("状态修改成功", toast());

        click(price, R.id.iv_edit);
        // Robolectric records but does not create the activity started for a result. The edit
        // screen is therefore built from that intent, which must carry isUpdate=true to show
        // tv_cancel.
        Intent editIntent = shadowOf(price).getNextStartedActivityForResult().intent;
        assertTrue(editIntent.getBooleanExtra("isUpdate", false));
        PriceActivity edit = Robolectric.buildActivity(PriceActivity.class, editIntent).setup().get();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_cancel).getVisibility());
        // With the price field empty, submitting is refused locally with the amount prompt.
        refused(edit, "请输入金额");
        type(edit, R.id.et_price, "3.5");
        click(edit, R.id.tv_submit);
        until(edit::isFinishing);
        assertEquals("修改金额成功", toast());
        // The edit screen's result code and intent are passed back to the first screen, which then
        // shows the new price 3.5 without reloading.
        shadowOf(price).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("3.5", text(price, R.id.et_price));

        // Resuming MainActivity makes the Mine tab refresh, so it picks up the offline status. A
        // fresh PriceActivity then reads 3.5 back from the server.
        resume(main);
        until(() -> "离线".equals(text(mine, R.id.tv_price)));
        mine.findViewById(R.id.rl_onetoone).performClick();
        assertEquals("3.5", text(follow(main, PriceActivity.class), R.id.et_price));
    }

    /** A first price: the server's refusal shows, then it is set and the Mine tab shows the status. */
    @Test
    public void firstPriceRefusedThenSet() throws Exception {
        // A blank call_price means no price is set. The Mine tab shows the not-set text and
        // PriceActivity hides the status row.
        reseed(seed -> seed.getAsJsonObject("account").addProperty("call_price", ""));
        MainActivity main = login();
        View mine = mineTab(main);
        assertEquals("未设置收费标准", text(mine, R.id.tv_price));
        mine.findViewById(R.id.rl_onetoone).performClick();
        PriceActivity price = follow(main, PriceActivity.class);
        assertEquals(View.GONE, price.findViewById(R.id.ll_state).getVisibility());
        // The amount 0 is sent and refused by the server. Its message is awaited with until and
        // the screen stays open, unlike the local check in refused.
        type(price, R.id.et_price, "0");
        click(price, R.id.tv_submit);
        until(() -> "请输入正确的金额".equals(toast()));
        assertFalse(price.isFinishing());
        type(price, R.id.et_price, "5");
        click(price, R.id.tv_submit);
        // With 5 the price is set and the screen finishes. After resume, the Mine tab switches
        // from the not-set text to online.
        until(price::isFinishing);
        assertEquals("设置金额成功", toast());
        resume(main);
        until(() -> "在线".equals(text(mine, R.id.tv_price)));
    }

    /** Sex, three tags, head and background pictures and certificates are edited; submit uploads and saves. */
    @Test
    public void editProfileUploadsPicturesAndSaves() throws Exception {
        MainActivity main = login();
        View mine = mineTab(main);
        mine.findViewById(R.id.iv_edit).performClick();
        PersonalActivity edit = follow(main, PersonalActivity.class);
        assertEquals("王明远", text(edit, R.id.et_name));
        assertEquals("倾听每一个成长的烦恼", text(edit, R.id.et_note));
        assertEquals("男", text(edit, R.id.tv_sex));
        assertEquals("情绪管理,亲子关系", text(edit, R.id.tv_tag));
        assertEquals("国家二级心理咨询师", text(edit, R.id.tv_certifcate));
        click(edit, R.id.tv_sex);
        // Item 1 of the sex dialog shows as the second option. It is stored as sex 2, which the
        // saved profile confirms below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(edit, R.id.tv_sex));

        click(edit, R.id.tv_tag);
        // The tag popup lists 6 tags. Selecting rows 0 to 2 reaches the limit of three.
        RecyclerView tags = popupList(6);
        for (int i = 0; i < 3; i++) {
            clickRow(tags, i);
        }
        // A fourth tag is rejected with the limit toast and its checkbox stays unchecked.
        clickRow(tags, 3);
        assertEquals("最多可选择三个标签", toast());
        assertFalse(((CheckBox) row(tags, 3).findViewById(R.id.cb_check)).isChecked());
        // Unchecking row 0 frees a place for row 3. The submitted text then lists the three kept
        // tags joined by commas.
        clickRow(tags, 0);
        clickRow(tags, 3);
        popup().findViewById(R.id.tv_submit).performClick();
        assertEquals("亲子关系,学习辅导,婚姻家庭", text(edit, R.id.tv_tag));

        // The head picture file is kept so its bytes can be compared with what the server stores.
        File head = picture("head");
        click(edit, R.id.ll_photo);
        choose(edit, head);
        click(edit, R.id.ll_bg);
        choose(edit, picture("bg"));

        click(edit, R.id.ll_certificate);
        Intent certIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        // CertificateActivity is built from the captured intent, like every screen launched for a
        // result here.
        CertificateActivity certs = Robolectric.buildActivity(CertificateActivity.class, certIntent).setup().get();
        RecyclerView certList = (RecyclerView) certs.findViewById(R.id.recycler_view);
        clickRow(certList, 0);
        // Tapping the only existing certificate opens a preview whose title counts "1/1".
        assertEquals("1/1", text(follow(certs, PreviewActivity.class), R.id.picture_title));
        // After adding one certificate there are 2 rows. Deleting row 0, the seeded one, leaves
        // only the new certificate.
        addCertificate(certs, "家庭教育指导师");
        assertEquals(2, rows(certList));
        row(certList, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, rows(certList));
        // Handing the certificate result back replaces the profile's certificate text with the
        // remaining name.
        submitCertificates(edit, certIntent, certs);
        assertEquals("家庭教育指导师", text(edit, R.id.tv_certifcate));

        type(edit, R.id.et_name, "王明远老师");
        click(edit, R.id.tv_submit);
        until(edit::isFinishing);
        assertEquals("修改个人信息成功", toast());
        resume(main);
        until(() -> "王明远老师".equals(text(mine, R.id.tv_name)));
        assertEquals("亲子关系,学习辅导,婚姻家庭", text(mine, R.id.tv_info));
        // After the save, the profile is read back from the preference key "persion_info" as an
        // AnchorInfoBean.
        AnchorInfoBean saved = PrefNormalUtils.getInstance(main).getJsonBean("persion_info", AnchorInfoBean.class);
        assertEquals(2, saved.getSex());
        // Uploaded pictures are served under the api.server system property plus "/files/".
        // Fetching the head URL must return the exact bytes written by picture.
        String files = System.getProperty("api.server") + "/files/";
        assertTrue(saved.getHead_pic().startsWith(files) && saved.getBg_pic().startsWith(files));
        assertTrue(Arrays.equals(Files.readAllBytes(head.toPath()), fetch(saved.getHead_pic())));
        assertEquals(1, saved.getLicenses().size());
        assertEquals("家庭教育指导师", saved.getLicenses().get(0).getLicense_name());
        // The stored licence picture path starts with the certificate name under the files prefix.
        assertTrue(saved.getLicenses().get(0).getLicense_pic().startsWith(files + "家庭教育指导师"));
    }

    /** A change without new pictures or certificates is saved without uploads, keeping tags and certificates. */
    @Test
    public void editProfileWithoutUploads() {
        MainActivity main = login();
        View mine = mineTab(main);
        // The head URL is captured before editing so the test can show that a save with no new
        // picture keeps it.
        String head = PrefNormalUtils.getInstance(main).getJsonBean("persion_info", AnchorInfoBean.class).getHead_pic();
        mine.findViewById(R.id.iv_edit).performClick();
        PersonalActivity edit = follow(main, PersonalActivity.class);
        type(edit, R.id.et_note, "陪伴孩子成长");
        click(edit, R.id.tv_submit);
        until(edit::isFinishing);
        assertEquals("修改个人信息成功", toast());
        resume(main);
        until(() -> "陪伴孩子成长".equals(text(mine, R.id.tv_book)));
        assertEquals("情绪管理,亲子关系", text(mine, R.id.tv_info));
        AnchorInfoBean saved = PrefNormalUtils.getInstance(main).getJsonBean("persion_info", AnchorInfoBean.class);
        // Tags and certificates were not touched on the edit screen, yet they are still present
        // after the save.
        assertEquals(head, saved.getHead_pic());
        assertEquals("国家二级心理咨询师", saved.getLicenses().get(0).getLicense_name());
    }

    /** On an empty profile each missing field gives its toast and nothing is sent. */
    @Test
    public void editProfileChecks() throws Exception {
        // Blanking the pictures, texts and tags and emptying licenses leaves a profile that fails
        // every submit check.
        reseed(seed -> {
            JsonObject account = seed.getAsJsonObject("account");
            for (String k : new String[]{"head_pic", "bg_pic", "signature", "introduce", "tag_id"}) {
                account.addProperty(k, "");
            }
            account.add("licenses", new JsonArray());
        });
        MainActivity main = login();
        mineTab(main).findViewById(R.id.iv_edit).performClick();
        PersonalActivity edit = follow(main, PersonalActivity.class);
        // The name is cleared as well. Each following refused call then fills in the field named
        // by the previous toast, which traces the order of the submit checks.
        type(edit, R.id.et_name, "");
        refused(edit, "请选择头像");
        click(edit, R.id.ll_photo);
        choose(edit, picture("head"));
        refused(edit, "请输入姓名");
        type(edit, R.id.et_name, "王明远");
        refused(edit, "请选择标签");
        click(edit, R.id.tv_tag);
        RecyclerView tags = popupList(6);
        popup().findViewById(R.id.tv_submit).performClick();
        // Submitting the tag popup with nothing selected only toasts. One tag is then selected and
        // submitted.
        assertEquals("请选择至少项目", toast());
        clickRow(tags, 0);
        popup().findViewById(R.id.tv_submit).performClick();
        refused(edit, "请输入个性签名");
        type(edit, R.id.et_note, "用心倾听");
        refused(edit, "请添加从业资质");
        click(edit, R.id.ll_certificate);
        Intent certIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        CertificateActivity certs = Robolectric.buildActivity(CertificateActivity.class, certIntent).setup().get();
        // The certificate screen refuses its own submit while it holds no certificates.
        refused(certs, "请添加证书");
        addCertificate(certs, "心理咨询师");
        submitCertificates(edit, certIntent, certs);
        refused(edit, "请输入个人简介");
        type(edit, R.id.et_intro, "十年咨询经验");
        // With every other field filled, the expected refusal is the head-picture toast again.
        refused(edit, "请选择头像");
    }

    /** An item is added, changed, disabled, enabled and deleted; the list and the schedule popup follow. */
    @Test
    public void serviceItemAddChangeDisableDelete() {
        MainActivity main = login();
        mineTab(main).findViewById(R.id.rl_service_item).performClick();
        ServiceItemActivity items = follow(main, ServiceItemActivity.class);
        RecyclerView list = (RecyclerView) items.findViewById(R.id.recycler_view);
        // The seed has 3 service items. tv_right opens ServiceInfoActivity in add mode, where the
        // enable/disable control tv_state is hidden.
        until(() -> rows(list) == 3);
        click(items, R.id.tv_right);
        ServiceInfoActivity add = follow(items, ServiceInfoActivity.class);
        RecyclerView prices = (RecyclerView) add.findViewById(R.id.recycler_price);
        // The price list always has 3 rows. It must be loaded before the refused checks reach the
        // price step.
        until(() -> rows(prices) == 3);
        assertEquals(View.GONE, add.findViewById(R.id.tv_state).getVisibility());
        refused(add, "请输入项目名称");
        type(add, R.id.et_name, "考前减压");
        refused(add, "请选择项目类型");
        click(add, R.id.tv_type);
        // Row 2 of the 6-entry type popup is chosen, and its name shows in tv_type.
        clickRow(popupList(6), 2);
        assertEquals("学习辅导", text(add, R.id.tv_type));
        refused(add, "请输入项目介绍");
        type(add, R.id.et_intro, "缓解考试焦虑");
        refused(add, "请设置价格");
        ((TextView) row(prices, 1).findViewById(R.id.et_price)).setText("300");
        assertTrue(((CheckBox) row(prices, 1).findViewById(R.id.cb_check)).isChecked());
        click(add, R.id.tv_submit);
        until(add::isFinishing);
        assertEquals("服务项目添加成功", toast());
        resume(items);
        until(() -> rows(list) == 4);
        // The new item is appended as the fourth row, index 3.
        assertEquals("考前减压", text(row(list, 3), R.id.tv_name));

        ServiceInfoActivity change = open(items, list, 3);
        assertEquals("学习辅导", text(change, R.id.tv_type));
        assertEquals("缓解考试焦虑", text(change, R.id.et_intro));
        RecyclerView changePrices = (RecyclerView) change.findViewById(R.id.recycler_price);
        assertEquals("300", text(row(changePrices, 1), R.id.et_price));
        // Reopening shows row 0 unchecked, because only row 1 was given a price when the item was
        // added.
        assertFalse(((CheckBox) row(changePrices, 0).findViewById(R.id.cb_check)).isChecked());
        type(change, R.id.et_name, "考前心理减压");
        ((TextView) row(changePrices, 0).findViewById(R.id.et_price)).setText("160");
        click(change, R.id.tv_submit);
        until(change::isFinishing);
        assertEquals("服务项目修改成功", toast());
        resume(items);
        until(() -> "考前心理减压".equals(text(row(list, 3), R.id.tv_name)));
        // The schedule popup lists the renamed item, so items are read from the server rather than
        // cached.
        assertEquals(Arrays.asList("情绪疏导", "亲子沟通", "学业压力", "考前心理减压"), scheduleItems());

        ServiceInfoActivity state = open(items, list, 3);
        RecyclerView statePrices = (RecyclerView) state.findViewById(R.id.recycler_price);
        assertEquals("160", text(row(statePrices, 0), R.id.et_price));
        assertEquals("300", text(row(statePrices, 1), R.id.et_price));
        // The control reads "禁用" while the item is enabled. Clicking flips it, and the server's
        // state is confirmed by opening the item again from the list.
        assertEquals("禁用", text(state, R.id.tv_state));
        click(state, R.id.tv_state);
        until(() -> "启用".equals(text(state, R.id.tv_state)));
        assertEquals("启用", text(open(items, list, 3), R.id.tv_state));
        click(state, R.id.tv_state);
        until(() -> "禁用".equals(text(state, R.id.tv_state)));

        // The delete icon asks for confirmation. The item goes only after dialog_ok, and it then
        // disappears from both the list and the schedule popup.
        click(state, R.id.iv_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        until(state::isFinishing);
        assertEquals("服务项目删除成功", toast());
        resume(items);
        until(() -> rows(list) == 3);
        assertEquals(Arrays.asList("情绪疏导", "亲子沟通", "学业压力"), scheduleItems());
    }

    /** Opens the Mine tab (third) and waits for the profile. */
    private static View mineTab(MainActivity main) {
        ((TabLayout) ReflectionHelpers.getField(main, "mTabLayout")).getTabAt(2).select();
        // The Mine fragment's view is taken after tab 2 is selected. Waiting for the seeded name
        // ensures the profile request has filled the views before callers read them.
        View mine = fragment(main, MineFragment.class).getView();
        until(() -> "王明远".equals(text(mine, R.id.tv_name)));
        return mine;
    }

    /** Adds a certificate through AddCertificateActivity (name and picture, each checked first). */
    private static void addCertificate(CertificateActivity certs, String name) throws Exception {
        // Each refused call checks that a missing name or picture is caught before the screen
        // finishes. Submitting with both present finishes it at once.
        click(certs, R.id.tv_right);
        Intent addIntent = shadowOf(certs).getNextStartedActivityForResult().intent;
        AddCertificateActivity add = Robolectric.buildActivity(AddCertificateActivity.class, addIntent).setup().get();
        refused(add, "请输入证书名称");
        type(add, R.id.et_name, name);
        refused(add, "请选择证书图片");
        click(add, R.id.iv_image);
        choose(add, picture("license"));
        click(add, R.id.tv_submit);
        assertTrue(add.isFinishing());
        // The add screen's result goes to the certificate list. This is what adds the row that
        // callers count.
        shadowOf(certs).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /** Submits the certificate screen and hands its result back to the profile screen. */
    private static void submitCertificates(PersonalActivity edit, Intent certIntent, CertificateActivity certs) {
        click(certs, R.id.tv_submit);
        assertTrue(certs.isFinishing());
        // The certificate screen must finish on submit before its result can be returned to the
        // profile screen.
        shadowOf(edit).receiveResult(certIntent, shadowOf(certs).getResultCode(), shadowOf(certs).getResultIntent());
    }

    /** Opens the item at that row in ServiceInfoActivity and waits for its record. */
    private static ServiceInfoActivity open(ServiceItemActivity items, RecyclerView list, int position) {
        clickRow(list, position);
        ServiceInfoActivity info = follow(items, ServiceInfoActivity.class);
        RecyclerView prices = (RecyclerView) info.findViewById(R.id.recycler_price);
        // The record is complete once tv_type is filled and the 3 price rows are bound. Callers
        // then read prices and state right away.
        until(() -> text(info, R.id.tv_type).length() > 0 && rows(prices) == 3);
        return info;
    }

    /** The item names the new-schedule screen's item popup lists. */
    private static List<String> scheduleItems() {
        // The current popup is noted first so the wait below accepts only the popup opened by this
        // click, not an earlier one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A fresh NewSchedulingActivity is built each time, so the item list reflects the server's
        // state at that moment.
        NewSchedulingActivity schedule = Robolectric.buildActivity(NewSchedulingActivity.class).setup().get();
        click(schedule, R.id.rl_project);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) popup().findViewById(R.id.recycler_view)).getAdapter()).getData()) {
            names.add(((AnchorServiceBean) item).getItem_name());
        }
        return names;
    }

    /** The list in the popup just shown, once it holds that many rows. */
    private static RecyclerView popupList(int count) {
        // A one-element array lets the lambda keep the list it finds. The && chain stops at the
        // first missing piece, so a popup without a list or adapter never reaches rows.
        RecyclerView[] list = new RecyclerView[1];
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && (list[0] = (RecyclerView) popup().findViewById(R.id.recycler_view)) != null
                && list[0].getAdapter() != null && rows(list[0]) == count);
        return list[0];
    }

    /** The submit button shows the check's toast; nothing is sent and the screen stays. */
    private static void refused(Activity screen, String message) {
        // The click's toast must be the given message. The count is read after that toast, and
        // settling must not raise it, so no second toast, such as one from a server answer,
        // follows.
        click(screen, R.id.tv_submit);
        assertEquals(message, toast());
        int shown = ShadowToast.shownToastCount();
        settle();
        assertEquals(shown, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }

    /** The device's picture chooser, opened for CHOOSE_REQUEST, answers with that file. */
    private static void choose(Activity screen, File picture) {
        // The chooser must be a GET_CONTENT intent with PictureConfig.CHOOSE_REQUEST. It is
        // answered with RESULT_OK and a file Uri, as a picked image would be.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        assertEquals(PictureConfig.CHOOSE_REQUEST, chooser.requestCode);
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Writes an 8x8 RGB PNG to a temp file. Pixel (1,1) takes the name's hashCode as its colour,
     * so "head", "bg" and "license" normally produce different bytes.
     */
    private static File picture(String name) throws Exception {
        File file = File.createTempFile(name + "_", ".png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, name.hashCode());
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Performs a blocking OkHttp GET and returns the whole response body. It is used to compare an
     * uploaded picture with its source file.
     */
    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /**
     * Clicks the view, runs pending main-looper tasks so the start is recorded, then checks that
     * the next started activity is of the given class.
     */
    private static Intent opens(Activity from, View root, int id, Class<?> type) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Restarts the backend from the seed with a change. */
    private static void reseed(Consumer<JsonObject> change) throws Exception {
        // The change is always applied to a freshly parsed copy of stubs/server/seed.json, so
        // changes from earlier tests do not carry over.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        Path changed = Files.createTempFile("seed", ".json");
        Files.write(changed, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The server is restarted on the same port, so the app's configured address still reaches
        // it.
        int port = server.port();
        server.stop();
        // The backend.seed property is set only while the server starts and is cleared in finally.
        // Later starts, or a start that throws, therefore do not keep the altered seed.
        System.setProperty("backend.seed", changed.toString());
        try {
            server = BackendServer.start(port);
        } finally {
            System.clearProperty("backend.seed");
        }
    }
}
