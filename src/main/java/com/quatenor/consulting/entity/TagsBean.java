/*
 * Wraps one tag's string value, readable through a getter only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class TagsBean implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }
}
