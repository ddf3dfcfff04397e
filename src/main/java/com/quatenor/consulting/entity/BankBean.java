/*
 * Holds one recharge account record: a type code, holder, number and bank as text, the owning
 * user_id, a disable flag, two timestamps, a value string, and a nested list of further BankBean
 * objects. Accessors store and return values unchanged. toString prints every field and descends
 * into the nested beans.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so field changes alter the derived id. Serializing a bean also
 * serializes its whole mBankBean tree, one nested BankBean at a time.
 */
public class BankBean implements Serializable {
    /**
     * recharge_account_type is an int code not interpreted here, and 0 is both its default and a
     * possible set value.
     */
    private int recharge_account_type;
    private long update_time;
    private String recharge_account_user;
    private long create_time;
    private String user_id;
    private String is_disable;
    /**
     * recharge_account_no is text, so leading zeros and spacing stay as given; for example "0012
     * 34" is stored unchanged.
     */
    private String recharge_account_no;
    private int id;
    private String recharge_account_bank;
    private String value;
    /**
     * Lets one BankBean hold others of the same type, so beans can form a tree. The list reference
     * is stored and returned as is, and nothing stops a bean from appearing in its own list.
     */
    private List<BankBean> mBankBean;

    public int getRecharge_account_type() {
        return recharge_account_type;
    }

    public void setRecharge_account_type(int recharge_account_type) {
        this.recharge_account_type = recharge_account_type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getRecharge_account_user() {
        return recharge_account_user;
    }

    public void setRecharge_account_user(String recharge_account_user) {
        this.recharge_account_user = recharge_account_user;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_disable() {
        return is_disable;
    }

    public void setIs_disable(String is_disable) {
        this.is_disable = is_disable;
    }

    public String getRecharge_account_no() {
        return recharge_account_no;
    }

    public void setRecharge_account_no(String recharge_account_no) {
        this.recharge_account_no = recharge_account_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecharge_account_bank() {
        return recharge_account_bank;
    }

    public void setRecharge_account_bank(String recharge_account_bank) {
        this.recharge_account_bank = recharge_account_bank;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The accessor names keep the field's spelling, giving getmBankBean and setmBankBean.
     */
    public List<BankBean> getmBankBean() {
        return mBankBean;
    }

    public void setmBankBean(List<BankBean> mBankBean) {
        this.mBankBean = mBankBean;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, so the output grows with the depth of the
        // tree. A bean contained in its own list recurses until a StackOverflowError.
        return "BankBean{" +
                "recharge_account_type=" + recharge_account_type +
                ", update_time=" + update_time +
                ", recharge_account_user='" + recharge_account_user + '\'' +
                ", create_time=" + create_time +
                ", user_id='" + user_id + '\'' +
                ", is_disable='" + is_disable + '\'' +
                ", recharge_account_no='" + recharge_account_no + '\'' +
                ", id=" + id +
                ", recharge_account_bank='" + recharge_account_bank + '\'' +
                ", value='" + value + '\'' +
                ", mBankBean=" + mBankBean +
                '}';
    }
}
