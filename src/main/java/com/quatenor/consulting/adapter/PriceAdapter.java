/*
 * Lists price standards as selectable rows, with at most one highlighted. setCurrentPos stores the
 * chosen position and rebinds every row. During that rebind, convert colors the matching row
 * orange and records its item, which getPriceStandardBean then returns.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.PriceStandardBean;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<PriceStandardBean, BaseViewHolder> {

    /**
     * -1 means no row is selected, because no layout position is negative.
     */
    private int currentPos = -1;
    /**
     * Set only from convert, so it reflects a new selection only after the rows are rebound. It
     * keeps the last item when currentPos goes back to -1.
     */
    private PriceStandardBean priceStandardBean;

    public PriceAdapter(int layoutResId, @Nullable List<PriceStandardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceStandardBean item) {
        helper.setText(R.id.tv_price, String.valueOf(item.getStandard_price()))
                .setText(R.id.tv_time, "元/" + item.getStandard_duration() + "分钟");
        // For example, after setCurrentPos(2) the row at layout position 2 gets orange text and
        // shape_orange, and every other row gets gray text and shape_time_item.
        if (helper.getLayoutPosition() == currentPos) {
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.orange2))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.orange2))
                    .setBackgroundRes(R.id.ll_bg, R.drawable.shape_orange);
            setPriceStandardBean(item);
        } else {
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.text_gray_66))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.text_gray_66))
                    .setBackgroundRes(R.id.ll_bg, R.drawable.shape_time_item);

        }
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        notifyDataSetChanged();
    }

    public PriceStandardBean getPriceStandardBean() {
        return priceStandardBean;
    }

    public void setPriceStandardBean(PriceStandardBean priceStandardBean) {
        this.priceStandardBean = priceStandardBean;
    }
}
