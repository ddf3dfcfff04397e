/* Stand-in for NetEase IM SDK (com.netease.nimlib.sdk.StatusBarNotificationConfig): written from this app's callers. */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {

    public boolean ring = true;
    public boolean vibrate = true;
}
