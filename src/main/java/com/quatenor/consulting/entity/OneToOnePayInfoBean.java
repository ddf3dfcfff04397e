/*
 * Holds two coin amounts as Strings in a serializable bean. PayInfoBean has fields with the same
 * names typed as double, so values moving between the two must be parsed.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class OneToOnePayInfoBean implements Serializable {
    private String adminToAnchorCoin;
    private String userToAdminCoin;


    public String getAdminToAnchorCoin() {
        return adminToAnchorCoin;
    }

    public void setAdminToAnchorCoin(String adminToAnchorCoin) {
        this.adminToAnchorCoin = adminToAnchorCoin;
    }

    public String getUserToAdminCoin() {
        return userToAdminCoin;
    }

    public void setUserToAdminCoin(String userToAdminCoin) {
        this.userToAdminCoin = userToAdminCoin;
    }

    @Override
    public String toString() {
        // Both values print without quotes, so a null value prints as null.
        return "OneToOnePayInfoBean{" +
                "adminToAnchorCoin=" + adminToAnchorCoin +
                ", userToAdminCoin=" + userToAdminCoin +
                '}';
    }
}
