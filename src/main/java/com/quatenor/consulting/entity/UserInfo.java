/*
 * Login result holding an access_token, an im_account and an im_token, exposed through getters
 * only.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String access_token;
    private String im_account;
    private String im_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getIm_token() {
        return im_token;
    }
}
