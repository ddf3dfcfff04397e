/*
 * Binds seven views from a PayInfoActivity layout, five text views and two relative layouts, into
 * the activity's fields when constructed, and clears those fields again on unbind. No listeners
 * are attached, so binding is only a lookup by id under a source view plus a type check.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class PayInfoActivity_ViewBinding implements Unbinder {
  private PayInfoActivity target;

  /**
   * The lookup root is the window's decor view, so the activity's content view must already be
   * set; otherwise the required lookups fail.
   */
  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayInfoActivity_ViewBinding(PayInfoActivity target, View source) {
    this.target = target;

    // The quoted description only names the field in the failure message when the id is absent or
    // the view has another type.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_tui, "field 'tvBack'", TextView.class);
    target.tvPtTitle = Utils.findRequiredViewAsType(source, R.id.tv_pt_title, "field 'tvPtTitle'", TextView.class);
    target.rlPt = Utils.findRequiredViewAsType(source, R.id.rl_pt, "field 'rlPt'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayInfoActivity target = this.target;
    // unbind works once per binding; nulling target below makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvOrderPrice = null;
    target.tvPt = null;
    target.tvBack = null;
    target.tvPtTitle = null;
    target.rlPt = null;
    target.rlBack = null;
  }
}
