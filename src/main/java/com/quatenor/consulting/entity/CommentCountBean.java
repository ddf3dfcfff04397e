/*
 * Carries rating counts and an average star value in a serializable bean with plain getters and
 * setters. It has no toString override, so printing it yields only the class name and an identity
 * hash.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class CommentCountBean implements Serializable {

    private int bad_evaluate;
    private double avg_star;
    private int good_evaluate;
    /**
     * total_evaluate is stored as given and is not summed from good_evaluate and bad_evaluate, so
     * the three can disagree.
     */
    private int total_evaluate;

    public int getBad_evaluate() {
        return bad_evaluate;
    }

    public void setBad_evaluate(int bad_evaluate) {
        this.bad_evaluate = bad_evaluate;
    }

    public double getAvg_star() {
        return avg_star;
    }

    public void setAvg_star(double avg_star) {
        this.avg_star = avg_star;
    }

    public int getGood_evaluate() {
        return good_evaluate;
    }

    public void setGood_evaluate(int good_evaluate) {
        this.good_evaluate = good_evaluate;
    }

    public int getTotal_evaluate() {
        return total_evaluate;
    }

    public void setTotal_evaluate(int total_evaluate) {
        this.total_evaluate = total_evaluate;
    }
}
