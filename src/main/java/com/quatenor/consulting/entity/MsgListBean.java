/*
 * Represents one entry of a message list as a serializable bean of sixteen private fields, with
 * independent getters and setters and no validation or derived values. Some fields share names
 * with CashOrderBean but differ in type: here cash_money is a String and id is an int, where
 * CashOrderBean uses a double and a String. toString covers only part of the fields.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class MsgListBean implements Serializable {

    private long book_start_time;
    private String user_name;
    private int message_status;
    /**
     * is_disable is an int flag rather than a boolean, so any value, including values other than 0
     * and 1, is accepted unchanged.
     */
    private int is_disable;
    private long create_time;
    private String cash_status;
    private long update_time;
    /**
     * cash_money is a String here, so no numeric rounding applies and callers must parse it. An
     * unset value is null rather than 0.0.
     */
    private String cash_money;
    private String head_pic;
    private String connect_id;
    private int message_type;
    private String service_item_name;
    private String message_target;
    /**
     * id is an int, so an unset id reads as 0 and cannot be told apart from a real 0; it also
     * cannot hold non-numeric identifiers.
     */
    private int id;

    private String result_desc;
    private String item_type_name;

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public int getMessage_status() {
        return message_status;
    }

    public void setMessage_status(int message_status) {
        this.message_status = message_status;
    }

    public String getMessage_target() {
        return message_target;
    }

    public void setMessage_target(String message_target) {
        this.message_target = message_target;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getConnect_id() {
        return connect_id;
    }

    public void setConnect_id(String connect_id) {
        this.connect_id = connect_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCash_status() {
        return cash_status;
    }

    public void setCash_status(String cash_status) {
        this.cash_status = cash_status;
    }

    public String getResult_desc() {
        return result_desc;
    }

    public void setResult_desc(String result_desc) {
        this.result_desc = result_desc;
    }

    public int getIs_disable() {
        return is_disable;
    }

    public void setIs_disable(int is_disable) {
        this.is_disable = is_disable;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints only eleven of the sixteen fields. book_start_time, user_name, head_pic,
        // service_item_name and item_type_name never appear, so log output cannot confirm them.
        // cash_money is printed without quotes although it is a String.
        return "MsgListBean{" +
                "cash_money=" + cash_money +
                ", message_status=" + message_status +
                ", message_target='" + message_target + '\'' +
                ", update_time=" + update_time +
                ", connect_id='" + connect_id + '\'' +
                ", create_time=" + create_time +
                ", cash_status='" + cash_status + '\'' +
                ", result_desc='" + result_desc + '\'' +
                ", is_disable=" + is_disable +
                ", message_type=" + message_type +
                ", id=" + id +
                '}';
    }

    /**
     * Accessors for the five fields left out of toString follow below it; they are ordinary get
     * and set pairs.
     */
    public String getItem_type_name() {
        return item_type_name;
    }

    public void setItem_type_name(String item_type_name) {
        this.item_type_name = item_type_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public long getBook_start_time() {
        return book_start_time;
    }

    public void setBook_start_time(long book_start_time) {
        this.book_start_time = book_start_time;
    }

    public String getService_item_name() {
        return service_item_name;
    }

    public void setService_item_name(String service_item_name) {
        this.service_item_name = service_item_name;
    }
}
