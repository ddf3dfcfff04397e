/*
 * Read-only call record: an integer call_duration, long create_time and end_time and a file_url,
 * exposed through getters only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class CallRecodeBean implements Serializable {

    private int call_duration;
    private long create_time;
    private long end_time;
    private String file_url;

    public int getCall_duration() {
        return call_duration;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getFile_url() {
        return file_url;
    }
}
