/*
 * Carries one anchor profile as a flat, mutable, serializable value object. It holds identity and
 * contact text, picture fields, coin balances, call and rating figures, status flags, a list of
 * LicensesBean and an unread count. Every getter and setter passes its value through with no
 * checks or conversion, so unset fields stay null, 0 or 0.0. toString joins every field into one
 * line, printing the licence list through each element's own toString.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any change to the field set changes the derived id and stops
 * older serialized forms from loading. Serializing an instance also serializes the licenses list,
 * which requires the list and its LicensesBean elements to be serializable too.
 */
public class AnchorInfoBean implements Serializable {
    /**
     * total_coin and withdraw_coin are doubles, while several counters below are kept as String.
     * Code that compares or sums these values has to convert the text ones first.
     */
    private double total_coin;
    private String bg_pic;
    private String signature;
    private String real_name;
    private String im_token;
    private double withdraw_coin;
    /**
     * call_price is text rather than a number. Double.parseDouble on it throws
     * NumberFormatException for non-numeric text and NullPointerException when the field was never
     * set.
     */
    private String call_price;
    /**
     * is_disable is a String here but an int in AnchorServiceProBean, so a flag test written for
     * one type does not carry over to the other.
     */
    private String is_disable;
    private String tag_id;
    /**
     * id is a String, so comparing it with another identifier needs equals; two equal texts can
     * still be distinct String objects.
     */
    private String id;
    private String tag;
    /**
     * call_answer_rate is the only fractional rate in the profile. Its range is not checked, so
     * any double, NaN included, is stored as given.
     */
    private double call_answer_rate;
    /**
     * call_book_count, consult_num and total_call_count hold counts as text, unlike the int
     * consult_num in AnchorAccountBean. Integer.parseInt("12") gives 12, but an empty string
     * throws NumberFormatException.
     */
    private String call_book_count;
    private String consult_num;
    private String total_call_count;
    private String uname;
    /**
     * create_time is a raw long with no unit conversion here, and it reads 0 when never set.
     */
    private long create_time;
    private String introduce;
    /**
     * sex, is_recommend and status are int codes this class does not interpret. An unset value
     * reads as 0 and cannot be told apart from an explicit 0.
     */
    private int sex;
    private String head_pic;
    private String telephone;
    private String fans;
    private String nick_name;
    private int is_recommend;
    private String im_account;
    private String good_evaluate;
    private int status;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference.
     * Changes to that list by either side show in this bean and in toString.
     */
    private List<LicensesBean> licenses;
    /**
     * unreads is an int defaulting to 0, unlike the text counters above, so it can be used in
     * arithmetic directly.
     */
    private int unreads;

    public double getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(double total_coin) {
        this.total_coin = total_coin;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public double getWithdraw_coin() {
        return withdraw_coin;
    }

    public void setWithdraw_coin(double withdraw_coin) {
        this.withdraw_coin = withdraw_coin;
    }

    public String getCall_price() {
        return call_price;
    }

    public void setCall_price(String call_price) {
        this.call_price = call_price;
    }

    public String getIs_disable() {
        return is_disable;
    }

    public void setIs_disable(String is_disable) {
        this.is_disable = is_disable;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public double getCall_answer_rate() {
        return call_answer_rate;
    }

    public void setCall_answer_rate(double call_answer_rate) {
        this.call_answer_rate = call_answer_rate;
    }

    public String getCall_book_count() {
        return call_book_count;
    }

    public void setCall_book_count(String call_book_count) {
        this.call_book_count = call_book_count;
    }

    public String getConsult_num() {
        return consult_num;
    }

    public void setConsult_num(String consult_num) {
        this.consult_num = consult_num;
    }

    public String getTotal_call_count() {
        return total_call_count;
    }

    public void setTotal_call_count(String total_call_count) {
        this.total_call_count = total_call_count;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getGood_evaluate() {
        return good_evaluate;
    }

    public void setGood_evaluate(String good_evaluate) {
        this.good_evaluate = good_evaluate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LicensesBean> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<LicensesBean> licenses) {
        this.licenses = licenses;
    }

    public int getUnreads() {
        return unreads;
    }

    public void setUnreads(int unreads) {
        this.unreads = unreads;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as the word null instead of
        // throwing.
        return "AnchorInfoBean{" +
                "total_coin=" + total_coin +
                ", bg_pic='" + bg_pic + '\'' +
                ", signature='" + signature + '\'' +
                ", real_name='" + real_name + '\'' +
                ", im_token='" + im_token + '\'' +
                ", withdraw_coin=" + withdraw_coin +
                ", call_price=" + call_price +
                ", is_disable='" + is_disable + '\'' +
                ", tag_id='" + tag_id + '\'' +
                ", id='" + id + '\'' +
                ", tag='" + tag + '\'' +
                ", call_answer_rate=" + call_answer_rate +
                ", call_book_count='" + call_book_count + '\'' +
                ", consult_num='" + consult_num + '\'' +
                ", total_call_count='" + total_call_count + '\'' +
                ", uname='" + uname + '\'' +
                ", create_time=" + create_time +
                ", introduce='" + introduce + '\'' +
                ", sex=" + sex +
                ", head_pic='" + head_pic + '\'' +
                ", telephone='" + telephone + '\'' +
                ", fans='" + fans + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", is_recommend=" + is_recommend +
                ", im_account='" + im_account + '\'' +
                ", good_evaluate='" + good_evaluate + '\'' +
                ", status=" + status +
                ", licenses=" + licenses +
                ", unreads='" + unreads + '\'' +
                '}';
    }
}
