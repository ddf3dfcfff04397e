/*
 * View binder for OrderInfoActivity. The constructor copies twenty required views from the given
 * root into the activity's fields and routes clicks on iv_replay, rl_fee and rl_ask to the
 * activity's single onClick through debouncing listeners. unbind nulls every one of those fields,
 * removes the three listeners and throws if it runs again. Field names do not always match layout
 * ids, so the id passed to each lookup is the reliable link.
 */
package com.quatenor.consulting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and used to detect a repeated unbind.
   */
  private OrderInfoActivity target;

  /**
   * Holds the iv_replay view, which is both a field and a click source.
   */
  private View view2131296703;

  /**
   * Holds the rl_fee view, which is only a click source.
   */
  private View view2131297051;

  /**
   * Holds the rl_ask view, which is only a click source.
   */
  private View view2131297042;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is missing or the view has the wrong type, so a layout
   * change fails at bind time.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The iv_image id fills the ivPhoto field. The names differ but the lookup uses the id.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAskCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_count, "field 'tvAskCount'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvAskNumber = Utils.findRequiredViewAsType(source, R.id.tv_ask_number, "field 'tvAskNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript, "field 'tvDescript'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The RecyclerView is bound here, and its adapter and data are left to the activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The comment section's container and its child views are bound here, alongside the rest.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    // The ratingbar id, written without an underscore, fills the ratingBar field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvCommentInfo = Utils.findRequiredViewAsType(source, R.id.tv_comment_info, "field 'tvCommentInfo'", TextView.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    // A single lookup serves both the ivReplay field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_replay, "field 'ivReplay' and method 'onClick'");
    target.ivReplay = Utils.castView(view, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    view2131296703 = view;
    // Debouncing drops taps that arrive too quickly, and onClick must tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_fee is not stored in the activity. The view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_fee, "method 'onClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_ask follows the same pattern and is also sent to onClick.
    view = Utils.findRequiredView(source, R.id.rl_ask, "method 'onClick'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Prevents a second unbind from touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, twenty in total.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvAskCount = null;
    target.tvItem = null;
    target.tvOrderTime = null;
    target.tvAskNumber = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvDescript = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.llComment = null;
    target.tvCommentTime = null;
    target.ratingBar = null;
    target.tvTags = null;
    target.tvCommentInfo = null;
    target.tvReplay = null;
    target.ivReplay = null;

    // All three click listeners are detached so the views no longer reference the activity.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
