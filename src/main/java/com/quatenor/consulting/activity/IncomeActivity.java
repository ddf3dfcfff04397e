/*
 * Screen showing income totals and a paged list of income records, with pull-to-refresh and
 * load-more. The radio group sets a type filter and restarts from page 1. The presenter answers
 * getIncomeCount with setIncomeCount and getProjectInfo with setIncomeList. currentPos is the page
 * number shared between the request and the handling of its result, so it is always changed just
 * before a request is sent.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.IncomeBean;
import com.quatenor.consulting.entity.IncomeCountBean;
import com.quatenor.consulting.presenter.IncomePresenter;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.Utils;

public class IncomeActivity extends BasePActivity<IncomeActivity, IncomePresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These views are filled by IncomeActivity_ViewBinding during ButterKnife.bind.
     */
    TextView tvTotal;
    TextView tvDay;
    TextView tvMonth;
    TextView tvAccount;
    RadioGroup rgType;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;
    private BaseQuickAdapter<IncomeBean, BaseViewHolder> mIncomeAdapter;
    /**
     * 1-based page index. Page 1 replaces the list, and any later page is appended.
     */
    private int currentPos = 1;
    /**
     * Type filter sent with each request: 0 for the default button, 1 for rb_book and 2 for
     * rb_one.
     */
    private int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("我的收入");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data, so the list starts empty and shows the empty view until results
        // arrive.
        mIncomeAdapter = new BaseQuickAdapter<IncomeBean, BaseViewHolder>(R.layout.item_income, null) {
            @Override
            protected void convert(BaseViewHolder helper, IncomeBean item) {
                helper.setText(R.id.tv_name, item.getSource_username())
                        .setText(R.id.tv_time, DateUtils.longToString(item.getCreate_date(), "yyyy-MM-dd HH:mm:ss"))
                        .setText(R.id.tv_coin, "+" + item.getCoin() + "元");
            }
        };
        // Attaches paging to this RecyclerView. Reaching the bottom calls onLoadMoreRequested.
        mIncomeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mIncomeAdapter);
        mIncomeAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        mSwipeRefresh.setOnRefreshListener(this);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_book) {
                    mType = 1;
                } else if (checkedId == R.id.rb_one) {
                    mType = 2;
                } else {
                    mType = 0;
                }
                // Any filter change reloads from page 1 through onRefresh.
                onRefresh();
            }
        });
        // The summary and the first page are requested together, and each fills a different part
        // of the screen.
        presenter.getIncomeCount(this);
        presenter.getProjectInfo(this, currentPos, 0, 0, mType);
    }

    @Override
    protected IncomePresenter createPresenter() {
        return new IncomePresenter();
    }

    public void setIncomeCount(IncomeCountBean bean) {
        TextViewUtils.setText(tvTotal, bean.getIncome_total_sum());
        TextViewUtils.setText(tvDay, bean.getIncome_day_sum());
        TextViewUtils.setText(tvMonth, bean.getIncome_month_sum());
        TextViewUtils.setText(tvAccount, bean.getIncome_account());
    }

    public void setIncomeList(BaseListResponse<IncomeBean> baseListResponse) {
        // Clears both the load-more and the pull-to-refresh indicators, whichever started the
        // request.
        mIncomeAdapter.loadMoreComplete();
        mSwipeRefresh.setRefreshing(false);
        if (currentPos == 1) {
            mIncomeAdapter.setNewData(baseListResponse.getPageEntity());
        } else {
            if (baseListResponse.getPageEntity().size() > 0) {
                mIncomeAdapter.addData(baseListResponse.getPageEntity());
            } else {
                // An empty later page ends paging even when the total suggests more pages.
                mIncomeAdapter.loadMoreEnd(false);
            }
        }
        // For example, if getTotalPager returns 3 for the reported total, the end footer appears
        // once page 3 has loaded.
        if (currentPos >= Utils.getTotalPager(baseListResponse.getTotal())) {
            mIncomeAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh() {
        // Sets the page back to 1 so setIncomeList replaces the data instead of appending.
        currentPos = 1;
        presenter.getProjectInfo(this, currentPos, 0, 0, mType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request, so setIncomeList sees the page that was just asked
        // for.
        currentPos += 1;
        presenter.getProjectInfo(this, currentPos, 0, 0, mType);
    }
}
