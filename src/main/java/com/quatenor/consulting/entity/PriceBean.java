package com.quatenor.consulting.entity;

import java.io.Serializable;

/**
 * Read-only option with an id, a label and a value, all strings, exposed through getters only.
 */
public class PriceBean implements Serializable {

    private String id;
    private String label;
    private String value;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
