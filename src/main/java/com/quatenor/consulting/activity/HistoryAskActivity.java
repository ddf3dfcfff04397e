/*
 * Shows consultation history as two tabs in a ViewPager, each a HistoryFragment given a type of
 * "1" or "2" and the same "data" extra from the intent. When the "isOneToOne" extra is true the
 * second tab opens first; otherwise the first tab is shown.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.MyPagerAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryAskActivity extends BasePActivity {
    TabLayout mTabLayout;
    ViewPager mViewPager;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_ask);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("历史咨询");
        String data = getIntent().getStringExtra("data");
        boolean isOneToOne = getIntent().getBooleanExtra("isOneToOne", false);
        // Titles and fragments are appended in matching order, type "1" first and type "2" second.
        mTitles.add("预约咨询");
        mTitles.add("1对1咨询");
        mFragment.add(HistoryFragment.newInstance("1", data));
        mFragment.add(HistoryFragment.newInstance("2", data));

        MyPagerAdapter mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragment, mTitles);
        mViewPager.setAdapter(mMyPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        mViewPager.setOffscreenPageLimit(2);
        // Passing true lets the tabs rebuild if the adapter's data changes.
        mTabLayout.setupWithViewPager(mViewPager,true);
        if (isOneToOne) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
