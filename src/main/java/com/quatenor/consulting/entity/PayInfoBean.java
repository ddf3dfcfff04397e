/*
 * Holds payment and withdrawal amounts alongside booking and time fields in a serializable bean,
 * with camelCase fields and plain getters and setters that each touch one field. Four amounts are
 * doubles while withdrawToAnchor is a String. Nothing here checks that the withdrawal parts add up
 * to any total.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class PayInfoBean implements Serializable {

    /**
     * withdrawToPlatform and withdrawToUser are doubles set independently; neither is derived from
     * userToAdminCoin or adminToAnchorCoin.
     */
    private double withdrawToPlatform;
    private double withdrawToUser;
    private double userToAdminCoin;


    private long withdrawTime;
    /**
     * withdrawToAnchor is a String, unlike its double siblings, so it defaults to null and must be
     * parsed before arithmetic.
     */
    private String withdrawToAnchor;
    private String bookNo;
    /**
     * bookTime, closeTime and withdrawTime are raw longs with no unit fixed here, and each reads 0
     * when unset.
     */
    private long bookTime;
    private long closeTime;
    private double adminToAnchorCoin;


    public double getWithdrawToPlatform() {
        return withdrawToPlatform;
    }

    public void setWithdrawToPlatform(double withdrawToPlatform) {
        this.withdrawToPlatform = withdrawToPlatform;
    }

    public double getWithdrawToUser() {
        return withdrawToUser;
    }

    public void setWithdrawToUser(double withdrawToUser) {
        this.withdrawToUser = withdrawToUser;
    }

    public double getUserToAdminCoin() {
        return userToAdminCoin;
    }

    public void setUserToAdminCoin(double userToAdminCoin) {
        this.userToAdminCoin = userToAdminCoin;
    }

    public long getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getWithdrawToAnchor() {
        return withdrawToAnchor;
    }

    public void setWithdrawToAnchor(String withdrawToAnchor) {
        this.withdrawToAnchor = withdrawToAnchor;
    }

    public String getBookNo() {
        return bookNo;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public long getBookTime() {
        return bookTime;
    }

    public void setBookTime(long bookTime) {
        this.bookTime = bookTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public double getAdminToAnchorCoin() {
        return adminToAnchorCoin;
    }

    public void setAdminToAnchorCoin(double adminToAnchorCoin) {
        this.adminToAnchorCoin = adminToAnchorCoin;
    }

    @Override
    public String toString() {
        // Every double is wrapped in single quotes too, so a withdrawToUser of 3 prints as
        // withdrawToUser='3.0'. In the output it looks the same as a String field.
        return "PayInfoBean{" +
                "withdrawToPlatform='" + withdrawToPlatform + '\'' +
                ", withdrawToUser='" + withdrawToUser + '\'' +
                ", userToAdminCoin='" + userToAdminCoin + '\'' +
                ", withdrawTime=" + withdrawTime +
                ", withdrawToAnchor='" + withdrawToAnchor + '\'' +
                ", bookNo='" + bookNo + '\'' +
                ", bookTime=" + bookTime +
                ", closeTime=" + closeTime +
                ", adminToAnchorCoin='" + adminToAnchorCoin + '\'' +
                '}';
    }

}
