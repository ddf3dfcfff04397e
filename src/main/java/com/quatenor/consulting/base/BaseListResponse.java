/*
 * Holds a list reply with a status code, a message, an entity list, a pageEntity list and a total
 * count. ServiceItemActivity reads pageEntity and total for paging.
 */
package com.quatenor.consulting.base;

import java.io.Serializable;
import java.util.List;

public class BaseListResponse<T> implements Serializable {

    private int code;
    private String msg;
    private List<T> entity;
    private List<T> pageEntity;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getEntity() {
        return entity;
    }

    public List<T> getPageEntity() {
        return pageEntity;
    }

    public int getTotal() {
        return total;
    }
}
