/*
 * View binder for LoginActivity. It assigns etPhone and etPwd from the given root and routes
 * clicks on tv_login and tv_forget to the activity's onClick through debouncing listeners. unbind
 * nulls the fields, removes both listeners and throws if called twice.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the tv_login view for listener removal.
   */
  private View view2131297379;

  /**
   * Holds the tv_forget view for listener removal.
   */
  private View view2131297331;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // tv_login has no field. It is only a click source.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131297379 = view;
    // Debouncing drops quick repeat taps, which prevents duplicate login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    // Removing the listeners releases their references to the activity.
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
  }
}
