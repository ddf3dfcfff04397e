/*
 * Binds SendCodeActivity's code and password form: the send-code countdown view, the mobile, code
 * and password inputs, the title, the password row, and a submit button. The countdown view and
 * the submit button both reach the activity's onClick through debouncing listeners. Their views
 * are kept here so unbind can detach the listeners after clearing the activity's fields.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;
import com.quatenor.consulting.views.CountDownTextView;

public class SendCodeActivity_ViewBinding implements Unbinder {
  private SendCodeActivity target;

  private View sendCodeView;

  private View submitView;

  public SendCodeActivity_ViewBinding(SendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    this.target = target;

    View view;
    // tv_send_code must be a CountDownTextView or the cast fails. The same view fills the field
    // and receives taps.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mCountDownTextView' and method 'onClick'");
    target.mCountDownTextView = Utils.castView(view, R.id.tv_send_code, "field 'mCountDownTextView'", CountDownTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click sources call one onClick, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // et_pwd is checked only against TextView, so any TextView subclass in the layout, EditText
    // included, passes.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    // tv_submit is bound for clicks only and has no activity field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendCodeActivity target = this.target;
    // Calling unbind a second time fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountDownTextView = null;
    target.etCode = null;
    target.etMobile = null;
    target.tvMobile = null;
    target.etPwd = null;
    target.tvTitle = null;
    target.llPwd = null;

    // The listeners are removed before the references are dropped, so these views no longer point
    // back at the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
