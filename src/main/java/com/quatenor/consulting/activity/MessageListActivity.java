/*
 * Shows one paged list of messages of the type given by the "data" intent extra, with
 * pull-to-refresh and load-more. init picks a title and one of two adapters from that type, and
 * onResume, onRefresh and onLoadMoreRequested each ask the presenter for a page. setUpDate takes a
 * page of results and either replaces or appends rows. currentPos is the shared page counter:
 * callers set or advance it before requesting, and setUpDate reads it to choose between replace
 * and append. Tapping a row marks an unread message read and opens a detail screen for the
 * message's connect_id.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.MsgCashListAdapter;
import com.quatenor.consulting.adapter.MsgListAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.MsgListBean;
import com.quatenor.consulting.presenter.MessageListPresenter;
import com.quatenor.consulting.utils.Utils;

public class MessageListActivity extends BasePActivity<MessageListActivity, MessageListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    private MsgListAdapter mMsgListAdapter;
    private MsgCashListAdapter mMsgCashListAdapter;
    private int currentPos = 1; //当前页
    private String mType;     //消息类型 1.预约订单消息 2.预约到时提醒  3.提现消息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("data");
        if("1".equals(mType)){
            initTopBar("预约订单消息");
        }else if("2".equals(mType)){
            initTopBar("预约到时提醒");
        }else if("3".equals(mType)){
            initTopBar("提现消息");
        }else{
            initTopBar("消息列表");
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Type "3" gets the cash adapter and opens WithdrawalDetailActivity. Every other value,
        // including a missing extra, uses MsgListAdapter and opens OrderInfoActivity, and
        // setUpDate repeats the same test, so both must stay in step.
        if("3".equals(mType)){  //提现消息
            mMsgCashListAdapter = new MsgCashListAdapter(R.layout.item_msg_cash_list, null);
            mMsgCashListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MsgListBean bean = (MsgListBean) adapter.getData().get(position);
                    // Only unread rows (status 0) trigger the read call; navigation happens either
                    // way and does not wait for it.
                    if (bean.getMessage_status() == 0) {  //未读
                        presenter.singleMessageRead(MessageListActivity.this, bean.getId());
                    }

                    Intent intent = new Intent(MessageListActivity.this, WithdrawalDetailActivity.class);
                    intent.putExtra("data", String.valueOf(bean.getConnect_id()));
                    startActivity(intent);
                }
            });
            mMsgCashListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mMsgCashListAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
            mRecyclerView.setAdapter(mMsgCashListAdapter);
        }else{  //订单消息
            mMsgListAdapter = new MsgListAdapter(R.layout.item_msg_list, null, mType);
            mMsgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MsgListBean bean = (MsgListBean) adapter.getData().get(position);
                    if (bean.getMessage_status() == 0) {  //未读
                        presenter.singleMessageRead(MessageListActivity.this, bean.getId());
                    }

                    Intent intent = new Intent(MessageListActivity.this, OrderInfoActivity.class);
                    intent.putExtra("data", String.valueOf(bean.getConnect_id()));
                    startActivity(intent);
                }
            });
            mMsgListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(mMsgListAdapter);
            mMsgListAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        }
        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, so any later pages loaded before are
        // replaced.
        currentPos = 1;
        presenter.getMessageCountList(this, currentPos, mType);
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    public void setUpDate(BaseListResponse<MsgListBean> mMsgListBean) {
        BaseQuickAdapter mAdapter = null;
        if("3".equals(mType)){
            mAdapter = mMsgCashListAdapter;
        }else{
            mAdapter = mMsgListAdapter;
        }
        // The loading footer and the refresh spinner are cleared first, whichever of refresh or
        // load-more started the request.
        mAdapter.loadMoreComplete();
        mSwipeRefresh.setRefreshing(false);
        // Page 1 replaces all rows. A later page appends its rows, and an empty later page ends
        // load-more.
        if (currentPos == 1) {
            mAdapter.setNewData(mMsgListBean.getPageEntity());
        } else {
            if (mMsgListBean.getPageEntity().size() > 0) {
                mAdapter.addData(mMsgListBean.getPageEntity());
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }

        // Load-more also ends once currentPos reaches the page count that Utils.getTotalPager
        // derives from total; with a count of 3, it stops after page 3 arrives.
        if(currentPos >= Utils.getTotalPager(mMsgListBean.getTotal())){
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPos = 1;
        presenter.getMessageCountList(this, currentPos, mType);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request, so setUpDate sees the number of the page
        // that was asked for.
        currentPos++;
        presenter.getMessageCountList(this, currentPos, mType);
    }
}
