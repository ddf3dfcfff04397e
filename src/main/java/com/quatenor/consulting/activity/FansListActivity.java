/*
 * Shows a paged list of fans with pull-to-refresh and load-more. currentPos holds the page number:
 * refresh resets it to 1, load-more increments it, and each change asks FansListPresenter for that
 * page. setUpData applies a page response, replacing the rows for page 1 and appending later
 * pages, and stops load-more once currentPos reaches the page count from Utils.getTotalPager.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.FansAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.FansBean;
import com.quatenor.consulting.presenter.FansListPresenter;
import com.quatenor.consulting.utils.Utils;

/**
 * 关注粉丝列表
 */
public class FansListActivity extends BasePActivity<FansListActivity, FansListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwiperRefresh;
    private FansAdapter mFansAdapter;
    /**
     * Page number of the latest request, starting at 1; shared by refresh, load-more and
     * setUpData.
     */
    private int currentPos = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("关注粉丝");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first page fills it through setUpData.
        mFansAdapter = new FansAdapter(R.layout.item_fans, null);
        mRecyclerView.setAdapter(mFansAdapter);
        mSwiperRefresh.setOnRefreshListener(this);
        mFansAdapter.setEmptyView(R.layout.item_error, mRecyclerView);
        mFansAdapter.setOnLoadMoreListener(this, mRecyclerView);

        presenter.getFansList(this, currentPos);
    }

    @Override
    protected FansListPresenter createPresenter() {
        return new FansListPresenter();
    }


    @Override
    public void onRefresh() {
        currentPos = 1;
        presenter.getFansList(this, currentPos);
    }

    @Override
    public void onLoadMoreRequested() {
        currentPos++;
        presenter.getFansList(this, currentPos);
    }

    public void setUpData(BaseListResponse<FansBean> mFansBeanBaseListResponse) {
        // Both spinners are stopped first, whichever kind of request this response answers.
        mFansAdapter.loadMoreComplete();
        mSwiperRefresh.setRefreshing(false);
        // The branch follows currentPos as it stands when the response arrives.
        if (currentPos == 1) {
            mFansAdapter.setNewData(mFansBeanBaseListResponse.getPageEntity());

        } else {
            if (mFansBeanBaseListResponse.getPageEntity().size() > 0) {
                mFansAdapter.addData(mFansBeanBaseListResponse.getPageEntity());
            } else {
                // An empty later page means there is nothing more to load, so further load-more
                // requests stop.
                mFansAdapter.loadMoreEnd(false);
            }

        }
        // Checked for page 1 as well, so load-more is turned off as soon as the last page has been
        // shown.
        if (currentPos >= Utils.getTotalPager(mFansBeanBaseListResponse.getTotal())) {
            mFansAdapter.loadMoreEnd(false);
        }

    }
}
