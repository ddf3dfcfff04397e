/*
 * Connects MineFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, assigns the eleven display fields directly on the
 * fragment, and gives each of the nine clickable views a listener that forwards to
 * MineFragment.onClick. unbind reverses that work once: it clears the fragment's fields, detaches
 * each listener and drops the held views, and a second call throws. The clickable views are kept
 * in fields so that unbind can reach them.
 */
package com.quatenor.consulting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Holds the rl_income view so unbind can remove its listener; each view field below does the
   * same for its own clickable id.
   */
  private View view2131297053;

  private View view2131297056;

  private View view2131296755;

  private View view2131296747;

  private View view2131296760;

  private View view2131297064;

  private View view2131297063;

  private View view2131297055;

  private View view2131296693;

  /**
   * Must be called on the UI thread with the root view of the fragment's layout. A missing id or a
   * view of the wrong type makes the lookup throw, with the quoted field or method description in
   * the error message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Views bound only for clicks are looked up without a type, because they need nothing beyond
    // setOnClickListener.
    view2131297053 = Utils.findRequiredView(source, R.id.rl_income, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the reset posted after the first click, so a fast double tap does not start two
    // activities.
    view2131297053.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297056 = Utils.findRequiredView(source, R.id.rl_onetoone, "method 'onClick'");
    view2131297056.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296755 = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    view2131296755.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296747 = Utils.findRequiredView(source, R.id.ll_ask, "method 'onClick'");
    view2131296747.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296760 = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view2131296760.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297064 = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view2131297064.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297063 = Utils.findRequiredView(source, R.id.rl_service_item, "method 'onClick'");
    view2131297063.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297055 = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    view2131297055.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The binding order has no effect, because every listener hands the clicked view to onClick,
    // which branches on its id.
    view2131296693 = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    view2131296693.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call finds null and throws instead
    // of clearing the fields twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to the old view tree, and code that reads these
    // fields after unbind gets null.
    target.ivImage = null;
    target.ivBg = null;
    target.tvName = null;
    target.tvBook = null;
    target.tvInfo = null;
    target.tvGood = null;
    target.tvAsk = null;
    target.tvFans = null;
    target.tvCash = null;
    target.tvPrice = null;
    target.tvCount = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the fragment.
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
