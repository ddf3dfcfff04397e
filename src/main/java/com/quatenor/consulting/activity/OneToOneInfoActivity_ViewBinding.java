/*
 * Fills OneToOneInfoActivity's fields with its text views, image views, rating bar and comment
 * layout from a view tree, and sends clicks on four views to the activity's onClick(View). Two of
 * the clickable views, the replay and audio images, are also stored as fields. Each of them is
 * found once, then cast to ImageView, and then given a listener. The constructor does all the
 * wiring in one pass. unbind clears every field and listener and may be called only once.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class OneToOneInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private OneToOneInfoActivity target;

  /**
   * These four fields hold the click targets only so that unbind can remove their listeners.
   */
  private View view2131296703;

  private View view2131296682;

  private View view2131297051;

  private View view2131297042;

  /**
   * Lookups run against the window's decor view, so the activity's content view must be set first.
   */
  public OneToOneInfoActivity_ViewBinding(OneToOneInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneToOneInfoActivity_ViewBinding(final OneToOneInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_replay, "field 'ivReplay' and method 'onClick'");
    // castView checks the type apart from the lookup: a view with this id that is not an ImageView
    // throws IllegalStateException here, not a ClassCastException later.
    target.ivReplay = Utils.castView(view, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    view2131296703 = view;
    // Debounced, so clicks arriving before the listener re-enables itself are ignored and one tap
    // gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentInfo = Utils.findRequiredViewAsType(source, R.id.tv_comment_info, "field 'tvCommentInfo'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_date, "field 'tvAskTime'", TextView.class);
    target.tvAskNumber = Utils.findRequiredViewAsType(source, R.id.tv_ask_number, "field 'tvAskNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onClick'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAskCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_count, "field 'tvAskCount'", TextView.class);
    // The fee and ask rows are clickable but are not stored in the activity; only this binding
    // keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_fee, "method 'onClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask, "method 'onClick'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must branch on the clicked view's
        // id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneToOneInfoActivity target = this.target;
    // Fails on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity's view fields read as null, so code running after unbind must not
    // use them.
    target.tvReplay = null;
    target.tvTags = null;
    target.ivReplay = null;
    target.ratingBar = null;
    target.tvCommentTime = null;
    target.tvCommentInfo = null;
    target.llComment = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTime = null;
    target.tvAskTime = null;
    target.tvAskNumber = null;
    target.tvPrice = null;
    target.ivAudio = null;
    target.tvAskCount = null;

    // Detaching each listener also releases the activity captured by its anonymous listener class.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
