/*
 * Connects WithDrawActivity's fields to the views in its layout and routes clicks on et_price,
 * rl_bank, tv_all and tv_submit to the activity's onClick. Each clickable view is kept in a field
 * so that unbind can remove its listener; unbind also nulls the activity's view fields and may run
 * only once.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View viewEtPrice;
  private View viewRlBank;
  private View viewTvAll;
  private View viewTvSubmit;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every bound id must exist there.
    view = Utils.findRequiredView(source, R.id.et_price, "field 'etPrice' and method 'onClick'");
    target.etPrice = Utils.castView(view, R.id.et_price, "field 'etPrice'", EditText.class);
    viewEtPrice = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
    // then forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onClick'");
    viewRlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.etPrice = null;
    target.tvAccount = null;

    viewEtPrice.setOnClickListener(null);
    viewEtPrice = null;
    viewRlBank.setOnClickListener(null);
    viewRlBank = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
