/*
 * Holds one cash-out order record as a mutable, serializable value object. Every field is private
 * with a plain getter and setter pair, and no method reads or changes any field but its own.
 * Nothing is validated or derived inside the class, so unset numbers stay at 0 or 0.0 and unset
 * strings stay null until a caller or mapper fills them. Several amounts appear twice, once as a
 * double and once as a String under the same name plus X. toString prints all twenty-nine fields
 * in declaration order.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize.
 */
public class CashOrderBean implements Serializable {

    /**
     * Field names are snake_case and carry no mapping annotations, so any binding by field or
     * property name depends on these exact spellings. Renaming one changes the key it is bound to.
     */
    private String order_no;
    /**
     * The amount is kept as a double, so values such as 0.1 are stored as a binary approximation.
     * Its String twin cash_moneyX is a separate field, and setting one never updates the other.
     */
    private double cash_money;
    /**
     * Plain int code with no range check; an unset value reads as 0.
     */
    private int cash_pay_type;
    private String cash_status;
    private String anchor_id;
    /**
     * Timestamps here are raw longs, and this class fixes no unit or time zone for them; an absent
     * value reads as 0.
     */
    private long create_time;
    private double arrive_money;
    /**
     * convert_ratio and cash_scale are only stored. The class never applies them to cash_money, so
     * arrive_money is not computed from them here and can disagree with them if each is set on its
     * own.
     */
    private double convert_ratio;
    private String cash_account;
    private String real_name;
    private double cash_fee;
    private String create_by;
    private long update_time;
    /**
     * cash_to is an int while cash_from is a String, so the two cannot be compared without
     * converting one of them.
     */
    private int cash_to;
    private String bank_name;
    /**
     * id is a String here, while MsgListBean uses an int id, so values copied between the two
     * beans need converting.
     */
    private String id;
    private double cash_scale;
    private String result_desc;
    /**
     * The X fields are Strings that default to null rather than 0.0. Callers must null-check and
     * parse them before any arithmetic.
     */
    private String cash_moneyX;
    private String open_addr;
    private String arrive_moneyX;
    private String convert_ratioX;
    private String cash_feeX;
    private String cash_from;
    private String result_user;
    private long result_time;
    private String user_id;
    private String cash_scaleX;
    private String create_name;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getCash_money() {
        return cash_money;
    }

    public void setCash_money(double cash_money) {
        this.cash_money = cash_money;
    }

    public int getCash_pay_type() {
        return cash_pay_type;
    }

    public void setCash_pay_type(int cash_pay_type) {
        this.cash_pay_type = cash_pay_type;
    }

    public String getCash_status() {
        return cash_status;
    }

    public void setCash_status(String cash_status) {
        this.cash_status = cash_status;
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

    public double getArrive_money() {
        return arrive_money;
    }

    public void setArrive_money(double arrive_money) {
        this.arrive_money = arrive_money;
    }

    public double getConvert_ratio() {
        return convert_ratio;
    }

    public void setConvert_ratio(double convert_ratio) {
        this.convert_ratio = convert_ratio;
    }

    public String getCash_account() {
        return cash_account;
    }

    public void setCash_account(String cash_account) {
        this.cash_account = cash_account;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public double getCash_fee() {
        return cash_fee;
    }

    public void setCash_fee(double cash_fee) {
        this.cash_fee = cash_fee;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getCash_to() {
        return cash_to;
    }

    public void setCash_to(int cash_to) {
        this.cash_to = cash_to;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCash_scale() {
        return cash_scale;
    }

    public void setCash_scale(double cash_scale) {
        this.cash_scale = cash_scale;
    }

    public String getResult_desc() {
        return result_desc;
    }

    public void setResult_desc(String result_desc) {
        this.result_desc = result_desc;
    }

    public String getCash_moneyX() {
        return cash_moneyX;
    }

    public void setCash_moneyX(String cash_moneyX) {
        this.cash_moneyX = cash_moneyX;
    }

    public String getOpen_addr() {
        return open_addr;
    }

    public void setOpen_addr(String open_addr) {
        this.open_addr = open_addr;
    }

    public String getArrive_moneyX() {
        return arrive_moneyX;
    }

    public void setArrive_moneyX(String arrive_moneyX) {
        this.arrive_moneyX = arrive_moneyX;
    }

    public String getConvert_ratioX() {
        return convert_ratioX;
    }

    public void setConvert_ratioX(String convert_ratioX) {
        this.convert_ratioX = convert_ratioX;
    }

    public String getCash_feeX() {
        return cash_feeX;
    }

    public void setCash_feeX(String cash_feeX) {
        this.cash_feeX = cash_feeX;
    }

    public String getCash_from() {
        return cash_from;
    }

    public void setCash_from(String cash_from) {
        this.cash_from = cash_from;
    }

    public String getResult_user() {
        return result_user;
    }

    public void setResult_user(String result_user) {
        this.result_user = result_user;
    }

    public long getResult_time() {
        return result_time;
    }

    public void setResult_time(long result_time) {
        this.result_time = result_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCash_scaleX() {
        return cash_scaleX;
    }

    public void setCash_scaleX(String cash_scaleX) {
        this.cash_scaleX = cash_scaleX;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and numbers bare, and a null string
        // appears as 'null'. Doubles go through Double.toString, so 100 prints as 100.0 and
        // 12000000 as 1.2E7, which matters if anything parses this text.
        return "CashOrderBean{" +
                "order_no='" + order_no + '\'' +
                ", cash_money=" + cash_money +
                ", cash_pay_type=" + cash_pay_type +
                ", cash_status='" + cash_status + '\'' +
                ", anchor_id='" + anchor_id + '\'' +
                ", create_time=" + create_time +
                ", arrive_money=" + arrive_money +
                ", convert_ratio=" + convert_ratio +
                ", cash_account='" + cash_account + '\'' +
                ", real_name='" + real_name + '\'' +
                ", cash_fee=" + cash_fee +
                ", create_by='" + create_by + '\'' +
                ", update_time=" + update_time +
                ", cash_to=" + cash_to +
                ", bank_name='" + bank_name + '\'' +
                ", id='" + id + '\'' +
                ", cash_scale=" + cash_scale +
                ", result_desc='" + result_desc + '\'' +
                ", cash_moneyX='" + cash_moneyX + '\'' +
                ", open_addr='" + open_addr + '\'' +
                ", arrive_moneyX='" + arrive_moneyX + '\'' +
                ", convert_ratioX='" + convert_ratioX + '\'' +
                ", cash_feeX='" + cash_feeX + '\'' +
                ", cash_from='" + cash_from + '\'' +
                ", result_user='" + result_user + '\'' +
                ", result_time=" + result_time +
                ", user_id='" + user_id + '\'' +
                ", cash_scaleX='" + cash_scaleX + '\'' +
                ", create_name='" + create_name + '\'' +
                '}';
    }
}
