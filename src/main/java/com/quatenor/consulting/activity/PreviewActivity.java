/*
 * Shows a swipeable pager of LicensesBean items passed in through the launching Intent. It opens
 * at a given index and keeps a title reading current/total. onCreate inflates the layout and lets
 * ButterKnife fill the three view fields before init runs, because init reads those fields. init
 * then reads the extras and builds the adapter. The back button and the system back key both close
 * the screen with the a3 exit animation.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.SimpleFragmentAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.entity.LicensesBean;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BasePActivity implements View.OnClickListener {
    ImageButton left_back;
    TextView tv_title;
    PreviewViewPager mViewPager;
    private List<LicensesBean> images = new ArrayList<>();
    private int mPosition = 0;
    private SimpleFragmentAdapter mSimpleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        // A missing "position" extra falls back to 0, the first page.
        mPosition = getIntent().getIntExtra("position", 0);
        // The "data" extra must hold a serializable List of LicensesBean; its size is the total
        // shown in the title.
        images = (List<LicensesBean>) getIntent().getSerializableExtra("data");
        initViewPageAdapterData();
        left_back.setOnClickListener(this);
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPageAdapterData() {
        // Pages are shown one-based, so position 2 in a list of 5 shows "3/5". The title is set
        // here because the listener is added only after setCurrentItem, so it never reports the
        // starting page.
        tv_title.setText(mPosition + 1 + "/" + images.size());
        mSimpleAdapter = new SimpleFragmentAdapter(this, images);
        mViewPager.setAdapter(mSimpleAdapter);
        mViewPager.setCurrentItem(mPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Same one-based formula as the initial title, recomputed on every page change.
                tv_title.setText(position + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Passing 0 gives the screen underneath no entry animation while this one leaves with a3.
        overridePendingTransition(0, R.anim.a3);
    }

    @Override
    public void onClick(View v) {
        // Only left_back is registered with this listener, so any click it receives closes the
        // screen.
        finish();
        overridePendingTransition(0, R.anim.a3);
    }
}
