/*
 * Binds OrderFragment's tab layout, pager, title and arrow fields from its layout, and routes
 * clicks on ll_switch to OrderFragment.onClick. unbind clears those fields and the listener once
 * and throws if it is called again.
 */
package com.quatenor.consulting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so that unbind can detach the ll_switch listener.
   */
  private View view2131296773;

  /**
   * A missing id or a wrong view type in the layout makes a lookup throw, so every bound view must
   * exist in the fragment's layout.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view2131296773 = Utils.findRequiredView(source, R.id.ll_switch, "method 'onClick'");
    view2131296773.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Checked before anything is cleared, so a second unbind fails at once and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivDown = null;

    view2131296773.setOnClickListener(null);
    view2131296773 = null;
  }
}
