/*
 * Looks up UpdatePwdActivity's three password EditTexts by id under a root view and routes
 * tv_submit clicks to target.onClick through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind nulls the fields and detaches the listener, and it
 * throws if called twice.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View view2131297375;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etNewSubmit = Utils.findRequiredViewAsType(source, R.id.et_new_submit, "field 'etNewSubmit'", EditText.class);
    // The submit view is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etNewSubmit = null;

    // Detaching the listener removes the view's path back to the activity.
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
  }
}
