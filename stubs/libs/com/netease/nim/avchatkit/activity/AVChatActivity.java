/* Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit.activity.AVChatActivity): a plain call screen built in code; written from this app's callers. */
package com.netease.nim.avchatkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.avchatkit.AVChatProfile;

public class AVChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the real kit, no call is placed or answered. The screen only sets the profile's
        // chatting flag, and the hang-up button clears it.
        AVChatProfile.getInstance().setAVChatting(true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView state = new TextView(this);
        state.setText("通话中");
        state.setTextSize(20);
        root.addView(state);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AVChatProfile.getInstance().setAVChatting(false);
                finish();
            }
        });
        root.addView(hangUp);
        setContentView(root);
    }
}
