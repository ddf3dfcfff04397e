/*
 * Activity base that creates the subclass presenter after BaseTopActivity's onCreate, attaches it
 * to this activity, and detaches it in onDestroy.
 */
package com.quatenor.consulting.base;

import android.os.Bundle;

public abstract class BasePActivity<A, P extends BasePresenter<A>> extends BaseTopActivity {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must implement A.
            presenter.attach((A) this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
