/* Stand-in for OkGo 3 (com.lzy.okgo.callback.Callback): written from this app's callers. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Called on the thread that calls execute(), before the request is built (headers may still be added). */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on the OkHttp worker thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
