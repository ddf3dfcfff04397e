/*
 * Binds WithDrawRecodeActivity's recycler and swipe-refresh fields to the layout and routes
 * iv_switch clicks to the activity's onClick through a debouncing listener. unbind nulls those
 * fields, removes the listener and throws if it is called a second time.
 */
package com.quatenor.consulting.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class WithDrawRecodeActivity_ViewBinding implements Unbinder {
  private WithDrawRecodeActivity target;

  private View viewIvSwitch;

  public WithDrawRecodeActivity_ViewBinding(WithDrawRecodeActivity target) {
    // Looks views up from the window's decor view, so the activity must bind only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawRecodeActivity_ViewBinding(final WithDrawRecodeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawRecodeActivity target = this.target;
    // Nulling target before the rest makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
  }
}
