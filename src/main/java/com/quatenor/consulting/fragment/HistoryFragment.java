/*
 * Shows one paged history list inside a swipe-refresh RecyclerView. The "type" argument picks the
 * order list when it is "1" and the one-to-one list for any other value. init builds only the
 * adapter for that type and fires the first request. Refresh resets currentPos to 1, load-more
 * increments it, and both reach the presenter through requestData. Results come back through
 * setOrderAsk or setOneToOne, which replace the data on page 1 and append it on later pages.
 */
package com.quatenor.consulting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.activity.OneToOneInfoActivity;
import com.quatenor.consulting.activity.OrderInfoActivity;
import com.quatenor.consulting.adapter.OneToOneAdapter;
import com.quatenor.consulting.adapter.OrderAdapter;
import com.quatenor.consulting.base.BaseFragment;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.entity.BookDetailBean;
import com.quatenor.consulting.entity.OneToOneBean;
import com.quatenor.consulting.presenter.HistoryPresenter;
import com.quatenor.consulting.utils.Utils;

import butterknife.BindView;

public class HistoryFragment extends BaseFragment<HistoryFragment, HistoryPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Read once from the arguments in init; requestData and the adapter choice both branch on
     * whether it equals "1".
     */
    private String mType;
    /**
     * One-based page number shared by refresh, load-more and the result handlers, which read its
     * value when a reply arrives.
     */
    private int currentPos=1;
    private OrderAdapter mOrderAdapter;
    private OneToOneAdapter mOneToOneAdapter;
    private String mUserId;

    /**
     * The values go into the argument Bundle, and init reads them back under the same keys "type"
     * and "userId".
     */
    public static HistoryFragment newInstance(String type,String userId) {
        Bundle args = new Bundle();
        args.putString("type",type);
        args.putString("userId",userId);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View view) {
        mType=getArguments().getString("type");
        mUserId=getArguments().getString("userId");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if ("1".equals(mType)) {
            mOrderAdapter = new OrderAdapter(R.layout.item_order, null,"");
            mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked item's id is converted to a string and passed as the "data"
                    // extra to the detail screen.
                    BookDetailBean book=   (BookDetailBean)adapter.getData().get(position);
                    Intent intent=new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("data",String.valueOf(book.getId()));
                    startActivity(intent);
                }
            });
            mOrderAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(mOrderAdapter);
            mOrderAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
            // With setHeaderAndEmpty(true) the empty layout is used while the list has no items,
            // even if headers exist.
            mOrderAdapter.setHeaderAndEmpty(true);
        }else {
            mOneToOneAdapter = new OneToOneAdapter(R.layout.item_history, null);
            mOneToOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OneToOneBean oneToOne=   (OneToOneBean)adapter.getData().get(position);
                    Intent intent=new Intent(getActivity(), OneToOneInfoActivity.class);
                    intent.putExtra("data",String.valueOf(oneToOne.getCall_id()));
                    startActivity(intent);
                }
            });
            mOneToOneAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mOneToOneAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
            mOneToOneAdapter.setHeaderAndEmpty(true);
            mRecyclerView.setAdapter(mOneToOneAdapter);
        }
        mSwipeRefresh.setOnRefreshListener(this);
        requestData();
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    public void  requestData(){
        if ("1".equals(mType)){
            // Order requests also send the current time in milliseconds; one-to-one requests send
            // only the page and the user id.
            presenter.getOrderList(getActivity(),currentPos,System.currentTimeMillis(),mUserId);
        }else {
            presenter.getOneToOneList(getActivity(),currentPos,mUserId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    public void setOneToOne(BaseListResponse<OneToOneBean> data) {
        mOneToOneAdapter.loadMoreComplete();
        mSwipeRefresh.setRefreshing(false);
        // Page 1 replaces the adapter contents, so a refresh drops any pages loaded before it.
        if (currentPos==1){
            mOneToOneAdapter.setNewData(data.getPageEntity());
        }else {
            if (data.getPageEntity().size() > 0) {
                mOneToOneAdapter.addData(data.getPageEntity());
            } else {
                mOneToOneAdapter.loadMoreEnd(false);
            }
        }
        // Example: if Utils.getTotalPager returns 3 for the total, then after page 3 arrives
        // currentPos is 3 and load-more is ended, even when that page had items.
        if (currentPos>= Utils.getTotalPager(data.getTotal())){
            mOneToOneAdapter.loadMoreEnd(false);
        }
    }

    public void setOrderAsk(BaseListResponse<BookDetailBean> data) {
        mOrderAdapter.loadMoreComplete();
        mSwipeRefresh.setRefreshing(false);
        if (currentPos==1){
            mOrderAdapter.setNewData(data.getPageEntity());
        }else {
            if (data.getPageEntity().size() > 0) {
                mOrderAdapter.addData(data.getPageEntity());
            } else {
                mOrderAdapter.loadMoreEnd(false);
            }
        }
        if (currentPos>=Utils.getTotalPager(data.getTotal())){
            mOrderAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next reply go through setNewData instead of addData.
        currentPos=1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the result handler already sees the new page
        // number and appends.
        currentPos++;
        requestData();
    }


}
