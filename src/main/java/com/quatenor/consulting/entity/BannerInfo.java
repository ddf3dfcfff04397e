/*
 * Holds one banner's pic_url, readable through a getter only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private String pic_url;

    public String getPic_url() {
        return pic_url;
    }
}
