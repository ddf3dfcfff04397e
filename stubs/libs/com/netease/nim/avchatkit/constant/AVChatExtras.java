/* Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit.constant.AVChatExtras): written from this app's callers. */
package com.netease.nim.avchatkit.constant;

public class AVChatExtras {

    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
}
