/* Stand-in for NetEase NIM UIKit (com.netease.nim.uikit.common.util.log.LogUtil): written from this app's callers. */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
