/*
 * Holds static state for the whole process: the current account, a launching flag, and one
 * StatusBarNotificationConfig. The config is created when the class loads, and every caller of
 * getNotificationConfig shares that same instance. The account starts as null and the flag as
 * false.
 */
package com.quatenor.consulting.audio;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class DemoCache {

    private static String account;
    private static boolean mainTaskLaunching;
    private static StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
