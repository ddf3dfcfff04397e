/*
 * Binds a ManagerAccountActivity's recycler view and two text views by id, and sends clicks on the
 * delete text view to the activity's onClick through a debouncing listener. The binding keeps its
 * own reference to the delete view so that unbind can still detach the listener after the
 * activity's fields are nulled. unbind must run at most once, since clearing target first makes a
 * repeated call throw.
 */
package com.quatenor.consulting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class ManagerAccountActivity_ViewBinding implements Unbinder {
  private ManagerAccountActivity target;

  private View tvDeleteView;

  @UiThread
  public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerAccountActivity_ViewBinding(final ManagerAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The view is fetched once as a plain View so the same instance can be cast into the field,
    // saved for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvRight = null;
    target.tvDelete = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
