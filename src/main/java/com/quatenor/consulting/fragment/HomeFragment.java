/*
 * Drives the home dashboard: a header with a banner and account counters sits above a paged
 * schedule list, and the fragment also handles instant-messaging login and update checks. init
 * inflates the header, wires its buttons, sets up HomeAdapter and asks the presenter for the
 * banner, account and version. The list itself is loaded by onResume, onRefresh and load-more,
 * which share currentPos. The presenter answers through setBannerData, setAccountData, setHomeList
 * and setVersionData. If the application holds a UserInfo, init also logs into NimUIKit, and a
 * successful login stores the credentials and applies the notification settings.
 */
package com.quatenor.consulting.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.quatenor.consulting.R;
import com.quatenor.consulting.activity.HistoryAskActivity;
import com.quatenor.consulting.activity.IncomeActivity;
import com.quatenor.consulting.activity.NewSchedulingActivity;
import com.quatenor.consulting.activity.OrderInfoActivity;
import com.quatenor.consulting.activity.WithdrawalDetailActivity;
import com.quatenor.consulting.adapter.HomeAdapter;
import com.quatenor.consulting.audio.DemoCache;
import com.quatenor.consulting.audio.preference.Preferences;
import com.quatenor.consulting.audio.preference.UserPreferences;
import com.quatenor.consulting.base.BaseFragment;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.entity.AnchorAccountBean;
import com.quatenor.consulting.entity.AnchorArrangeListBean;
import com.quatenor.consulting.entity.BannerInfo;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.entity.VersionInfo;
import com.quatenor.consulting.presenter.HomePresenter;
import com.quatenor.consulting.update.UpdateManager;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.Utils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

public class HomeFragment extends BaseFragment<HomeFragment, HomePresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwiperRefresh;
    @BindView(R.id.recrcler_view)
    RecyclerView mRecyclerView;
    private HomeAdapter mHomeAdapter;
    private int currentPos = 1;
    private View mHeadView;
    private Banner mBanner;
    /**
     * Counter views inside the header; setAccountData fills them with total coins, booked orders,
     * current orders and customer count.
     */
    private TextView tvCash, tvTotal, tvCurrent, tvTotalUser;
    /**
     * Last version info that had a non-empty update link; onResume uses it to run the update check
     * again.
     */
    private VersionInfo mVersion;

    @Override
    protected void init(View view) {
        mSwiperRefresh.setColorSchemeColors(Color.rgb(66, 120, 234));
        mSwiperRefresh.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header is inflated without a parent, and its child views are looked up before it is
        // added to the adapter.
        mHeadView = View.inflate(getActivity(), R.layout.item_home_head, null);
        mBanner = mHeadView.findViewById(R.id.banner);
        tvCash = mHeadView.findViewById(R.id.tv_cash);
        tvTotal = mHeadView.findViewById(R.id.tv_total);
        tvCurrent = mHeadView.findViewById(R.id.tv_current);
        tvTotalUser = mHeadView.findViewById(R.id.tv_total_user);
        mHomeAdapter = new HomeAdapter(R.layout.item_home, null);
        mHeadView.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewSchedulingActivity.class));
            }
        });
        mHeadView.findViewById(R.id.ll_income).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), IncomeActivity.class));
            }
        });
        mHeadView.findViewById(R.id.ll_total_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HistoryAskActivity.class));
            }
        });
        mHeadView.findViewById(R.id.ll_total_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HistoryAskActivity.class));
            }
        });
        mHeadView.findViewById(R.id.ll_order_total).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other header buttons, this one starts no activity; it posts
                // MessageEvent(4, 0, null) to whatever subscribes on the default EventBus.
                EventBus.getDefault().post(new MessageEvent(4, 0, null));
            }
        });
        mRecyclerView.setAdapter(mHomeAdapter);
        mHomeAdapter.addHeaderView(mHeadView);
        mHomeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mHomeAdapter.setEmptyView(R.layout.item_order_empty0, mRecyclerView);
        // Keeps the header showing even while the list is empty, so the counters and buttons stay
        // reachable.
        mHomeAdapter.setHeaderAndEmpty(true);
        // Shows the spinner straight away; setHomeList turns it off when a list page arrives, and
        // the first page is requested from onResume.
        mSwiperRefresh.setRefreshing(true);
        presenter.getBanner(getActivity());
        presenter.getAccount(getActivity());
        presenter.getVersion(getActivity());
        // The IM login runs only when the application already has a UserInfo; otherwise no IM
        // session starts here.
        UserInfo userInfo = getMyApplication().getUserInfo();
        if (userInfo!=null){
            login(userInfo.getIm_account(), userInfo.getIm_token());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter check skips the refresh when the visibility hint arrives before a
        // presenter exists.
        if (isVisibleToUser && presenter != null) {
            onRefresh();
        }
    }

    public void login(final String account, final String token) {
        // On success the account is stored in DemoCache and Preferences and the notification
        // settings are applied; failures and exceptions are only logged.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i("login_success", "login success");
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
                // 初始化消息提醒
                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 log a distinct message about a wrong account or password; any
                // other code logs a generic failure.
                if (code == 302 || code == 404) {
                    Log.e("login_Failed", "登录失败:帐号或密码错误");
                } else {
                    Log.e("login_Failed", "登录失败");
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("login_Exception", "登录异常" + exception.getMessage());
            }
        });
    }

    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 保存登录信息
     *
     * @param account
     * @param token
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onRefresh() {
        // Reloads the banner and counters along with page 1 of the list; the version is not
        // checked again here.
        currentPos = 1;
        presenter.getBanner(getActivity());
        presenter.getAccount(getActivity());
        presenter.getHomeList(getActivity(), System.currentTimeMillis(), currentPos);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so coming back from another screen shows fresh data and
        // drops any extra pages.
        currentPos = 1;
        presenter.getHomeList(getActivity(), System.currentTimeMillis(), currentPos);
        // Pending navigation is read from PrefNormalUtils. A message_type of "1" (the default) or
        // "2" opens order detail, "3" opens withdrawal detail, and any other type opens nothing.
        // connect_id is passed as the "data" extra.
        boolean message_come = PrefNormalUtils.getInstance(getActivity()).getBoolean("message_come", false);
        String message_type = PrefNormalUtils.getInstance(getActivity()).getString("message_type", "1");
        String connect_id = PrefNormalUtils.getInstance(getActivity()).getString("connect_id", "");
        if (message_come) {
            // 跳转页面
            Log.e("jump_info","跳转页面");
           if ("1".equals(message_type) || "2".equals(message_type)) {
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("data", String.valueOf(connect_id));
                startActivity(intent);
            } else if ("3".equals(message_type)) {
                Intent intent = new Intent(getActivity(), WithdrawalDetailActivity.class);
                intent.putExtra("data", String.valueOf(connect_id));
                startActivity(intent);
            }
        } else {
            Log.e("jump_info","不跳转页面");
        }
        // The check runs again only when a version is known and isInstall is true. setVersionData
        // sets isInstall to false before each check. The old dialog is removed first, and the
        // check reruns only when getIsForceUpdate is "0".
        boolean isInstall = PrefNormalUtils.getInstance(getActivity()).getBoolean("isInstall", false);
        if (mVersion != null && isInstall) {
            UpdateManager.removeDialog();
            if ("0".equals(mVersion.getIsForceUpdate())) {
                UpdateManager.runCheckUpdate(getActivity(), mVersion);
            }
        }
    }

    /**
     * Only the picture URLs are handed to the banner, in list order; an empty list gives the
     * banner no slides.
     */
    public void setBannerData(List<BannerInfo> data) {
        List<String> bannerData = new ArrayList<>();
        for (BannerInfo bannerInfo : data) {
            bannerData.add(bannerInfo.getPic_url());
        }
        Utils.setSlideData(mBanner, bannerData, false);
    }

    public void setAccountData(AnchorAccountBean data) {
        // Each number is turned into text with String.valueOf; for example, a total_coin of 120
        // shows as "120".
        TextViewUtils.setText(tvCash, String.valueOf(data.getTotal_coin()));
        TextViewUtils.setText(tvTotal, String.valueOf(data.getBook_order_num()));
        TextViewUtils.setText(tvCurrent, String.valueOf(data.getCurrent_order_num()));
        TextViewUtils.setText(tvTotalUser, String.valueOf(data.getAustomer_num()));
    }

    public void setHomeList(BaseListResponse<AnchorArrangeListBean> data) {
        mHomeAdapter.loadMoreComplete();
        mSwiperRefresh.setRefreshing(false);
        // Page 1 replaces the list and later pages append. Example: if the total gives 2 pages,
        // then once page 2 arrives currentPos is 2 and load-more ends.
        if (currentPos == 1) {
            mHomeAdapter.setNewData(data.getPageEntity());
        } else {
            if (data.getPageEntity().size() > 0) {
                mHomeAdapter.addData(data.getPageEntity());
            } else {
                mHomeAdapter.loadMoreEnd(false);
            }
        }
        if (currentPos >= Utils.getTotalPager(data.getTotal())) {
            mHomeAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so setHomeList treats the reply as a page to
        // append.
        currentPos++;
        presenter.getHomeList(getActivity(), System.currentTimeMillis(), currentPos);
    }

    public void setVersionData(VersionInfo data) {
        // Null data leaves mVersion and the isInstall flag unchanged.
        if (data == null) {
            return;
        }
        // An empty update link means there is no update: mVersion keeps its previous value and no
        // check dialog is started.
        if (!TextUtils.isEmpty(data.getUpdateLink())) {
            mVersion = data;
            Log.e("version", mVersion.toString());
            PrefNormalUtils.getInstance(getActivity()).putBoolean("isInstall", false);
            UpdateManager.runCheckUpdate(getActivity(), mVersion);
        }
    }
}
