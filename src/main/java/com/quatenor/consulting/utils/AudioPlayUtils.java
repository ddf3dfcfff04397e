/*
 * Lists call recordings in a single-choice dialog labelled 录音1, 录音2 and so on, and streams the
 * tapped one with a MediaPlayer. There is at most one player at a time: play releases the previous
 * one before creating the next, and closing the dialog releases it as well.
 */
package com.quatenor.consulting.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;

import java.io.IOException;
import java.util.List;

/**
 * 通话录音列表，点击播放（切换时停止上一个）
 */
public class AudioPlayUtils {

    private Context mContext;
    private List<String> mUrls;
    private MediaPlayer mPlayer;

    public AudioPlayUtils(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    public void showAudio() {
        // One label per URL, numbered from 1, so index 0 shows 录音1; an empty list gives a dialog
        // with no items.
        String[] names = new String[mUrls.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "录音" + (i + 1);
        }
        new AlertDialog.Builder(mContext)
                .setTitle("通话录音")
                .setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        play(mUrls.get(which));
                    }
                })
                .setNegativeButton("关闭", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        stop();
                    }
                })
                .show();
    }

    private void play(String url) {
        stop();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(url);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs asynchronously and playback starts only in onPrepared, so a player
            // released before it is prepared never plays.
            mPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtil.showShortToast(mContext, "播放失败");
        }
    }

    private void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
