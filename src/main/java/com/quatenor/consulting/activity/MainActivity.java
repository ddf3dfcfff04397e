/*
 * Hosts three fragments in a ViewPager linked to a TabLayout, and gives each tab a custom view
 * with a title, an icon and a badge text. init builds the pager, tabs and icons, then asks for
 * runtime permissions. The static logout and start methods relaunch this activity with
 * CLEAR_TOP|SINGLE_TOP, so a running instance gets onNewIntent, and parseIntent acts on its
 * extras: the quit extra logs out to the login screen, and the AV chat extra reopens the call
 * screen. A type-4 bus event jumps to the second page, and back must be pressed twice within 1.5 s
 * to finish.
 */
package com.quatenor.consulting.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.MyPagerAdapter;
import com.quatenor.consulting.audio.LogoutHelper;
import com.quatenor.consulting.audio.preference.Preferences;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.fragment.HomeFragment;
import com.quatenor.consulting.fragment.MineFragment;
import com.quatenor.consulting.fragment.OrderFragment;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BasePActivity {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private MyPagerAdapter myPagerAdapter;
    // 此数组视实际情况而定
    private int[] tabIcons = {
            R.drawable.select_tab_home,
            R.drawable.select_tab_order,
            R.drawable.select_tab_me

    };

    /**
     * Filled in init before the adapter and tab views are made; getTabView reads it by position.
     */
    private List<String> mTitles;
    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    /**
     * Static, so the flag is shared by every instance; the first back press sets it and a timer
     * clears it.
     */
    private static boolean isExit = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    private void init() {
        Utils.immerse(this);
        ButterKnife.bind(this);
        // Insertion order fixes the page indices: onEvent relies on page 1 and setMessageBrade
        // relies on tab 2.
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new OrderFragment());
        list.add(new MineFragment());

        mTitles = new ArrayList<>();
        mTitles.add("首页");
        mTitles.add("预约");
        mTitles.add("我的");
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), list, mTitles);
        mViewPager.setAdapter(myPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the custom tab views can only be
        // attached after this call.
        mTabLayout.setupWithViewPager(mViewPager, true);
        setupTabIcons();
        // A limit of 3 with only three pages keeps every fragment alive instead of recreating them
        // on swipe.
        mViewPager.setOffscreenPageLimit(3);

        // RxPermissions emits one Boolean, which is true only if every listed permission is
        // granted.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {

                        }
                    }
                });

    }

    private void setupTabIcons() {
        // Assumes exactly three tabs exist; getTabAt returns null for a missing index.
        mTabLayout.getTabAt(0).setCustomView(getTabView(0));
        mTabLayout.getTabAt(1).setCustomView(getTabView(1));
        mTabLayout.getTabAt(2).setCustomView(getTabView(2));
    }

    public View getTabView(int position) {
        // Each tab gets a fresh inflated view; besides name and icon it holds tv_text, which
        // setMessageBrade later uses as the badge.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.iv_tab_name);
        textView.setText(mTitles.get(position));
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        imageView.setImageResource(tabIcons[position]);
        return view;
    }

    /**
     * parseIntent only checks that EXTRA_APP_QUIT is present, so the quit value does not change
     * the outcome: any call leads to logout.
     */
    public static void logout(Context context, boolean quit) {
        Intent extra = new Intent();
        extra.putExtra(EXTRA_APP_QUIT, quit);
        MainActivity.start(context, extra);
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // If an instance is already in the task, the activities above it are closed and that
        // instance receives onNewIntent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so that getIntent in parseIntent sees the new extras.
        setIntent(intent);
        parseIntent();
    }

    /**
     * 处理不同情况的启动模式
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_APP_QUIT)) {
            // The extra is removed so that a later parse of the same intent does not log out
            // again.
            intent.removeExtra(EXTRA_APP_QUIT);
            onLogout();
            return true;
        } else if (intent.hasExtra("INTENT_ACTION_AVCHAT")) {
            // When no call is active the extra is left in place and the method falls through to
            // return false.
            if (AVChatProfile.getInstance().isAVChatting()) {
                intent.removeExtra("INTENT_ACTION_AVCHAT");
                Intent localIntent = new Intent();
                localIntent.setClass(this, AVChatActivity.class);
                startActivity(localIntent);
                return true;
            }
        }

        return false;
    }

    /**
     * 注销
     */
    private void onLogout() {
        // The saved token is cleared before listeners are torn down and the login screen opens;
        // finish removes this activity from the back stack.
        Preferences.saveUserToken("");
        // 清理缓存&注销监听
        LogoutHelper.logout();
        // 启动登录
        LoginActivity.start(this);
        finish();
    }

    /**
     * Sets the badge on the third tab. With 0 it is hidden but keeps its space. With 5 it shows
     * "5" at size 10 on the circle shape. With 42 it shows "42" at size 10 on the oval shape. With
     * 150 it shows "99+" at size 9 on the oval shape.
     */
    public void setMessageBrade(int num) {
        TextView textView = (TextView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_text);
        if (num == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (num > 99) {
                textView.setText("99+");
                textView.setTextSize(9f);
            } else {
                textView.setText(String.valueOf(num));
                textView.setTextSize(10f);
            }
            if (num < 10) {
                textView.setBackgroundResource(R.drawable.shape_circle1);
            } else {
                textView.setBackgroundResource(R.drawable.shape_tuo1);
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Only type 4 is handled here: it switches to page 1 and posts a type-5 event. Every other
        // type is handled only by super.
        switch (event.type) {
            case 4:
                mViewPager.setCurrentItem(1);
                EventBus.getDefault().post(new MessageEvent(5, 0, null));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exitBy2Click();
    }

    /**
     * Each first press starts a new Timer whose task clears isExit after 1500 ms on the timer
     * thread. A second press inside that window finishes the activity.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;//准备退出
            ToastUtil.showShortToast(this, "再按一次退出程序");
            //利用定时器设定，如果1.5秒之内未被再次点击，则取消退出
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 1500);
        } else {
            finish();
        }
    }
}
