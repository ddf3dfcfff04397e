/*
 * Holds an upToken and an imageUrl string, both readable through getters only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class QiniuBean implements Serializable {

    private String upToken;
    private String imageUrl;

    public String getUpToken() {
        return upToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
