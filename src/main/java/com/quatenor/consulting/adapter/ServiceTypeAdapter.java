/*
 * Binds each project type to a row whose only content is its tag name in tv_name, with the layout
 * and list supplied by the caller.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.ProjectTypeBean;

import java.util.List;

public class ServiceTypeAdapter extends BaseQuickAdapter<ProjectTypeBean, BaseViewHolder> {


    public ServiceTypeAdapter(int layoutResId, @Nullable List<ProjectTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectTypeBean item) {
        // Only the text is set, so every other visual state of the row comes from the inflated
        // layout.
        helper.setText(R.id.tv_name, item.getTag_name());
    }
}
