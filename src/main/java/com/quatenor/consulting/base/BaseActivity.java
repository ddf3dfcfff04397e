/*
 * Base activity that gives every screen shared lifecycle work and view helpers. In onCreate it
 * switches the status bar to light mode, registers the activity with the app's ActivityManager,
 * takes a connectivity snapshot and subscribes to EventBus; onDestroy undoes the registrations and
 * cancels OkGo requests tagged with the activity. Each resume checks a stored "isCalling" flag
 * and, if set, brings the call screen forward. A MessageEvent of type 99 logs the user out: it
 * clears stored user info, finishes every tracked activity, cancels all requests and opens
 * LoginActivity.
 */
package com.quatenor.consulting.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.quatenor.consulting.MyApp;
import com.quatenor.consulting.activity.LoginActivity;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.manager.ActivityManager;
import com.quatenor.consulting.utils.ConnectionUtils;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * • 描述：Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity{
    /**
     * Set once in onCreate and never refreshed here, so it reflects connectivity at creation time
     * only.
     */
    public boolean isConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        ActivityManager.addActivity(this);
        checkConnected();

        // Paired with unregister in onDestroy; the onEvent subscriber below gives every subclass
        // at least one @Subscribe method, which EventBus needs for register to succeed.
        EventBus.getDefault().register(this);
    }

    /**
     * 控制系统字体默认大小
     */
    @Override
    public Resources getResources() {    //禁止app字体大小跟随系统字体大小调节
        // Every call resets the whole configuration to defaults, including fontScale 1.0, so text
        // ignores the system font size setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    private void checkConnected() {
        isConnected = ConnectionUtils.isConnected(getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to false when the key is absent; when true, any subclass that resumes reopens
        // the call screen, and SINGLE_TOP reuses that screen if it is already on top rather than
        // stacking a copy.
        boolean iscall = PrefNormalUtils.getInstance(this).getBoolean("isCalling",false);
        if(iscall){
            Intent intent = new Intent();
            intent.setClass(BaseActivity.this, AVChatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
        // Requests started with this activity as their tag are cancelled, so their callbacks do
        // not reach a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    //方式1：获取Application对象
    public MyApp getMyApplication(){
        return (MyApp)this.getApplication();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // A type 99 event with obj "exit" logs out unconditionally; any other obj logs out only
        // when the top activity is not LoginActivity, so login is not opened over itself.
        if (event.type == 99) {
            if("exit".equals(event.obj)){
                Log.e("退出0","退出0");
                PrefNormalUtils.getInstance(MyApp.sAppContext).putJsonBean("user_info",null);
                MyApp.getInstances().setUserInfo(null);
                ActivityManager.finishAll();
                //取消所有请求
                OkGo.getInstance().cancelAll();
                //直接弹到登录界面
                Intent intent = new Intent(MyApp.sAppContext,LoginActivity.class);
                // NEW_TASK is needed because the start goes through the application context, not
                // an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.sAppContext.startActivity(intent);
            }else {
                // getTopActivity returns the ComponentName string, e.g.
                // "ComponentInfo{pkg/pkg.activity.LoginActivity}", so a substring check is used.
                if (!getTopActivity(this).contains("LoginActivity")) {
                    Log.e("退出1","退出1");
                    PrefNormalUtils.getInstance(MyApp.sAppContext).putJsonBean("user_info",null);
                    MyApp.getInstances().setUserInfo(null);
                    ActivityManager.finishAll();
                    //取消所有请求
                    OkGo.getInstance().cancelAll();
                    //直接弹到登录界面
                    Intent intent = new Intent(this,LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.sAppContext.startActivity(intent);
                }
            }
        }
    }

    public String getToken() {
        return PrefNormalUtils.getInstance(this).getString("Token", "");
    }

    public void setText(int viewId,String text){
        TextView tv = (TextView)getView(viewId);
        tv.setText(text);
    }

    public void setText(int viewId,int rid){
        TextView tv = (TextView)getView(viewId);
        tv.setText(rid);
    }

    public void setImageResource(int viewId,int rid){
        ImageView tv = (ImageView)getView(viewId);
        tv.setImageResource(rid);
    }

    public void setImageBitmap(int viewId, Bitmap bm){
        ImageView tv = (ImageView)getView(viewId);
        tv.setImageBitmap(bm);
    }

    public void setImageByURL(int viewId, String url){
        ImageView tv = (ImageView)getView(viewId);
        Glide.with(this)
                .load(url)
                .into(tv);
    }

    /**
     * T is inferred from the caller's target type; a wrong type fails with ClassCastException at
     * the assignment, and an unknown id yields null.
     */
    public <T extends View> T getView(int viewId){
        return (T)findViewById(viewId);
    }


    /**
     * Asks for at most one running task and reads the top activity of the first.
     */
    public static String getTopActivity(Context context)
    {
        android.app.ActivityManager am = (android.app.ActivityManager)context.getSystemService(context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);

        if(runningTaskInfos != null){
            return (runningTaskInfos.get(0).topActivity).toString();
        }else
            return null;
    }
}
