/*
 * Shows a paged, pull-to-refresh list of bookings in one of two modes chosen by the "type"
 * argument: "1" for the near-term list with a movable time window, anything else for history up to
 * now. init reads the argument, wires the adapter, sets the first time window and sends the first
 * request. Refresh resets the page counter to 1 and load-more advances it; both go through
 * requestData, which reads the shared fields currentPos, startTime and endTime. setOrderData takes
 * a page response and replaces or appends rows. Tapping a row opens OrderInfoActivity with that
 * booking's id.
 */
package com.quatenor.consulting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.activity.OrderInfoActivity;
import com.quatenor.consulting.adapter.OrderAdapter;
import com.quatenor.consulting.base.BaseFragment;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.entity.BookDetailBean;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.presenter.OrderListPresenter;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.Utils;

import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment<OrderListFragment, OrderListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private OrderAdapter mOrderAdapter;

    /**
     * Read from the arguments in init, so newInstance must be used to create the fragment.
     */
    private String mType;         //  1 近期预约客户 2历史预约

    /**
     * Page numbers start at 1; setOrderData relies on 1 meaning the list should be replaced rather
     * than appended to.
     */
    private int currentPos = 1;                 // 当前页

    private long startTime = 0;     //预约开始时间
    private long endTime = 0;       //预约结束时间



    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void init(View view) {
        // Throws if the fragment was created without newInstance, because getArguments is then
        // null.
        mType = getArguments().getString("type");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mOrderAdapter = new OrderAdapter(R.layout.item_order, null, mType);

        mRecyclerView.setAdapter(mOrderAdapter);

        mOrderAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        // Keeps the header visible while the empty view is shown.
        mOrderAdapter.setHeaderAndEmpty(true);

        swipeRefreshLayout.setOnRefreshListener(this);
        mOrderAdapter.setOnLoadMoreListener(this, mRecyclerView);


        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookDetailBean bean = (BookDetailBean) adapter.getData().get(position);
                Intent mIntent = new Intent(getActivity(), OrderInfoActivity.class);
                // The id is sent as a String, so OrderInfoActivity must read the extra as a
                // String.
                mIntent.putExtra("data", String.valueOf(bean.getId()));
                startActivity(mIntent);
            }
        });

        // Only the "1" list uses startTime; the other list keeps startTime at 0 and replaces
        // endTime with the current time in each request.
        if ("1".equals(mType)) {
            startTime = DateUtils.getZeroTime(System.currentTimeMillis());
        } else {
            endTime = System.currentTimeMillis();
        }

        requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the presenter exists, so the null check skips the refresh
        // until the fragment is set up.
        if (isVisibleToUser && presenter != null) {
            onRefresh();
        }
    }

    public static OrderListFragment newInstance(String sType) {
        Bundle args = new Bundle();
        args.putString("type", sType);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void setOrderData(BaseListResponse<BookDetailBean> bean) {
        mOrderAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);

        // Page 1 replaces all rows, so a refresh drops rows loaded before it.
        if (currentPos == 1) {
            mOrderAdapter.setNewData(bean.getPageEntity());
        } else {
            if (bean.getPageEntity().size() > 0) {
                mOrderAdapter.addData(bean.getPageEntity());
            } else {
                mOrderAdapter.loadMoreEnd(false);
            }
        }

        // Runs after both branches, so load-more also stops when the last page comes back full.
        // For example, if getTotalPager returns 3, loading page 3 ends paging.
        if (currentPos >= Utils.getTotalPager(bean.getTotal())) {
            mOrderAdapter.loadMoreEnd(false);
        }
    }


    @Override
    public void onRefresh() {
        currentPos = 1;
        requestData();
    }

    public void requestData() {
        if ("1".equals(mType)) {
            presenter.getOrderList(getActivity(), currentPos, startTime, endTime, "2", 1);
        } else {
            presenter.getOrderList(getActivity(), currentPos, startTime, System.currentTimeMillis(), "", 2);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request, so setOrderData sees the new page number and
        // appends.
        currentPos++;
        requestData();
    }

    @Subscribe
    @Override
    public void onEvent(MessageEvent messageEvent) {

        // In the "1" list, event types 1, 2 and 3 each set a new window. Any other event type
        // refreshes with the current window.
        if ("1".equals(mType)) {
            if (messageEvent.type == 2) {
                startTime = DateUtils.getZeroTime(System.currentTimeMillis());
                // Zero clears the upper bound that event type 1 or 3 may have set.
                endTime = 0;
            } else if (messageEvent.type == 1) {
                startTime = DateUtils.getZeroTime(System.currentTimeMillis());
                endTime = DateUtils.getFullTime(System.currentTimeMillis());
            } else if (messageEvent.type == 3) {
                startTime = System.currentTimeMillis();
                endTime = DateUtils.getFetureDate(3);
            }
            onRefresh();
        }else if (messageEvent.type == 6) {
            Log.e("更新", "更新");
            onRefresh();
        }
    }
}
