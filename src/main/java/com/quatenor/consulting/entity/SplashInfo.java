/*
 * Splash data holding a pic_url and an integer show_time, readable through getters only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class SplashInfo implements Serializable {

    private String pic_url;
    private int show_time;

    public String getPic_url() {
        return pic_url;
    }

    public int getShow_time() {
        return show_time;
    }
}
