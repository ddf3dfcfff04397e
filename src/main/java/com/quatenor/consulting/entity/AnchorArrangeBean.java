/*
 * Read-only arrangement record: an id, an item_id, a long book_start_time and an integer
 * arrange_status, with getters and no setters.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class AnchorArrangeBean implements Serializable {

    private String id;
    private String item_id;
    private long book_start_time;
    private int arrange_status;

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public long getBook_start_time() {
        return book_start_time;
    }

    public int getArrange_status() {
        return arrange_status;
    }
}
