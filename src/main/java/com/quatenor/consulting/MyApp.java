/*
 * Application class that prepares process-wide state once at startup: it restores the saved user
 * from preferences, builds the OkHttp client used by OkGo and the Qiniu UploadManager, and
 * initializes NimUIKit. When the system property api.server is set, an interceptor changes only
 * the scheme, host and port of every OkGo request, and Qiniu uploads go to a fixed zone at that
 * same host and port over plain HTTP. setUserInfo keeps the in-memory user and the DemoCache
 * account in step, so any login or logout should pass through it.
 */
package com.quatenor.consulting;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.api.NimUIKit;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.quatenor.consulting.audio.DemoCache;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.utils.PrefNormalUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyApp extends Application {

    /**
     * Assigned in onCreate together with instance. Both stay null until the Application has been
     * created.
     */
    public static Context sAppContext;
    public static UploadManager sUploadManager;
    private static MyApp instance;
    private UserInfo userInfo;

    public static MyApp getInstances() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sAppContext = this;
        // Reads the JSON stored under "user_info", the key LoginActivity.setInfo writes, and
        // routes it through setUserInfo so the DemoCache account is restored too.
        setUserInfo(PrefNormalUtils.getInstance(this).getJsonBean("user_info", UserInfo.class));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Default Qiniu configuration, used unless api.server replaces it below.
        Configuration configuration = new Configuration.Builder().build();
        String server = System.getProperty("api.server");
        if (!TextUtils.isEmpty(server)) {
            // api.server：所有请求改发到该服务器（路径和参数不变），七牛上传也发到该服务器
            final HttpUrl target = HttpUrl.parse(server);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
            configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{target.host() + ":" + target.port()}))
                    .useHttps(false)
                    .build();
        }
        // Must run after the interceptor is added, because the builder is copied into the client
        // at build time.
        OkGo.getInstance().setOkHttpClient(builder.build());
        // Static so screens can upload without rebuilding the configuration.
        sUploadManager = new UploadManager(configuration);

        NimUIKit.init(this);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Passing null clears both the user and the DemoCache account.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // 云信帐号随登录用户（SplashActivity据此进入主界面）
        DemoCache.setAccount(userInfo == null ? null : userInfo.getIm_account());
    }
}
