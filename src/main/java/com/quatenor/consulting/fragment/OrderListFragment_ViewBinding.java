/*
 * Assigns OrderListFragment's swipe-refresh container and recycler view from its inflated layout,
 * and unbind clears both once. No click handlers are bound, so this class holds no view references
 * of its own.
 */
package com.quatenor.consulting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * Both views are required; a missing id or a mismatched type throws during the lookup.
   */
  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
