/*
 * Clears the cached account first and then logs out through NimUIKit.
 */
package com.quatenor.consulting.audio;

import com.netease.nim.uikit.api.NimUIKit;

public class LogoutHelper {

    public static void logout() {
        DemoCache.setAccount(null);
        NimUIKit.logout();
    }
}
