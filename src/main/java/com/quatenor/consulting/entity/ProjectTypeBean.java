/*
 * Read-only project type pairing an integer id with its tag_name, exposed through getters only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class ProjectTypeBean implements Serializable {

    private int id;
    private String tag_name;

    public int getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }
}
