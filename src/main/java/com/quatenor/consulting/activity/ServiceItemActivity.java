/*
 * Shows the service items as a paged list, reloading page one each time the screen resumes and
 * appending further pages as the user scrolls. onResume and onLoadMoreRequested both ask the
 * presenter for the page number in currentPos. The presenter answers through setProjectList, which
 * uses the same counter to decide whether to replace or append the data. The top-bar button opens
 * ServiceInfoActivity empty to add an item, and tapping a row opens it with the item's id in the
 * "data" extra.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.ServiceItemAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.AnchorServiceBean;
import com.quatenor.consulting.presenter.ServiceItemPresenter;
import com.quatenor.consulting.utils.Utils;

/**
 * 服务项目列表
 */
public class ServiceItemActivity extends BasePActivity<ServiceItemActivity, ServiceItemPresenter> implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned by ButterKnife.bind in init, so it is null until init runs.
     */
    RecyclerView mRecyclerView;
    private ServiceItemAdapter mServiceItemAdapter;
    /**
     * 1-based number of the page last requested; setProjectList reads it to choose between
     * replacing and appending.
     */
    private int currentPos = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_item);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("服务项目");
        setRightTextButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ServiceItemActivity.this, ServiceInfoActivity.class));
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mServiceItemAdapter = new ServiceItemAdapter(R.layout.item_service_item, null);
        mRecyclerView.setAdapter(mServiceItemAdapter);
        mServiceItemAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        mServiceItemAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mServiceItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorServiceBean bean = (AnchorServiceBean) adapter.getData().get(position);
                Intent intent = new Intent(ServiceItemActivity.this, ServiceInfoActivity.class);
                intent.putExtra("data", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting again from page 1 on every resume means edits made on ServiceInfoActivity show
        // up on return.
        currentPos = 1;
        presenter.getProject(this, currentPos);
    }

    @Override
    protected ServiceItemPresenter createPresenter() {
        return new ServiceItemPresenter();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before the request, and setProjectList assumes it matches the
        // page it receives.
        currentPos++;
        presenter.getProject(this, currentPos);
    }

    public void setProjectList(BaseListResponse<AnchorServiceBean> data) {
        // Clears the loading footer first so the next scroll to the end can trigger another
        // request.
        mServiceItemAdapter.loadMoreComplete();
        if (currentPos == 1) {
            mServiceItemAdapter.setNewData(data.getPageEntity());
        } else {
            mServiceItemAdapter.addData(data.getPageEntity());
        }
        // Once the current page reaches the page count derived from total, the adapter is told
        // loading has ended and stops asking for more. For example, if total works out to 3 pages,
        // the response for page 3 ends paging.
        if (currentPos >= Utils.getTotalPager(data.getTotal())) {
            mServiceItemAdapter.loadMoreEnd(false);
        }
    }
}
