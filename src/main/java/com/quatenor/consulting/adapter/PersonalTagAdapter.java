/*
 * Binds tag items to rows that show a name and a checkbox. The checked tags are kept in a map
 * keyed by tag id, so selections survive row recycling and callers can read or replace them.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.ProjectTypeBean;

import java.util.HashMap;
import java.util.List;

public class PersonalTagAdapter extends BaseQuickAdapter<ProjectTypeBean, BaseViewHolder> {

    /**
     * When a row is bound, its checkbox is checked if its tag id is a key here.
     */
    private HashMap<Integer, ProjectTypeBean> mSelectMap = new HashMap<>();


    public PersonalTagAdapter(int layoutResId, @Nullable List<ProjectTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectTypeBean item) {
        helper.setText(R.id.tv_name, item.getTag_name());
        helper.<CheckBox>getView(R.id.cb_check).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectMap.put(item.getId(), item);
                } else {
                    mSelectMap.remove(item.getId());
                }
            }
        });
        // This runs after the new listener is attached, so any event it fires only rewrites this
        // item's own entry to the state it already has.
        helper.setChecked(R.id.cb_check, mSelectMap.containsKey(item.getId()));
    }

    public HashMap<Integer, ProjectTypeBean> getmSelectMap() {
        return mSelectMap;
    }

    public void setmSelectMap(HashMap<Integer, ProjectTypeBean> mSelectMap) {
        // The map is replaced without a refresh, so visible rows keep their old checkboxes until
        // they are bound again.
        this.mSelectMap = mSelectMap;
    }


}
