/* Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit.AVChatProfile): keeps the "in a call" state; written from this app's callers. */
package com.netease.nim.avchatkit;

public class AVChatProfile {

    private static final AVChatProfile INSTANCE = new AVChatProfile();

    private boolean avChatting;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public boolean isAVChatting() {
        return avChatting;
    }

    public void setAVChatting(boolean chatting) {
        avChatting = chatting;
    }
}
