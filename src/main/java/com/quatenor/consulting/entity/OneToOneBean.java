/*
 * Holds one call record in a serializable bean with twenty-two private fields covering
 * identifiers, times, prices and profile values, each with a plain getter and setter. Each setter
 * writes only its own field, and nothing is validated or derived, so call_fee is not computed from
 * call_price and call_duration. Flags such as is_book and is_exception are ints defaulting to 0
 * rather than booleans. toString prints all twenty-two fields in its own order.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class OneToOneBean  implements Serializable{

    private String call_no;
    /**
     * birthday is a raw long like the other times here, with no unit fixed in this class; an unset
     * birthday reads as 0.
     */
    private long birthday;
    private String file_url;
    private String anchor_id;
    private long create_time;
    private String user_name;
    private String head_pic;
    /**
     * is_book and is_exception are int flags, so values other than 0 and 1 are accepted unchanged.
     */
    private int is_book;
    /**
     * call_duration is an int with no unit fixed here. It is stored as given and is not derived
     * from create_time and end_time.
     */
    private int call_duration;
    private String call_id;
    /**
     * user_sex is an int code with no range check; an unset value reads as 0.
     */
    private int user_sex;
    private int is_exception;
    private int call_status;
    private String user_id;
    /**
     * call_price and call_fee are doubles kept independently, and the class applies no rounding.
     * Sums of them can therefore show binary fractions, such as 0.30000000000000004 for 0.1 + 0.2.
     */
    private double call_price;
    /**
     * call_source_type and call_type are independent int codes, and the class does not tie one to
     * the other.
     */
    private int call_source_type;
    private int call_type;
    private String channel_id;
    private double call_fee;

    private String book_id;
    private long end_time;
    /**
     * total_service_num is a String, not a numeric type, so callers must parse it before any
     * arithmetic; it is null when unset.
     */
    private String total_service_num;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getIs_book() {
        return is_book;
    }

    public void setIs_book(int is_book) {
        this.is_book = is_book;
    }

    public int getCall_duration() {
        return call_duration;
    }

    public void setCall_duration(int call_duration) {
        this.call_duration = call_duration;
    }

    public String getCall_id() {
        return call_id;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public String getCall_no() {
        return call_no;
    }

    public void setCall_no(String call_no) {
        this.call_no = call_no;
    }

    public int getIs_exception() {
        return is_exception;
    }

    public void setIs_exception(int is_exception) {
        this.is_exception = is_exception;
    }

    public int getCall_status() {
        return call_status;
    }

    public void setCall_status(int call_status) {
        this.call_status = call_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public double getCall_price() {
        return call_price;
    }

    public void setCall_price(double call_price) {
        this.call_price = call_price;
    }

    public int getCall_source_type() {
        return call_source_type;
    }

    public void setCall_source_type(int call_source_type) {
        this.call_source_type = call_source_type;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public double getCall_fee() {
        return call_fee;
    }

    public void setCall_fee(double call_fee) {
        this.call_fee = call_fee;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getTotal_service_num() {
        return total_service_num;
    }

    public void setTotal_service_num(String total_service_num) {
        this.total_service_num = total_service_num;
    }

    @Override
    public String toString() {
        // Output order differs from declaration order: it starts at birthday and puts call_no
        // after user_sex. String fields are single-quoted and numbers bare, and doubles go through
        // Double.toString, so a call_price of 2 prints as 2.0.
        return "OneToOneBean{" +
                "birthday=" + birthday +
                ", file_url='" + file_url + '\'' +
                ", anchor_id='" + anchor_id + '\'' +
                ", create_time=" + create_time +
                ", user_name='" + user_name + '\'' +
                ", end_time=" + end_time +
                ", head_pic='" + head_pic + '\'' +
                ", is_book=" + is_book +
                ", call_duration=" + call_duration +
                ", call_id='" + call_id + '\'' +
                ", user_sex=" + user_sex +
                ", call_no='" + call_no + '\'' +
                ", is_exception=" + is_exception +
                ", call_status=" + call_status +
                ", user_id='" + user_id + '\'' +
                ", call_price=" + call_price +
                ", call_source_type=" + call_source_type +
                ", call_type=" + call_type +
                ", channel_id='" + channel_id + '\'' +
                ", call_fee=" + call_fee +
                ", book_id='" + book_id + '\'' +
                ", total_service_num='" + total_service_num + '\'' +
                '}';
    }
}
