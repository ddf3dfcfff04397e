/*
 * Bundles four income summary values, all held as Strings, in a serializable bean with plain
 * accessors and a toString that single-quotes each value.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class IncomeCountBean implements Serializable {

    /**
     * The sums are Strings rather than numbers, so no arithmetic or rounding happens here. The
     * class never checks the day or month sum against the total, and callers must parse the values
     * before comparing them.
     */
    private String income_total_sum;
    private String income_day_sum;
    private String income_month_sum;
    private String income_account;

    public String getIncome_total_sum() {
        return income_total_sum;
    }

    public void setIncome_total_sum(String income_total_sum) {
        this.income_total_sum = income_total_sum;
    }

    public String getIncome_day_sum() {
        return income_day_sum;
    }

    public void setIncome_day_sum(String income_day_sum) {
        this.income_day_sum = income_day_sum;
    }

    public String getIncome_month_sum() {
        return income_month_sum;
    }

    public void setIncome_month_sum(String income_month_sum) {
        this.income_month_sum = income_month_sum;
    }

    public String getIncome_account() {
        return income_account;
    }

    public void setIncome_account(String income_account) {
        this.income_account = income_account;
    }

    @Override
    public String toString() {
        return "IncomeCountBean{" +
                "income_total_sum='" + income_total_sum + '\'' +
                ", income_day_sum='" + income_day_sum + '\'' +
                ", income_month_sum='" + income_month_sum + '\'' +
                ", income_account='" + income_account + '\'' +
                '}';
    }
}
