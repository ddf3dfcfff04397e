/*
 * Shows a launch screen, then sends the user to login or to MainActivity. On the first entry in a
 * process, onResume posts a runnable after the cached show time; it waits for NimUIKit to finish
 * initialising, then picks login or onIntent. Later entries skip the delay and call onIntent from
 * init. onIntent checks the stored account and any notification or call extras on the launching
 * intent, then opens MainActivity with a matching intent. The presenter fetches new splash data,
 * and setSplash caches it in preferences for the next launch.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quatenor.consulting.MyApp;
import com.quatenor.consulting.R;
import com.quatenor.consulting.audio.DemoCache;
import com.quatenor.consulting.audio.SysInfoUtil;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.SplashInfo;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.presenter.SplashPresenter;
import com.quatenor.consulting.utils.ImageUtils;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

public class SplashActivity extends BasePActivity<SplashActivity, SplashPresenter> {

    private static final String TAG = "SplashActivity";
    /**
     * Static, so it is shared by every instance in the process; onResume clears it, so only the
     * first launch gets the timed splash.
     */
    private static boolean firstEnter = true;
    ImageView ivImage;

    /**
     * Set once the splash is shown; while true, onNewIntent only stores the intent, and the
     * pending runnable later routes it through onIntent.
     */
    private boolean customSplash = false;
    /**
     * Carries the delayed and retried runnable; onDestroy removes its callbacks so routing never
     * runs after the activity is gone.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        Utils.immerse(this);
        ButterKnife.bind(this);

        // Marks the main task as launching until onDestroy resets the flag.
        DemoCache.setMainTaskLaunching(true);

        // A recreated instance swaps in an empty intent, so onIntent finds no notification extras
        // from the first launch.
        if(savedInstanceState != null) {
            setIntent(new Intent());
        }

        if (!firstEnter) {
            onIntent();
        } else {
            showSplashView();
        }
    }

    private void showSplashView() {
        presenter.getSplash(this);
        // Shows the image URL cached by an earlier setSplash; on the first install the stored
        // value is empty and the layout's own image stays.
        String splashPath = PrefNormalUtils.getInstance(this).getString("splash","");
        if (!TextUtils.isEmpty(splashPath)) {
            ImageUtils.setImage(this,splashPath,ivImage);
        }
        customSplash = true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        DemoCache.setMainTaskLaunching(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops all saved state, so nothing is restored when the activity is recreated.
        outState.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        if (!customSplash) {
            onIntent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(firstEnter){
            firstEnter=false;
            // Stored in seconds with a default of 3; a stored 5 gives a 5000 ms delay below.
            int showTime = PrefNormalUtils.getInstance(this).getInt("showTime",3);
            final Runnable runnable=new Runnable() {
                @Override
                public void run() {
                    // Retries every 100 ms, so the show time is only a minimum wait.
                    if (!NimUIKit.isInitComplete()) {
                        LogUtil.i(TAG, "wait for uikit cache!");
                        mHandler.postDelayed(this, 100);
                        return;
                    }
                    UserInfo user = PrefNormalUtils.getInstance(MyApp.sAppContext).getJsonBean("user_info",UserInfo.class);

                    // No saved user_info bean means a login is needed, even if the IM account is
                    // cached.
                    if (user == null) {
                        LoginActivity.start(SplashActivity.this);
                    } else {
                        onIntent();
                    }
                    finish();
                }
            };

            if (customSplash) {
                mHandler.postDelayed(runnable,showTime*1000);
            } else {
                runnable.run();
            }
        }
    }

    private void onIntent() {
        LogUtil.i(TAG, "onIntent...");

        // An empty cached account means no login; the login screen opens unless
        // SysInfoUtil.stackResumed reports true.
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            // not login
            if (!SysInfoUtil.stackResumed(this)) {
                LoginActivity.start(this);
            }
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // 解析云信通知消息，并打开会话
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    parseNotifyIntent(intent);
                    return;
                } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                    parseFCMNotifyIntent(NIMClient.getService(MixPushService.class).parseFCMPayload(intent));
                    return;
                } else if (intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION)
                        || intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                    // Call notifications are forwarded to MainActivity with their extras
                    // unchanged.
                    parseNormalIntent(intent);
                    return;
                }
            }

            // 已经登录过了，处理过Intent后，启动主界面
            if (!firstEnter && intent == null) {
                // 非第一次进入
                finish();
            } else if (getMyApplication().getUserInfo() == null) {
                // 没有用户登录数据
                startActivity(new Intent(SplashActivity.this,LoginActivity.class));
                finish();
            } else {
                showMainActivity();
            }
        }
    }

    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a single message becomes a session target; null or several messages open
        // MainActivity plain.
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            showMainActivity(new Intent()
                    .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0)));
        }
    }

    private void parseFCMNotifyIntent(String payload) {
        // The payload is read as a string map; for example sessionType "0" is turned into an int
        // and mapped by SessionTypeEnum.typeOfValue. An empty message with time 0 then serves only
        // to name the session.
        Map<String, String> dataMap = JSON.parseObject(payload, Map.class);
        String sessionId = dataMap.get("sessionID");
        String sessionType = dataMap.get("sessionType");
        if (sessionId != null && sessionType != null) {
            IMMessage imMessage = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.typeOfValue(Integer.valueOf(sessionType)), 0L);
            showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", imMessage));
        } else {
            showMainActivity(null);
        }
    }

    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }

    /**
     * Every route into the main screen ends here and closes the splash.
     */
    private void showMainActivity(Intent intent) {
        MainActivity.start(SplashActivity.this, intent);
        finish();
    }

    private void showMainActivity() {
        showMainActivity(null);
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * Called with fetched splash info: the image is shown now, and its URL and show time are saved
     * for showSplashView and onResume on the next launch.
     */
    public void setSplash(SplashInfo info) {
        ImageUtils.setImage(this,info.getPic_url(),ivImage);
        PrefNormalUtils.getInstance(this).putString("splash",info.getPic_url());
        PrefNormalUtils.getInstance(this).putInt("showTime",info.getShow_time());
    }
}
