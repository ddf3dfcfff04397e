/*
 * Shows each license as an image with its name, and registers the delete icon as a child view so
 * its clicks go to the adapter's child-click listener instead of the item click.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.LicensesBean;
import com.quatenor.consulting.utils.ImageUtils;

import java.util.List;

public class CertificateAdapter extends BaseQuickAdapter<LicensesBean, BaseViewHolder> {

    public CertificateAdapter(int layoutResId, @Nullable List<LicensesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LicensesBean item) {
        ImageUtils.setImage(mContext, item.getLicense_pic(), (ImageView) helper.getView(R.id.iv_image));
        // The child click reports the row position, so the listener has to look up the
        // LicensesBean by position.
        helper.setText(R.id.tv_name, item.getLicense_name())
                .addOnClickListener(R.id.iv_delete);
    }
}
