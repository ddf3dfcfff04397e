/*
 * Groups the accounts offered for recharging: one BankBean for weixin, one for ali, and a list of
 * bank entries. All three are null until set, and toString concatenates them.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;
import java.util.List;

public class RechargeAccountBean implements Serializable {

    private BankBean weixin;
    private BankBean ali;
    private List<BankBean> bank;

    public BankBean getWeixin() {
        return weixin;
    }

    public void setWeixin(BankBean weixin) {
        this.weixin = weixin;
    }

    public BankBean getAli() {
        return ali;
    }

    public void setAli(BankBean ali) {
        this.ali = ali;
    }

    public List<BankBean> getBank() {
        return bank;
    }

    /**
     * The setter keeps the given List reference, so later changes to the caller's list show up
     * here.
     */
    public void setBank(List<BankBean> bank) {
        this.bank = bank;
    }

    @Override
    public String toString() {
        return "RechargeAccountBean{" +
                "weixin=" + weixin +
                ", ali=" + ali +
                ", bank=" + bank +
                '}';
    }
}
