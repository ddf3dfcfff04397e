/*
 * Shows the user's withdrawal records page by page, with pull-to-refresh, load-more and a filter
 * popup. The current page, date range and two filter codes live in fields that every request
 * reads, so refresh, load-more and the popup's confirm all query with the same filters. Each reply
 * lands in setRecodeList, which replaces the list for page 1, appends later pages, and stops
 * load-more at the last page. Tapping a record opens its detail screen with the record id.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.WithDrawlRecodeAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.CashOrderBean;
import com.quatenor.consulting.presenter.WithDrawRecodePresenter;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.DialogUtils;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.Utils;

public class WithDrawRecodeActivity extends BasePActivity<WithDrawRecodeActivity, WithDrawRecodePresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;
    private WithDrawlRecodeAdapter mWithDrawlRecodeAdapter;
    /**
     * 1-based page number of the latest request; it is reset to 1 before any request that should
     * replace the list.
     */
    private int currentPos = 1;
    /**
     * Filter bounds in milliseconds, parsed from yyyy-MM-dd; 0 means no bound and makes the popup
     * show its placeholder text.
     */
    private long mStartTime = 0;
    private long mEndTime = 0;
    /**
     * Filter codes sent as strings, with empty meaning no filter. mState uses 0, 1 and 2 for
     * rb_wait, rb_accept and rb_refuse. mType uses 1, 2 and 3 for rb_bank, rb_alipay and rb_wx,
     * matching the type codes WithDrawActivity sends on submit.
     */
    private String mState = "";
    private String mType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_recode);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("提现记录");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first reply fills it through setNewData.
        mWithDrawlRecodeAdapter = new WithDrawlRecodeAdapter(R.layout.item_withdraw_recode, null);
        mWithDrawlRecodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CashOrderBean orderBean = (CashOrderBean) adapter.getData().get(position);
                Intent intent = new Intent(WithDrawRecodeActivity.this, WithdrawalDetailActivity.class);
                intent.putExtra("data", orderBean.getId());
                startActivity(intent);
            }
        });
        // Scrolling to the end calls onLoadMoreRequested, which asks for the next page.
        mWithDrawlRecodeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mWithDrawlRecodeAdapter);
        mWithDrawlRecodeAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        mSwipeRefresh.setOnRefreshListener(this);
        // The first load asks for page 1 with no filters.
        presenter.getRecodeList(this, currentPos, mStartTime, mEndTime, mState, mType);
    }

    @Override
    protected WithDrawRecodePresenter createPresenter() {
        return new WithDrawRecodePresenter();
    }

    /**
     * Only iv_switch reaches here, wired in the binding class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch:
                showPopwindow();
                break;
        }
    }

    private void showPopwindow() {
        PopWindoUtils.showPopupwindow(this, R.layout.pop_recode_switch, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View view, final PopupWindow popupWindow) {
                RadioGroup rgSelect = view.findViewById(R.id.rg_select);
                RadioGroup rgState = view.findViewById(R.id.rg_state);
                final TextView tvStart = view.findViewById(R.id.tv_start_time);
                final TextView tvEnd = view.findViewById(R.id.tv_end_time);
                // Copies the current field values into the freshly inflated popup. It runs before
                // the group listeners are attached, so checking buttons here does not rewrite
                // mType or mState.
                setState(view, false);
                view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                view.findViewById(R.id.ll_startTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showTimeSelet(WithDrawRecodeActivity.this, new DialogUtils.OnDateResult() {
                            @Override
                            public void onResult(int year, int month, int day, String dateStr) {
                                tvStart.setText(dateStr);
                                // Picked dates are written to the fields at once, not on confirm,
                                // so closing the popup with iv_close keeps them for the next
                                // refresh or page.
                                mStartTime = DateUtils.stringToLong(dateStr, "yyyy-MM-dd");
                            }
                        });
                    }
                });
                view.findViewById(R.id.ll_endTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showTimeSelet(WithDrawRecodeActivity.this, new DialogUtils.OnDateResult() {
                            @Override
                            public void onResult(int year, int month, int day, String dateStr) {
                                tvEnd.setText(dateStr);
                                mEndTime = DateUtils.stringToLong(dateStr, "yyyy-MM-dd");
                            }
                        });
                    }
                });
                view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Confirm resets to page 1 so setRecodeList replaces the list rather than
                        // appending filtered results to the old ones.
                        currentPos = 1;
                        presenter.getRecodeList(WithDrawRecodeActivity.this, currentPos, mStartTime, mEndTime, mState, mType);
                    }
                });
                view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset clears the fields and the popup but sends no request; the list
                        // changes only after confirm or a refresh.
                        reset(view, true);
                    }
                });
                rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.rb_bank) {
                            mType = "1";
                        } else if (checkedId == R.id.rb_alipay) {
                            mType = "2";
                        } else if (checkedId == R.id.rb_wx) {
                            mType = "3";
                        } else {
                            mType = "";
                        }
                    }
                });
                rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.rb_wait) {
                            mState = "0";
                        } else if (checkedId == R.id.rb_accept) {
                            mState = "1";
                        } else if (checkedId == R.id.rb_refuse) {
                            mState = "2";
                        } else {
                            mState = "";
                        }
                    }
                });
            }
        });

    }

    /**
     * clearCheck inside setState fires the group listeners with -1, which set the codes to empty
     * again, consistent with the values cleared here.
     */
    public void reset(View view, boolean check) {
        currentPos = 1;
        mState = "";
        mType = "";
        mStartTime = 0;
        mEndTime = 0;
        setState(view, check);
    }

    /**
     * Makes the popup show the current filter fields; when check is set, it first clears both
     * radio groups.
     */
    public void setState(View view, boolean check) {
        final RadioButton rbBank = view.findViewById(R.id.rb_bank);
        RadioButton rbAlipay = view.findViewById(R.id.rb_alipay);
        RadioButton rbWx = view.findViewById(R.id.rb_wx);
        RadioButton rbWait = view.findViewById(R.id.rb_wait);
        RadioButton rbAccept = view.findViewById(R.id.rb_accept);
        RadioButton rbRefuse = view.findViewById(R.id.rb_refuse);
        final TextView tvStartTime = view.findViewById(R.id.tv_start_time);
        final TextView tvEndTime = view.findViewById(R.id.tv_end_time);
        RadioGroup rgSelect = view.findViewById(R.id.rg_select);
        RadioGroup rgState = view.findViewById(R.id.rg_state);
        if (check) {
            rgSelect.clearCheck();
            rgState.clearCheck();
        }
        // Dates are shown again in yyyy-MM-dd form; a zero bound shows the placeholder prompt.
        if (mStartTime > 0) {
            tvStartTime.setText(DateUtils.longToString(mStartTime, "yyyy-MM-dd"));
        } else {
            tvStartTime.setText("请选择开始时间");
        }
        if (mEndTime > 0) {
            tvEndTime.setText(DateUtils.longToString(mEndTime, "yyyy-MM-dd"));
        } else {
            tvEndTime.setText("请选择结束时间");
        }
        if ("1".equals(mType)) {
            rbBank.setChecked(true);
        } else if ("2".equals(mType)) {
            rbAlipay.setChecked(true);
        } else if ("3".equals(mType)) {
            rbWx.setChecked(true);
        } else {
            // With no type code, each type button is unchecked one by one.
            rbBank.setChecked(false);
            rbAlipay.setChecked(false);
            rbWx.setChecked(false);
        }
        if ("0".equals(mState)) {
            rbWait.setChecked(true);
        } else if ("1".equals(mState)) {
            rbAccept.setChecked(true);
        } else if ("2".equals(mState)) {
            rbRefuse.setChecked(true);
        } else {
            rbWait.setChecked(false);
            rbAccept.setChecked(false);
            rbRefuse.setChecked(false);
        }
    }

    public void setRecodeList(BaseListResponse<CashOrderBean> baseListResponse) {
        // The loading indicators are closed first for every reply, whichever request produced it.
        mWithDrawlRecodeAdapter.loadMoreComplete();
        mSwipeRefresh.setRefreshing(false);
        // Page 1 replaces the data, as after a refresh or confirm; a later page appends, and an
        // empty later page ends load-more.
        if (currentPos == 1) {
            mWithDrawlRecodeAdapter.setNewData(baseListResponse.getPageEntity());
        } else {
            if (baseListResponse.getPageEntity().size() > 0) {
                mWithDrawlRecodeAdapter.addData(baseListResponse.getPageEntity());
            } else {
                mWithDrawlRecodeAdapter.loadMoreEnd(false);
            }
        }
        // Ends load-more once the current page reaches the page count derived from the total: with
        // 3 pages, the reply for page 3 stops further requests.
        if (currentPos >= Utils.getTotalPager(baseListResponse.getTotal())) {
            mWithDrawlRecodeAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPos = 1;
        presenter.getRecodeList(this, currentPos, mStartTime, mEndTime, mState, mType);
    }


    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, so setRecodeList sees a page above 1 and
        // appends.
        currentPos += 1;
        presenter.getRecodeList(this, currentPos, mStartTime, mEndTime, mState, mType);
    }
}
