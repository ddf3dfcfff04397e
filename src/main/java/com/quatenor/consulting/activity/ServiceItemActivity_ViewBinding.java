/*
 * Attaches recycler_view from a ServiceItemActivity layout to the activity's mRecyclerView field
 * and clears it again on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.quatenor.consulting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class ServiceItemActivity_ViewBinding implements Unbinder {
  private ServiceItemActivity target;

  @UiThread
  public ServiceItemActivity_ViewBinding(ServiceItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceItemActivity_ViewBinding(ServiceItemActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceItemActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
