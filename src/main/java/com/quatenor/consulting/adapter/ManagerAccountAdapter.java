/*
 * Lists payout accounts and, in edit mode, shows a checkbox on each row for choosing accounts to
 * delete. The chosen ids live in mDeleteMap, keyed by account id, so the selection survives row
 * recycling. getDeleteList hands the live map to the caller, and clearMap empties it and redraws.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.BankBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerAccountAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    private boolean isEdit = false;
    /**
     * Key and value are both the account id; only the keys are checked here.
     */
    private Map<Integer, Integer> mDeleteMap = new HashMap<>();

    public ManagerAccountAdapter(int layoutResId, @Nullable List<BankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BankBean item) {
        helper.setText(R.id.tv_name, item.getValue())
                .setText(R.id.tv_account, "帐号:" + item.getRecharge_account_no())
                .setText(R.id.tv_user, item.getRecharge_account_user())
                .setGone(R.id.cb_check, isEdit);
        CheckBox checkBox = helper.getView(R.id.cb_check);
        // The listener is detached before setChecked so that restoring a recycled row's state does
        // not fire the previous item's listener and change the map.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mDeleteMap.containsKey(item.getId()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDeleteMap.put(item.getId(), item.getId());
                } else {
                    mDeleteMap.remove(item.getId());
                }
            }
        });
    }

    /**
     * Redraws the rows to show or hide the checkboxes and leaves the current selection untouched.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void clearMap() {
        mDeleteMap.clear();
        notifyDataSetChanged();
    }

    public Map<Integer, Integer> getDeleteList() {
        return mDeleteMap;
    }
}
