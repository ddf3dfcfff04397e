/*
 * Creates or edits a booking schedule: the user picks a project and one or more start times, then
 * submits them through the presenter. An AnchorArrangeBean in the "data" extra switches to edit
 * mode, which preloads that schedule's project and time and adds a delete button. Tapping the
 * project row asks the presenter for projects, and setProjectList shows them in a popup. Picking
 * one stores it and requests its details, which setProjectInfo shows as name, intro and price
 * grid. Times come back from TimeSelectActivity in onActivityResult as a map keyed by start time,
 * which is flattened into the sorted mTimeList that submit sends.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.PriceAdapter;
import com.quatenor.consulting.adapter.ProjectAdapter;
import com.quatenor.consulting.adapter.TimerAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.AnchorArrangeBean;
import com.quatenor.consulting.entity.AnchorServiceBean;
import com.quatenor.consulting.entity.AnchorServiceProBean;
import com.quatenor.consulting.presenter.NewSchedulingPresenter;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.DialogUtils;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewSchedulingActivity extends BasePActivity<NewSchedulingActivity, NewSchedulingPresenter> {

    @BindView(R.id.recycler_time)
    RecyclerView mRecyclerTime;
    @BindView(R.id.recycler_price)
    RecyclerView mRecyclerPrice;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_project_intro)
    TextView tvProjectIntro;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_note1)
    TextView tvNote1;

    private PriceAdapter mPriceAdapter;
    private TimerAdapter mTimerAdapter;
    /**
     * Start times as longs. The adapter is built on this very list, and onActivityResult later
     * swaps in a new list and hands that to the adapter.
     */
    private ArrayList<Long> mTimeList = new ArrayList<>();
    private AnchorServiceProBean mAnchorServiceProBean; //项目详情
    /**
     * Stays null in edit mode until the user picks a project from the popup; submit then falls
     * back to the schedule's item_id.
     */
    private AnchorServiceBean mAnchorServiceBean;  //选中的项目

    private ProjectAdapter mProjectAdapter;
    private boolean isEdit = false;  //编辑
    private AnchorArrangeBean mAnchorArrangeBean;    //编辑的排期
    /**
     * Selected times keyed by start time. In edit mode this map is passed to TimeSelectActivity,
     * and it is replaced by whatever map comes back.
     */
    private HashMap<Long, AnchorArrangeBean> mSelectMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_scheduling);
        init();
    }

    private void init() {
        ButterKnife.bind(this);

        mAnchorArrangeBean = (AnchorArrangeBean) getIntent().getSerializableExtra("data");
        if (mAnchorArrangeBean == null) {
            initTopBar("新建预约排期");
            isEdit = false;
        } else {
            initTopBar("編輯预约排期");
            isEdit = true;
            // Loads the existing schedule's project so its name and prices show without a new
            // pick.
            presenter.getProjectInfo(this, String.valueOf(mAnchorArrangeBean.getItem_id()));
            setRightImageButton(R.mipmap.icon_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder();
                }
            });

            // Seeds both the map and the list with the schedule's single time, so submit has a
            // time even if none is reselected.
            mSelectMap.put(mAnchorArrangeBean.getBook_start_time(), mAnchorArrangeBean);
            mTimeList.add(mAnchorArrangeBean.getBook_start_time());
            mRecyclerTime.setVisibility(View.VISIBLE);
            tvNote1.setVisibility(View.GONE);
        }
        mRecyclerPrice.setVisibility(View.VISIBLE);
        mRecyclerPrice.setHasFixedSize(true);
        mRecyclerPrice.setLayoutManager(new GridLayoutManager(this, 3));

        mPriceAdapter = new PriceAdapter(R.layout.item_price, null);
        mRecyclerPrice.setAdapter(mPriceAdapter);

        mRecyclerTime.setHasFixedSize(true);
        mRecyclerTime.setLayoutManager(new GridLayoutManager(this, 4));

        mTimerAdapter = new TimerAdapter(R.layout.item_time, mTimeList);
        mRecyclerTime.setAdapter(mTimerAdapter);
    }

    /**
     * One handler serves all three clickable rows and dispatches by view id.
     */
    @OnClick({R.id.rl_project, R.id.rl_time, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_project:  //项目
                presenter.getProject(this);
                break;
            case R.id.rl_time:  //排期时间段
                Intent intent = new Intent(this, TimeSelectActivity.class);
                intent.putExtra("isEdit", isEdit);
                if (isEdit) {
                    // Only edit mode passes the current selection; a new schedule opens
                    // TimeSelectActivity with nothing selected.
                    intent.putExtra("data", mSelectMap);
                }
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_submit:  //提交
                submit();
                break;
        }
    }

    private void submit() {
        /**
         * 传入全部的时间
         */
        if (mAnchorArrangeBean == null) {  //新建排期
            // These checks run only for a new schedule; edit mode relies on the preloaded time and
            // item_id.
            if (mAnchorServiceBean == null) {
                ToastUtil.showShortToast(this, "请选择项目");
                return;
            }

            if (mTimeList == null || mTimeList.size() == 0) {
                ToastUtil.showShortToast(this, "请选择排期时间段");
                return;
            }
        }

        List<String> requestList = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mTimeList.size(); i++) {
            // Each time is formatted as yyyy-MM-dd HH:mm:ss for the request.
            requestList.add(DateUtils.longToString(mTimeList.get(i), "yyyy-MM-dd HH:mm:ss"));
            stringBuffer.append(",");
            stringBuffer.append(mTimeList.get(i));
        }
        if (mAnchorArrangeBean == null) {
            // A new schedule sends every selected time together with the chosen project id.
            presenter.submitOrder(this, requestList, mAnchorServiceBean.getId());
        } else {
            // 未重新选择项目时沿用排期原有的项目
            String str = mAnchorServiceBean != null ? mAnchorServiceBean.getId()
                    : String.valueOf(mAnchorArrangeBean.getItem_id());
            // Editing sends only the first formatted time, along with the project id and the
            // schedule's own id.
            presenter.editOrder(this, requestList.get(0), str, mAnchorArrangeBean.getId());
        }
    }

    /**
     * 显示项目列表
     */
    private void setPopData(View view, final PopupWindow popupWindow, final BaseListResponse<AnchorServiceBean> mListData) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows come straight from the response page, and the empty layout shows when that page has
        // no entries.
        mProjectAdapter = new ProjectAdapter(R.layout.item_project, mListData.getPageEntity());
        mRecyclerView.setAdapter(mProjectAdapter);
        mProjectAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        mProjectAdapter.setHeaderAndEmpty(true);
        mProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a row records the project for submit and fetches its details, then
                // closes the popup.
                mAnchorServiceBean = (AnchorServiceBean) adapter.getData().get(position);
                presenter.getProjectInfo(NewSchedulingActivity.this, mAnchorServiceBean.getId());
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a project leaves for ServiceInfoActivity; the list is fetched again only
                // when the project row is tapped again.
                startActivity(new Intent(NewSchedulingActivity.this, ServiceInfoActivity.class));
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected NewSchedulingPresenter createPresenter() {
        return new NewSchedulingPresenter();
    }

    public void setProjectList(final BaseListResponse<AnchorServiceBean> data) {
        PopWindoUtils.showPopupwindow(this, R.layout.item_pop_project, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View view, PopupWindow pop) {
                setPopData(view, pop, data);
            }
        });
    }

    //项目详情信息
    public void setProjectInfo(AnchorServiceProBean mAnchorServiceProBean) {
        this.mAnchorServiceProBean = mAnchorServiceProBean;
        TextViewUtils.setText(tvProject, mAnchorServiceProBean.getItem_name());
        TextViewUtils.setText(tvProjectIntro, mAnchorServiceProBean.getItem_introduce());
        // An empty price list hides the grid and shows tvNote instead.
        if (mAnchorServiceProBean.getPrice_standard().size() > 0) {
            tvNote.setVisibility(View.GONE);
            mRecyclerPrice.setVisibility(View.VISIBLE);
            mPriceAdapter.setNewData(mAnchorServiceProBean.getPrice_standard());
        } else {
            tvNote.setVisibility(View.VISIBLE);
            mRecyclerPrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent leaves the current selection unchanged.
        if (data == null) return;
        // Only resultCode 1 is handled, regardless of the request code 0 used to start
        // TimeSelectActivity.
        if (resultCode == 1) {  //时间选择返回
            mSelectMap = (HashMap<Long, AnchorArrangeBean>) data.getSerializableExtra("data");
            mTimeList = new ArrayList<>();

            // HashMap iteration has no order, so the times are sorted afterwards; values {1500,
            // 900} become [900, 1500].
            Iterator iter = mSelectMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                AnchorArrangeBean val = (AnchorArrangeBean) entry.getValue();
                mTimeList.add(val.getBook_start_time());
            }
            Collections.sort(mTimeList);

            // An empty returned map hides the time grid and shows tvNote1 again.
            if (mTimeList != null && mTimeList.size() > 0) {
                // The adapter gets the new list, so it and mTimeList share one list again.
                mTimerAdapter.setNewData(mTimeList);
                mRecyclerTime.setVisibility(View.VISIBLE);
                tvNote1.setVisibility(View.GONE);
            } else {
                mRecyclerTime.setVisibility(View.GONE);
                tvNote1.setVisibility(View.VISIBLE);
            }
        }
    }

    private void deleteOrder() {
        DialogUtils.submitDialog(this, "删除排期", "是否确认删除排期", "确定", "取消", new DialogUtils.onFullClick() {
            @Override
            public void onOkClick() {
                // The delete button exists only in edit mode, so mAnchorArrangeBean is set here.
                // Confirming deletes by its id, and cancelling does nothing.
                presenter.deleteOrder(NewSchedulingActivity.this, String.valueOf(mAnchorArrangeBean.getId()));
            }

            @Override
            public void onCancelClick() {
            }
        });
    }
}
