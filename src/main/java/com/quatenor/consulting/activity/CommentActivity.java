/*
 * Shows the user's received comments as a paged list under a header with the average star rating,
 * review counts and an all/good/bad filter, and lets the user reply to a comment through a popup.
 * init binds the views, builds the adapter and header, and asks for the first data. requestData
 * sends the count and list requests to CommentPresenter, and setCommentCount, setCommentList and
 * setReplayResult put the results into the views. currentPos and mType hold the shared paging and
 * filter state: refresh and filter changes reset the page to 1, load-more raises it, and
 * setCommentList uses it to decide between replacing and appending.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.CommentAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.CommentBean;
import com.quatenor.consulting.entity.CommentCountBean;
import com.quatenor.consulting.presenter.CommentPresenter;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;

import java.util.List;

/**
 * 我的评价
 */
public class CommentActivity extends BasePActivity<CommentActivity, CommentPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in init from the layout's recycler_view and swipe_refresh ids,
     * and null before that call.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;
    private CommentAdapter mCommentAdapter;
    /**
     * Page number sent with each list request, counted from 1. Refresh and filter changes set it
     * back to 1, and each load-more request raises it by one.
     */
    private int currentPos = 1;
    private RadioButton rbAll, rbGood, rbBad;
    private TextView tvScount, tvCount;
    /**
     * Filter sent with each list request: 0 for all, 1 for good, 2 for bad, set by the header's
     * radio group.
     */
    private int mType = 0;
    private RatingBar ratingBar;
    private RadioGroup rgComment;
    /**
     * Reply popup saved from the latest reply submission so setReplayResult can close it.
     */
    private PopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        init();
    }

    private void init() {
        // Binding must come first, because the RecyclerView and SwipeRefreshLayout fields stay
        // null until this call and are used right below.
        ButterKnife.bind(this);
        initTopBar("我的评价");
        // The header is inflated without a parent, and its count texts, rating bar and filter
        // buttons are looked up from it below.
        View mHeaderView = View.inflate(this, R.layout.item_comment_head, null);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter(R.layout.item_comment1, null);
        mRecyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.addHeaderView(mHeaderView);

        mSwipeRefresh.setOnRefreshListener(this);
        mCommentAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCommentAdapter.setEmptyView(R.layout.item_order_empty0, mRecyclerView);
        // Keeps the header shown alongside the empty view, so the filter buttons stay usable when
        // a filter has no comments.
        mCommentAdapter.setHeaderAndEmpty(true);

        tvScount = mHeaderView.findViewById(R.id.tv_scount);
        tvCount = mHeaderView.findViewById(R.id.tv_count);
        ratingBar = mHeaderView.findViewById(R.id.ratingbar);
        rbAll = mHeaderView.findViewById(R.id.rb_all);
        rbGood = mHeaderView.findViewById(R.id.rb_good);
        rbBad = mHeaderView.findViewById(R.id.rb_bad);
        rgComment = mHeaderView.findViewById(R.id.rg_comment);
        rgComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A filter change restarts at the first page, so setCommentList replaces the list
                // instead of appending to it.
                currentPos = 1;
                switch (checkedId) {
                    case R.id.rb_all:
                        mType = 0;
                        break;
                    case R.id.rb_good:
                        mType = 1;
                        break;
                    case R.id.rb_bad:
                        mType = 2;
                        break;
                }
                presenter.getCommentList(CommentActivity.this, currentPos, mType);
            }
        });
        // A tap on an item's child view opens the reply popup. On submit, the popup is saved, and
        // the comment at the tapped position is read from the adapter data so its id is sent with
        // the reply text.
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PopWindoUtils.showComment(CommentActivity.this, new PopWindoUtils.onClick() {
                    @Override
                    public void onClick(PopupWindow mPopupWindow, String str) {
                        mPopWindow = mPopupWindow;
                        List<CommentBean> data = adapter.getData();
                        CommentBean mCommentBean = data.get(position);
                        presenter.getReplay(CommentActivity.this, str, mCommentBean.getId());

                    }
                });
            }
        });

        // The first load asks for the counts and page 1 with the "all" filter.
        requestData();
    }

    /**
     * Both requests go out on every call, so the header counts also reload on refresh and on each
     * load-more. The list request uses the current page and filter.
     */
    public void requestData() {
        presenter.getCommentAccount(this);
        presenter.getCommentList(this, currentPos, mType);

    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    public void setCommentList(BaseListResponse<CommentBean> mCommentListResponse) {
        // Ends the pending load-more and the refresh spinner first, whichever of them started the
        // request.
        mCommentAdapter.loadMoreComplete();
        mSwipeRefresh.setRefreshing(false);
        // Page 1 replaces the adapter data. A later page appends, or ends loading if it came back
        // empty.
        if (currentPos == 1) {
            mCommentAdapter.setNewData(mCommentListResponse.getPageEntity());

        } else {
            if (mCommentListResponse.getPageEntity().size() > 0) {
                mCommentAdapter.addData(mCommentListResponse.getPageEntity());
            } else {
                mCommentAdapter.loadMoreEnd(false);
            }

        }
        // Stops further paging once currentPos reaches the page count that Utils.getTotalPager
        // derives from the total; for example, on page 2 of 2, load-more ends.
        if (currentPos >= Utils.getTotalPager(mCommentListResponse.getTotal())) {
            mCommentAdapter.loadMoreEnd(false);
        }
    }

    public void setCommentCount(CommentCountBean mCommentCountBean) {
        TextViewUtils.setText(tvScount, String.valueOf(mCommentCountBean.getAvg_star()));
        TextViewUtils.setText(tvCount, "共" + mCommentCountBean.getTotal_evaluate() + "人评价");
        // The "all" label sums the good and bad counts instead of using the total shown in
        // tvCount.
        rbAll.setText("全部(" + (mCommentCountBean.getBad_evaluate() + mCommentCountBean.getGood_evaluate()) + ")");
        rbGood.setText("好评(" + mCommentCountBean.getGood_evaluate() + ")");
        rbBad.setText("差评(" + mCommentCountBean.getBad_evaluate() + ")");
        // The average goes through its string form into a float for the rating bar.
        float star = Float.valueOf(String.valueOf(mCommentCountBean.getAvg_star()));
        ratingBar.setRating(star);
    }

    public void setReplayResult() {
        ToastUtil.showShortToast(this, "回复成功");
        // Closes the popup saved in the reply callback, then reloads from page 1 so the list is
        // fetched again.
        mPopWindow.dismiss();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        currentPos = 1;
        requestData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page, and setCommentList then appends what comes back.
        currentPos++;
        requestData();
    }
}
