/*
 * Holds a duration and a price as a pair of strings that can be serialized. The no-argument
 * constructor leaves both fields null for the setters to fill, while the two-argument constructor
 * sets both at once.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class PriceStandardBean implements Serializable {

    private String standard_duration;
    private String standard_price;

    public PriceStandardBean() {
    }

    public PriceStandardBean(String standard_duration, String standard_price) {
        this.standard_duration = standard_duration;
        this.standard_price = standard_price;
    }

    public String getStandard_duration() {
        return standard_duration;
    }

    public void setStandard_duration(String standard_duration) {
        this.standard_duration = standard_duration;
    }

    public String getStandard_price() {
        return standard_price;
    }

    public void setStandard_price(String standard_price) {
        this.standard_price = standard_price;
    }

    @Override
    public String toString() {
        // Both fields are written without quotes, so a null field prints as the text null.
        return "PriceStandardBean{" +
                "standard_duration=" + standard_duration +
                ", standard_price=" + standard_price +
                '}';
    }
}
