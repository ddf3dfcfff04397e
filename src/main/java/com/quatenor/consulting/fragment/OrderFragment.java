/*
 * Hosts the order screen: two OrderListFragment pages, created with "1" and "2", in a ViewPager
 * tied to a TabLayout. On the first page, the switch row opens a popup. Each option there sets the
 * title text and posts a MessageEvent whose type (1, 2 or 3) identifies the choice. Becoming
 * visible posts type 6, and receiving type 5 returns the pager to the first page. The drop-down
 * arrow is shown only on the first page, the only page where the switch opens the popup.
 */
package com.quatenor.consulting.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.MyPagerAdapter;
import com.quatenor.consulting.base.BaseFragment;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.utils.PopWindoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * mTitles and mFragment are parallel lists: index i of each gives the tab label and the page
     * that MyPagerAdapter pairs, so they must grow in step.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    /**
     * This screen uses no presenter; it only wires pages, posts events and reacts to one event
     * type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init(View view) {
        mTitles.add("近期预约客户");
        mTitles.add("历史预约");

        mFragment.add(OrderListFragment.newInstance("1"));
        mFragment.add(OrderListFragment.newInstance("2"));

        // The child fragment manager is used because the pages are nested inside this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mFragment, mTitles);
        mViewPager.setAdapter(adapter);

        // With a limit of 2, both pages stay created once the pager is shown, so switching tabs
        // does not destroy either list.
        mViewPager.setOffscreenPageLimit(2);

        // Passing true makes the tabs repopulate from the adapter whenever the adapter's data
        // changes.
        mTabLayout.setupWithViewPager(mViewPager, true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The arrow's visibility on first display comes from the layout, because this
                // callback fires only on later page changes.
                if (position == 0) {
                    ivDown.setVisibility(View.VISIBLE);
                } else {
                    ivDown.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time this tab becomes the visible page, it posts type 6 with no payload; the log
        // call uses the error level.
        if (isVisibleToUser) {
            Log.e("更新", "更新");
            EventBus.getDefault().post(new MessageEvent(6, 0, null));
        }
    }

    @OnClick({R.id.ll_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_switch:
                // On the second page no popup is offered; the title is set to the all-appointments
                // text and no event is posted.
                if (mViewPager.getCurrentItem() == 0) {
                    showPopwindow();
                } else {
                    tvTitle.setText("全部预约");
                }
                break;
        }
    }

    /**
     * 显示预约时间范围的切换弹窗
     */
    private void showPopwindow() {

        // Every option except cancel does the same three steps: update the title, post its own
        // event type, and dismiss the popup.
        PopWindoUtils.showPopupwindow(getActivity(), R.layout.item_pop_order_switch, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View contentView, PopupWindow popupWindow) {
                contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                contentView.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvTitle.setText("全部预约");
                        EventBus.getDefault().post(new MessageEvent(2, 0, null));
                        popupWindow.dismiss();
                    }
                });
                contentView.findViewById(R.id.tv_today).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvTitle.setText("今日预约");
                        EventBus.getDefault().post(new MessageEvent(1, 0, null));
                        popupWindow.dismiss();
                    }
                });
                contentView.findViewById(R.id.tv_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvTitle.setText("近三天预约");
                        EventBus.getDefault().post(new MessageEvent(3, 0, null));
                        popupWindow.dismiss();
                    }
                });
            }
        });


    }

    /**
     * Only type 5 is acted on, and every other type reaching this handler is ignored. If the pager
     * was on the second page, moving to page 0 also fires onPageSelected, which shows the arrow
     * again.
     */
    @Subscribe
    @Override
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 5) {
            mViewPager.setCurrentItem(0);
        }
    }

}
