/*
 * Generic server reply envelope holding a status code, a message and a typed payload, read only
 * through getters.
 */
package com.quatenor.consulting.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T entity;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getEntity() {
        return entity;
    }
}
