/*
 * Binds SettingActivity's mobile text, cache text and checkbox from a root view, and sends clicks
 * on four further views to the activity's single onClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view. The four click views are kept in
 * fields only so that unbind can detach their listeners. unbind clears everything it set, and a
 * second call throws.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the rl_update_pwd view so unbind can remove its listener; the next three view fields do
   * the same for rl_clear, tv_exit and rl_account.
   */
  private View view2131297071;

  private View view2131297046;

  private View view2131297313;

  private View view2131297041;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so setContentView must already have run, or the required
    // lookups throw because the ids are missing.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // None of the four click views is stored on the activity, so target.onClick has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_update_pwd, "method 'onClick'");
    view2131297071 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target also serves as the bound flag: nulling it first makes a second unbind throw instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.tvCache = null;
    target.cbCheck = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from its view.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
  }
}
