/*
 * Looks up every view field of WithdrawalDetailActivity by id and assigns it directly on the
 * activity, then sets them all to null in unbind. It registers no listeners, so unbind only drops
 * view references. Each lookup uses findRequiredViewAsType, so a missing id or a view of another
 * class makes the constructor throw instead of leaving a null field.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailActivity target;

  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
    // Without an explicit source, the search starts at the window's decor view, so it works only
    // after setContentView has run. WithdrawalDetailActivity calls ButterKnife.bind after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target, View source) {
    // target is kept so unbind can clear the same activity later; null here marks the bindings as
    // cleared.
    this.target = target;

    // The description string names the field in the error thrown when the view is missing or has
    // the wrong type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvComeTime = Utils.findRequiredViewAsType(source, R.id.tv_come_time, "field 'tvComeTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvComePrice = Utils.findRequiredViewAsType(source, R.id.tv_come_price, "field 'tvComePrice'", TextView.class);
    target.tvShouxu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu, "field 'tvShouxu'", TextView.class);
    target.tvDrawl = Utils.findRequiredViewAsType(source, R.id.tv_drawl, "field 'tvDrawl'", TextView.class);
    // These RelativeLayout rows are the containers that setCashData shows or hides by status, and
    // the TextViews above hold the values inside them.
    target.rlDrawl = Utils.findRequiredViewAsType(source, R.id.rl_drawl, "field 'rlDrawl'", RelativeLayout.class);
    target.rlShouxu = Utils.findRequiredViewAsType(source, R.id.rl_shouxu, "field 'rlShouxu'", RelativeLayout.class);
    target.rlComePrice = Utils.findRequiredViewAsType(source, R.id.rl_come_price, "field 'rlComePrice'", RelativeLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.rlComeTime = Utils.findRequiredViewAsType(source, R.id.rl_come_time, "field 'rlComeTime'", RelativeLayout.class);
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", RelativeLayout.class);
    target.rlRefuse = Utils.findRequiredViewAsType(source, R.id.rl_refuse, "field 'rlRefuse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailActivity target = this.target;
    // A second unbind on the same binding throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds its views after unbind. Any later
    // write to them, such as a late setCashData, would throw NullPointerException.
    target.tvType = null;
    target.tvAccount = null;
    target.tvStartTime = null;
    target.tvComeTime = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvRefuseTime = null;
    target.tvRefuse = null;
    target.tvComePrice = null;
    target.tvShouxu = null;
    target.tvDrawl = null;
    target.rlDrawl = null;
    target.rlShouxu = null;
    target.rlComePrice = null;
    target.rlType = null;
    target.rlAccount = null;
    target.rlComeTime = null;
    target.rlRefuseTime = null;
    target.rlRefuse = null;
  }
}
