/*
 * Parses OkGo responses into the subclass's type argument after checking the server's status code,
 * optionally sending the stored login token as a header. Any code other than 200 throws with the
 * server's message, and 401 also posts a MessageEvent of type 99 to EventBus on the main thread.
 */
package com.quatenor.consulting.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.quatenor.consulting.MyApp;
import com.quatenor.consulting.base.BaseResponse;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.network.Convert;
import com.quatenor.consulting.utils.PrefNormalUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private boolean needsToken;

    public JsonCallback() {
    }

    public JsonCallback(boolean needsToken) {
        this.needsToken = needsToken;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (needsToken) {
            // An empty string is sent when no token is stored under user_token.
            request.headers("token", PrefNormalUtils.getInstance(MyApp.sAppContext).getString("user_token", ""));
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // T is read from the direct superclass, so the concrete class must extend a parameterized
        // JsonCallback or DialogCallback, as an anonymous new DialogCallback<X>(activity){...}
        // does; a raw superclass makes the cast throw.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A response body can be read once, so it is kept as a string and parsed twice: first as a
        // raw BaseResponse for the code, then as T.
        String body = response.body().string();
        final BaseResponse result = Convert.fromJson(body, BaseResponse.class);
        if (result.getCode() != 200) {
            if (result.getCode() == 401) {
                // 登录失效：在主线程通知退出登录
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent(99, 0, result.getMsg()));
                    }
                });
            }
            throw new IllegalStateException(result.getMsg());
        }
        return Convert.fromJson(body, type);
    }
}
