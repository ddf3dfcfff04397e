/*
 * Looks up three text views in OneToOnePriceActivity's view tree and stores them in its fields.
 * There are no click bindings, so unbind only nulls the fields and guards against a second call.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class OneToOnePriceActivity_ViewBinding implements Unbinder {
  private OneToOnePriceActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public OneToOnePriceActivity_ViewBinding(OneToOnePriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneToOnePriceActivity_ViewBinding(OneToOnePriceActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or its view is not a TextView.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
  }

  @Override
  public void unbind() {
    OneToOnePriceActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvOrderPrice = null;
    target.tvPt = null;
  }
}
