/*
 * Connects PriceActivity's price form views to their layout ids. Four clickable views are routed
 * to the activity's single onClick, which must tell them apart by the view it receives. Clicks go
 * through ButterKnife's debouncing listener, so repeat taps are dropped until the listener
 * re-enables itself. The clickable views are kept in fields here so that unbind can detach their
 * listeners after nulling the activity's fields. unbind may run only once.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class PriceActivity_ViewBinding implements Unbinder {
  private PriceActivity target;

  /**
   * These fields hold the clickable views apart from the activity's fields, so unbind can still
   * reach them after those are cleared.
   */
  private View ivEditView;

  private View tvCancelView;

  private View tvSubmitView;

  private View rlStateView;

  public PriceActivity_ViewBinding(PriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceActivity_ViewBinding(final PriceActivity target, View source) {
    this.target = target;

    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_price_right, "field 'tvRight'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    View view;
    // The view is found once as a plain View so the same instance can fill the typed ivEdit field
    // and take the listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards the tapped view to the same onClick.
        target.onClick(p0);
      }
    });
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_state is bound only for clicks and has no activity field, so only rlStateView keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.rl_state, "method 'onClick'");
    rlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvPrice = null;
    target.tvRight = null;
    target.llState = null;
    target.ivEdit = null;
    target.tvPriceTitle = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlStateView.setOnClickListener(null);
    rlStateView = null;
  }
}
