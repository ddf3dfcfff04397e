/*
 * Lists schedule days, each row holding a date heading and a four-column grid of that day's time
 * slots. Every bind builds a new inner adapter over the day's AnchorArrangeBean list. Tapping a
 * slot opens NewSchedulingActivity with the whole bean in the "data" extra, so the bean must be a
 * type that putExtra accepts.
 */
package com.quatenor.consulting.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.activity.NewSchedulingActivity;
import com.quatenor.consulting.entity.AnchorArrangeBean;
import com.quatenor.consulting.entity.AnchorArrangeListBean;
import com.quatenor.consulting.utils.DateUtils;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<AnchorArrangeListBean, BaseViewHolder> {

    public HomeAdapter(int layoutResId, @Nullable List<AnchorArrangeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorArrangeListBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and adapter are set on every bind because a recycled row may show a
        // different day's slots.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // 当天的排期时段，点击进入编辑
        BaseQuickAdapter<AnchorArrangeBean, BaseViewHolder> timeAdapter = new BaseQuickAdapter<AnchorArrangeBean, BaseViewHolder>(R.layout.item_time, item.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, AnchorArrangeBean bean) {
                // Slots with status 2 get a booked suffix after the start time, and all other
                // statuses show only the time.
                holder.setText(R.id.tv_time, DateUtils.longToString(bean.getBook_start_time(), "HH:mm")
                        + (bean.getArrange_status() == 2 ? " 已预约" : ""));
            }
        };
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewSchedulingActivity.class);
                intent.putExtra("data", (AnchorArrangeBean) adapter.getData().get(position));
                mContext.startActivity(intent);
            }
        });
        recyclerView.setAdapter(timeAdapter);
    }
}
