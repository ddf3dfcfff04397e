/* Stand-in for NetEase NIM UIKit (com.netease.nim.uikit.api.NimUIKit): local sign-in, no IM server; written from this app's callers. */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

    private static boolean initComplete;
    private static String account;

    public static void init(Context context) {
        initComplete = true;
    }

    public static boolean isInitComplete() {
        return initComplete;
    }

    /** Succeeds for a non-empty account and token, otherwise fails with 302; answered on the main looper. */
    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(loginInfo.getAccount()) && !TextUtils.isEmpty(loginInfo.getToken())) {
                    account = loginInfo.getAccount();
                    callback.onSuccess(loginInfo);
                } else {
                    callback.onFailed(302);
                }
            }
        });
    }

    public static void logout() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }
}
