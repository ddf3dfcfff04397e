/*
 * Holds six account totals as a mutable, serializable value object: two coin amounts as double and
 * four counts as int. Each field is read and written only through its own getter and setter, and
 * toString prints all six. Nothing is validated, so negative or inconsistent totals pass through
 * unchanged.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or retyping a field then breaks reading instances serialized before the change.
 */
public class AnchorAccountBean implements Serializable {
    /**
     * Coin amounts are binary doubles, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than
     * 0.3.
     */
    private double total_coin;
    private int current_order_num;
    private double withdraw_coin;
    private int book_order_num;
    private int austomer_num;
    private int consult_num;

    public double getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(double total_coin) {
        this.total_coin = total_coin;
    }

    public int getCurrent_order_num() {
        return current_order_num;
    }

    public void setCurrent_order_num(int current_order_num) {
        this.current_order_num = current_order_num;
    }

    public double getWithdraw_coin() {
        return withdraw_coin;
    }

    public void setWithdraw_coin(double withdraw_coin) {
        this.withdraw_coin = withdraw_coin;
    }

    public int getBook_order_num() {
        return book_order_num;
    }

    public void setBook_order_num(int book_order_num) {
        this.book_order_num = book_order_num;
    }

    public int getAustomer_num() {
        return austomer_num;
    }

    public void setAustomer_num(int austomer_num) {
        this.austomer_num = austomer_num;
    }

    public int getConsult_num() {
        return consult_num;
    }

    public void setConsult_num(int consult_num) {
        this.consult_num = consult_num;
    }

    @Override
    public String toString() {
        return "AnchorAccountBean{" +
                "total_coin=" + total_coin +
                ", current_order_num=" + current_order_num +
                ", withdraw_coin=" + withdraw_coin +
                ", book_order_num=" + book_order_num +
                ", austomer_num=" + austomer_num +
                ", consult_num=" + consult_num +
                '}';
    }
}
