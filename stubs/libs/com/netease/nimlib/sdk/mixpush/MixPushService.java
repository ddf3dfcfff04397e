/* Stand-in for NetEase IM SDK (com.netease.nimlib.sdk.mixpush.MixPushService): written from this app's callers. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {

    /** Extra holding an FCM push payload (JSON with sessionID / sessionType). */
    String EXTRA_FCM_PAYLOAD = "com.netease.nim.EXTRA.FCM_PAYLOAD";

    boolean isFCMIntent(Intent intent);

    String parseFCMPayload(Intent intent);
}
