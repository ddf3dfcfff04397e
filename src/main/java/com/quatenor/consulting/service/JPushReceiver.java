/*
 * Reads the push extras JSON on each broadcast and stores three values in preferences: a
 * message-arrived flag, the message type and the linked id. It then starts SplashActivity in a new
 * task. OrderInfoActivity resets these same three keys.
 */
package com.quatenor.consulting.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quatenor.consulting.activity.SplashActivity;
import com.quatenor.consulting.utils.PrefNormalUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:极光推送通知被点开：记下消息类型和关联id（首页据此跳转），打开应用
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            // A missing extra becomes an empty string, which is not a valid JSON object, so the
            // catch runs and none of the keys are written; optString returns an empty value for
            // any absent key.
            JSONObject extras = new JSONObject(extra != null ? extra : "");
            PrefNormalUtils.getInstance(context).putBoolean("message_come", true);
            PrefNormalUtils.getInstance(context).putString("message_type", extras.optString("message_type"));
            PrefNormalUtils.getInstance(context).putString("connect_id", extras.optString("connect_id"));
        } catch (JSONException e) {
            Log.e("jpush_extra", "" + e.getMessage());
        }
        // The app is opened whether or not the extras parsed.
        Intent open = new Intent(context, SplashActivity.class);
        // The receiver's context is not an activity, so an activity can only be started from here
        // in a new task.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
