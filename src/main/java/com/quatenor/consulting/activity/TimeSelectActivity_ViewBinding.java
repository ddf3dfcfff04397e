/*
 * Fills TimeSelectActivity's two RecyclerViews, month header text and two arrow images from a root
 * view. Clicks on the arrows and on tv_submit go to target.onClick through debouncing listeners.
 * Each arrow is both stored on the activity and given a listener, while the submit view only gets
 * a listener. unbind clears the activity's fields and detaches all three listeners, and it throws
 * if called a second time.
 */
package com.quatenor.consulting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class TimeSelectActivity_ViewBinding implements Unbinder {
  private TimeSelectActivity target;

  private View view2131296702;

  private View view2131296680;

  private View view2131297375;

  public TimeSelectActivity_ViewBinding(TimeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeSelectActivity_ViewBinding(final TimeSelectActivity target, View source) {
    this.target = target;

    View view;
    // The two ids differ: recyclerView fills the calendar grid field and recycler_view fills the
    // slot grid, so swapping them would put each adapter on the other list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mTimeRecyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the listener; castView throws if the found view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onClick'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_submit gets only a listener, and the activity never holds a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSelectActivity target = this.target;
    // A null target means unbind already ran, so this throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTimeRecyclerView = null;
    target.tvTime = null;
    target.ivPre = null;
    target.ivAdd = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
  }
}
