/* Stand-in for NetEase IM SDK (com.netease.nimlib.sdk.NIMClient): written from this app's callers. */
package com.netease.nimlib.sdk;

import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushService;

public class NIMClient {

    private static boolean notificationEnabled;
    private static StatusBarNotificationConfig statusBarNotificationConfig;

    private static final MixPushService MIX_PUSH_SERVICE = new MixPushService() {
        @Override
        public boolean isFCMIntent(Intent intent) {
            return intent.hasExtra(MixPushService.EXTRA_FCM_PAYLOAD);
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            return intent.getStringExtra(MixPushService.EXTRA_FCM_PAYLOAD);
        }
    };

    public static void toggleNotification(boolean on) {
        // In this stub the flag is only stored. The real SDK uses it to turn its status-bar
        // notifications on or off.
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }

    /** Only MixPushService is offered; other services give null. */
    public static <T> T getService(Class<T> clazz) {
        return clazz == MixPushService.class ? clazz.cast(MIX_PUSH_SERVICE) : null;
    }
}
