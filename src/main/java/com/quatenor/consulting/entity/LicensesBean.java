/*
 * Pairs a license name with a picture value and a boolean flag in a serializable bean; toString
 * prints all three.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class LicensesBean implements Serializable{

    private String license_name;
    private String license_pic;
    private boolean isNews;

    public String getLicense_name() {
        return license_name;
    }

    public void setLicense_name(String license_name) {
        this.license_name = license_name;
    }

    public String getLicense_pic() {
        return license_pic;
    }

    public void setLicense_pic(String license_pic) {
        this.license_pic = license_pic;
    }

    /**
     * The accessor pair is isNews and setNews, so under JavaBeans naming the property is news, not
     * isNews. Reflection on the field itself sees the name isNews.
     */
    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean news) {
        isNews = news;
    }

    @Override
    public String toString() {
        return "LicensesBean{" +
                "license_name='" + license_name + '\'' +
                ", license_pic='" + license_pic + '\'' +
                ", isNews=" + isNews +
                '}';
    }
}
