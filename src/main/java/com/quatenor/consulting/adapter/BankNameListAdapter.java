/*
 * Single-choice list of bank names with a checkbox in each row. currentPos holds the selected
 * layout position, with -1 for none. Setting it redraws all rows, and the row at that position
 * checks its box and records its bean as bankBean during binding.
 */
package com.quatenor.consulting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.BankListBean;

import java.util.List;

public class BankNameListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is checked until setCurrentPos is called.
     */
    private int currentPos = -1;
    private BankListBean bankBean;

    public BankNameListAdapter(int layoutResId, List<BankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean bean) {
        helper.setText(R.id.tv_name, bean.getValue());
        // bankBean changes only when the selected row is bound. After setCurrentPos, getBankBean
        // returns the new item only once that row has been drawn; until then it returns the
        // previous choice or null.
        if (helper.getLayoutPosition() == currentPos) {
            helper.setChecked(R.id.cb_check, true);
            setBankBean(bean);
        } else {
            // Every other row is unchecked explicitly, since a recycled holder may still carry a
            // checked box.
            helper.setChecked(R.id.cb_check, false);
        }

    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        // A full refresh rebinds both the old and the new selected rows.
        notifyDataSetChanged();
    }

    public BankListBean getBankBean() {
        return bankBean;
    }

    public void setBankBean(BankListBean bankBean) {
        this.bankBean = bankBean;
    }
}
