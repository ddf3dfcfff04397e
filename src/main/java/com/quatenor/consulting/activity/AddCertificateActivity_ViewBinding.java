/*
 * View binder for AddCertificateActivity. It assigns etName and ivImage from the given root and
 * routes clicks on iv_image and tv_submit to the activity's onClick through debouncing listeners.
 * unbind nulls both fields, removes both listeners and throws if the bindings were already
 * cleared.
 */
package com.quatenor.consulting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class AddCertificateActivity_ViewBinding implements Unbinder {
  private AddCertificateActivity target;

  /**
   * Holds the iv_image view so its listener can be removed later.
   */
  private View viewImage;

  private View viewSubmit;

  @UiThread
  public AddCertificateActivity_ViewBinding(AddCertificateActivity target) {
    // The one-argument form binds against the whole window, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCertificateActivity_ViewBinding(final AddCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // A single lookup serves both the ivImage field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewImage = view;
    // Debouncing keeps rapid taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit has no field. It is kept only here, so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCertificateActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivImage = null;

    // Clearing the listeners ends the views' hold on the activity.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
