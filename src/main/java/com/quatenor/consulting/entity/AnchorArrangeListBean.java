/*
 * Groups a list of AnchorArrangeBean entries under one date string.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;
import java.util.List;

public class AnchorArrangeListBean implements Serializable {
    private String date;
    private List<AnchorArrangeBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The setter keeps the caller's list reference and this getter returns it, so edits made
     * through either side show here. The list is null until set.
     */
    public List<AnchorArrangeBean> getList() {
        return list;
    }

    public void setList(List<AnchorArrangeBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AnchorArrangeListBean{" +
                "date='" + date + '\'' +
                ", list=" + list +
                '}';
    }
}
