/*
 * Read-only service item with an id, item_name and item_introduce, all strings, exposed through
 * getters only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class AnchorServiceBean implements Serializable {

    private String id;
    private String item_name;
    private String item_introduce;

    public String getId() {
        return id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_introduce() {
        return item_introduce;
    }
}
