/*
 * Shows one row per price option, with a checkbox and a price field, and records checked options
 * with their prices in a map keyed by option id. Prices handed in through setAlready are matched
 * to options by label during binding and moved into that map, which then drives each row's state.
 * The checkbox listener and the text watcher both write to the map, and the watcher toggles the
 * checkbox as text is typed or cleared.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.PriceBean;
import com.quatenor.consulting.entity.PriceStandardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServicePriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

    /**
     * Prices not yet applied to rows; entries are removed once copied into mCheckList.
     */
    private List<PriceStandardBean> mAlreadyList = new ArrayList<>();
    /**
     * Checked options by option id, each holding the option label and its price text.
     */
    private HashMap<String, PriceStandardBean> mCheckList = new HashMap<>();

    public ServicePriceAdapter(int layoutResId, @Nullable List<PriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        helper.setText(R.id.cb_check, item.getValue());
        EditText etPrcie = helper.getView(R.id.et_price);
        final CheckBox checkBox = helper.getView(R.id.cb_check);
        // 复用的行先摘掉上一项的监听，再按本项的勾选状态显示
        checkBox.setOnCheckedChangeListener(null);
        etPrcie.removeTextChangedListener((TextWatcher) etPrcie.getTag(R.id.et_price));
        // Example: an entry with duration "60" and an option labelled "60" yield a map entry under
        // that option's id carrying the entry's price.
        if (mAlreadyList != null) {
            for (int i = 0; i < mAlreadyList.size(); i++) {
                if (mAlreadyList.get(i).getStandard_duration().equals(item.getLabel())) {
                    PriceStandardBean priceStandardBean = new PriceStandardBean(item.getLabel(), mAlreadyList.get(i).getStandard_price());
                    mCheckList.put(item.getId(), priceStandardBean);
                    // Decrementing i makes the loop revisit the element that shifted into the
                    // removed slot.
                    mAlreadyList.remove(i--);  // 已有价格只回填一次，之后以用户的修改为准
                }
            }
            // Listeners are detached at this point, so these setChecked calls change no stored
            // state.
            if (mCheckList.get(item.getId()) != null) {
                helper.setText(R.id.et_price, mCheckList.get(item.getId()).getStandard_price());
                checkBox.setChecked(true);
            } else {
                helper.setText(R.id.et_price, "");
                checkBox.setChecked(false);

            }
        }

        helper.setOnCheckedChangeListener(R.id.cb_check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String price = etPrcie.getText().toString().trim();
                    PriceStandardBean priceStandardBean;
                    // A row checked with an empty price is stored with price "0".
                    if (TextUtils.isEmpty(price)) {
                        priceStandardBean = new PriceStandardBean(item.getLabel(), "0");
                    } else {
                        priceStandardBean = new PriceStandardBean(item.getLabel(), price);
                    }
                    mCheckList.put(item.getId(), priceStandardBean);
                } else {
                    mCheckList.remove(item.getId());
                }
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Toggling the checkbox here fires the checked listener: clearing removes the
                // entry, and the first character adds one from the field's current text.
                if (TextUtils.isEmpty(charSequence)) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                    String temp = charSequence.toString().trim();
                    // Clearing the text re-enters this watcher with empty input, which unchecks
                    // the row; "00" is likewise rewritten to "0" through a nested call.
                    if (temp.startsWith(".")) {
                        etPrcie.setText("");
                        etPrcie.setSelection(etPrcie.length());
                    }
                    if ("00".equals(charSequence.toString())){
                        etPrcie.setText("0");
                        etPrcie.setSelection(etPrcie.getText().toString().length());

                    }

                    // Only an existing entry is updated, so each keystroke after the first
                    // replaces its price with the full text.
                    if (mCheckList.get(String.valueOf(item.getId())) != null) {
                        PriceStandardBean priceStandardBean = new PriceStandardBean(item.getLabel(), charSequence.toString());
                        Log.e("priceStandardBean", priceStandardBean.toString());
                        mCheckList.put(item.getId(), priceStandardBean);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etPrcie.addTextChangedListener(watcher);
        // Kept on the view so the next bind of this row can detach it.
        etPrcie.setTag(R.id.et_price, watcher);

    }


    /**
     * The list is stored, not copied, so binding removes matched entries from the caller's list.
     */
    public void setAlready(List<PriceStandardBean> alreadyList) {
        mAlreadyList = alreadyList;
        notifyDataSetChanged();
    }

    public List<PriceStandardBean> getAlready() {
        return mAlreadyList;
    }

    public List<PriceStandardBean> getmAlreadyList() {
        return mAlreadyList;
    }

    /**
     * Unlike setAlready, this does not refresh rows; the list is applied on the next bind.
     */
    public void setmAlreadyList(List<PriceStandardBean> mAlreadyList) {
        this.mAlreadyList = mAlreadyList;
    }

    public HashMap<String, PriceStandardBean> getmCheckList() {
        return mCheckList;
    }

    public void setmCheckList(HashMap<String, PriceStandardBean> mCheckList) {
        this.mCheckList = mCheckList;
    }
}
