/*
 * Adds a progress dialog to JsonCallback, shown when a request starts and dismissed when it
 * finishes; a touch outside the dialog does not close it.
 */
package com.quatenor.consulting.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        // Defaults to sending no token header.
        this(activity, false);
    }

    public DialogCallback(Activity activity, boolean needsToken) {
        super(needsToken);
        dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The isShowing checks avoid showing the dialog twice or dismissing one that is already
        // closed.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
