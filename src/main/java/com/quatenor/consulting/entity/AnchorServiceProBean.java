/*
 * Describes one service item as a mutable, serializable value object. It holds the owning
 * anchor_id, name, introduction, type, status and disable flag, two timestamps, a free-form value
 * string and a list of PriceStandardBean entries. Getters and setters pass values through
 * unchecked. toString prints each field, and the price list through its elements' own toString.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the derived id changes with any field change. Serializing an
 * instance also requires the price_standard list and its PriceStandardBean elements to be
 * serializable.
 */
public class AnchorServiceProBean implements Serializable {
    /**
     * update_time and create_time are raw longs that nothing here orders, so an update_time
     * earlier than create_time is accepted.
     */
    private long update_time;
    private String anchor_id;
    private long create_time;
    private String item_introduce;
    private int item_type;
    /**
     * is_disable is an int here, whereas AnchorInfoBean and BankBean keep a field of that name as
     * String.
     */
    private int is_disable;
    private String item_name;
    /**
     * id is an int that reads 0 until set, while anchor_id beside it is text.
     */
    private int id;
    private int item_status;
    /**
     * value is an unparsed string, and nothing here ties its content to item_type.
     */
    private String value;
    private List<PriceStandardBean> price_standard;

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getItem_introduce() {
        return item_introduce;
    }

    public void setItem_introduce(String item_introduce) {
        this.item_introduce = item_introduce;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getIs_disable() {
        return is_disable;
    }

    public void setIs_disable(int is_disable) {
        this.is_disable = is_disable;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItem_status() {
        return item_status;
    }

    public void setItem_status(int item_status) {
        this.item_status = item_status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The setter keeps the caller's list reference and this getter returns it, so edits by either
     * side are shared.
     */
    public List<PriceStandardBean> getPrice_standard() {
        return price_standard;
    }

    public void setPrice_standard(List<PriceStandardBean> price_standard) {
        this.price_standard = price_standard;
    }

    @Override
    public String toString() {
        return "AnchorServiceProBean{" +
                "update_time=" + update_time +
                ", anchor_id='" + anchor_id + '\'' +
                ", create_time=" + create_time +
                ", item_introduce='" + item_introduce + '\'' +
                ", item_type=" + item_type +
                ", is_disable=" + is_disable +
                ", item_name='" + item_name + '\'' +
                ", id=" + id +
                ", item_status=" + item_status +
                ", value='" + value + '\'' +
                ", price_standard=" + price_standard +
                '}';
    }
}
