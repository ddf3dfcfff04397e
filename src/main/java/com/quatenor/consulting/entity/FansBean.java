/*
 * Read-only fan entry with user_id, user_name, head_pic and a long create_time, exposed through
 * getters with no setters.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class FansBean implements Serializable {

    private String user_id;
    private String user_name;
    private String head_pic;
    private long create_time;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public long getCreate_time() {
        return create_time;
    }
}
