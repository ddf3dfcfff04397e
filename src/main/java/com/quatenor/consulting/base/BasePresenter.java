/*
 * Presenter base that keeps the attached view both in a plain field and in a WeakReference;
 * getContext reads through the reference, and detach clears it.
 */
package com.quatenor.consulting.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<P> {
    private P context;

    public void attach(P context) {
        this.context = context;
        this.reference = new WeakReference<>(context);
    }


    protected WeakReference<P> reference;

    public P getContext() {
        if (reference == null) {
            // After detach nulls the reference, this rebuilds it from the field set in attach, so
            // getContext returns the last attached view again and isAttached turns true.
            reference = new WeakReference<>(context);
        }
        return reference.get();
    }

    public boolean isAttached() {
        return reference != null && reference.get() != null;
    }

    public void detach() {
        if (reference != null) {
            reference.clear();
            reference = null;
        }
    }
}
