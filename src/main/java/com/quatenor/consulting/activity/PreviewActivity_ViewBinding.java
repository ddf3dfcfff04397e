/*
 * Fills PreviewActivity's three view fields with views found by id in a source view, and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as that
 * source. unbind may run only once.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.quatenor.consulting.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the error message
    // names the field. Note that tv_title is read from picture_title.
    target.left_back = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'left_back'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.picture_title, "field 'tv_title'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'mViewPager'", PreviewViewPager.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_back = null;
    target.tv_title = null;
    target.mViewPager = null;
  }
}
