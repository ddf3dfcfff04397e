/*
 * Connects WithDrawResultActivity to its layout. The constructor looks up tv_time into the
 * activity field and routes tv_submit clicks to the activity's onClick, and unbind undoes both.
 * unbind works only once, because it clears target first.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class WithDrawResultActivity_ViewBinding implements Unbinder {
  private WithDrawResultActivity target;

  private View tvSubmitView;

  public WithDrawResultActivity_ViewBinding(WithDrawResultActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity must
    // already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawResultActivity_ViewBinding(final WithDrawResultActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
