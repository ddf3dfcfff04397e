/*
 * Carries one booking record as a flat, mutable, serializable value object. It holds the booking
 * number, status, price, start and end times and duration, the booked item and its type, user and
 * child details, the anchor's id and name, and call and service counts. Every getter and setter
 * passes its value through with no checks, so unset fields remain null or 0. Inconsistent
 * combinations, such as an end time before the start time, are accepted. toString joins every
 * field into one line.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping any field changes the derived
 * id and stops older serialized instances from loading.
 */
public class BookDetailBean implements Serializable {
    private String child_relationship;
    private String item_type_name;
    private String user_name;
    private int item_type;
    /**
     * book_no is text and id is an int. They are separate fields, and nothing here keeps them
     * consistent with each other.
     */
    private String book_no;
    /**
     * book_start_time and book_end_time are longs with no unit conversion, while book_duration and
     * call_duration are ints. With times 1000 and 4000 the span is 3000 in whatever unit they
     * carry, and nothing checks that book_duration matches that span.
     */
    private long book_end_time;
    private String child_name;
    private int user_sex;
    /**
     * arrange_id and item_id are int references that read 0 when never set, so an unset reference
     * looks the same as an explicit 0.
     */
    private int arrange_id;
    /**
     * book_price is text, so totals need parsing first. new BigDecimal("19.90") keeps exactly two
     * decimals, while Double.parseDouble gives a binary approximation.
     */
    private String book_price;
    private long update_time;
    /**
     * user_phone is text, so any formatting or leading zeros are kept as set.
     */
    private String user_phone;
    private int id;
    private int child_sex;
    private int book_duration;
    /**
     * anchor_id is a String, like AnchorInfoBean.id and AnchorServiceProBean.anchor_id, whereas
     * item_id is an int, like AnchorServiceProBean.id.
     */
    private String anchor_id;
    /**
     * book_status is an int code this class does not interpret, and it reads 0 until set.
     */
    private int book_status;
    private long create_time;
    private int item_id;
    /**
     * school_status is a String, unlike the int sex codes user_sex and child_sex.
     */
    private String school_status;
    private String child_remarks;
    private String head_pic;
    /**
     * user_age and child_birthday are both longs, and nothing here derives one from another value,
     * so each has to be set on its own.
     */
    private long user_age;
    private long child_birthday;
    private long book_start_time;
    private String item_introduce;
    private String user_id;
    private String service_item_name;
    private String user_description;
    private int call_duration;
    private String anchor_name;
    /**
     * total_service_num is an int count defaulting to 0, unlike the text counters kept in
     * AnchorInfoBean.
     */
    private int total_service_num;

    public String getChild_relationship() {
        return child_relationship;
    }

    public void setChild_relationship(String child_relationship) {
        this.child_relationship = child_relationship;
    }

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

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getBook_no() {
        return book_no;
    }

    public void setBook_no(String book_no) {
        this.book_no = book_no;
    }

    public long getBook_end_time() {
        return book_end_time;
    }

    public void setBook_end_time(long book_end_time) {
        this.book_end_time = book_end_time;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public int getArrange_id() {
        return arrange_id;
    }

    public void setArrange_id(int arrange_id) {
        this.arrange_id = arrange_id;
    }

    public String getBook_price() {
        return book_price;
    }

    public void setBook_price(String book_price) {
        this.book_price = book_price;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChild_sex() {
        return child_sex;
    }

    public void setChild_sex(int child_sex) {
        this.child_sex = child_sex;
    }

    public int getBook_duration() {
        return book_duration;
    }

    public void setBook_duration(int book_duration) {
        this.book_duration = book_duration;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public int getBook_status() {
        return book_status;
    }

    public void setBook_status(int book_status) {
        this.book_status = book_status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getSchool_status() {
        return school_status;
    }

    public void setSchool_status(String school_status) {
        this.school_status = school_status;
    }

    public String getChild_remarks() {
        return child_remarks;
    }

    public void setChild_remarks(String child_remarks) {
        this.child_remarks = child_remarks;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public long getUser_age() {
        return user_age;
    }

    public void setUser_age(long user_age) {
        this.user_age = user_age;
    }

    public long getChild_birthday() {
        return child_birthday;
    }

    public void setChild_birthday(long child_birthday) {
        this.child_birthday = child_birthday;
    }

    public long getBook_start_time() {
        return book_start_time;
    }

    public void setBook_start_time(long book_start_time) {
        this.book_start_time = book_start_time;
    }

    public String getItem_introduce() {
        return item_introduce;
    }

    public void setItem_introduce(String item_introduce) {
        this.item_introduce = item_introduce;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getService_item_name() {
        return service_item_name;
    }

    public void setService_item_name(String service_item_name) {
        this.service_item_name = service_item_name;
    }

    public String getUser_description() {
        return user_description;
    }

    public void setUser_description(String user_description) {
        this.user_description = user_description;
    }

    public int getCall_duration() {
        return call_duration;
    }

    public void setCall_duration(int call_duration) {
        this.call_duration = call_duration;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public int getTotal_service_num() {
        return total_service_num;
    }

    public void setTotal_service_num(int total_service_num) {
        this.total_service_num = total_service_num;
    }

    @Override
    public String toString() {
        // Concatenation turns null String fields into the word null, so an unset child_name prints
        // as child_name='null'.
        return "BookDetailBean{" +
                "child_relationship='" + child_relationship + '\'' +
                ", item_type_name='" + item_type_name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", item_type=" + item_type +
                ", book_no='" + book_no + '\'' +
                ", book_end_time=" + book_end_time +
                ", child_name='" + child_name + '\'' +
                ", user_sex=" + user_sex +
                ", arrange_id=" + arrange_id +
                ", book_price='" + book_price + '\'' +
                ", update_time=" + update_time +
                ", user_phone='" + user_phone + '\'' +
                ", id=" + id +
                ", child_sex=" + child_sex +
                ", book_duration=" + book_duration +
                ", anchor_id='" + anchor_id + '\'' +
                ", book_status=" + book_status +
                ", create_time=" + create_time +
                ", item_id=" + item_id +
                ", school_status='" + school_status + '\'' +
                ", child_remarks='" + child_remarks + '\'' +
                ", head_pic='" + head_pic + '\'' +
                ", user_age=" + user_age +
                ", child_birthday=" + child_birthday +
                ", book_start_time=" + book_start_time +
                ", item_introduce='" + item_introduce + '\'' +
                ", user_id='" + user_id + '\'' +
                ", service_item_name='" + service_item_name + '\'' +
                ", user_description='" + user_description + '\'' +
                ", call_duration=" + call_duration +
                ", anchor_name='" + anchor_name + '\'' +
                ", total_service_num=" + total_service_num +
                '}';
    }
}
