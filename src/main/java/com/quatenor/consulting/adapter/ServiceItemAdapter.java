/*
 * Binds each service item to a row that shows its name in tv_name and its introduction in
 * tv_intro. The caller supplies the list and layout through BaseQuickAdapter, which calls convert
 * as each row is bound.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.AnchorServiceBean;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<AnchorServiceBean, BaseViewHolder> {
    public ServiceItemAdapter(int layoutResId, @Nullable List<AnchorServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorServiceBean item) {
        helper.setText(R.id.tv_name, item.getItem_name())
                .setText(R.id.tv_intro, item.getItem_introduce());
    }
}
