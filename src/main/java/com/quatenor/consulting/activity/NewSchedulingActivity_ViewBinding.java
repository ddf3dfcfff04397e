/*
 * Binds NewSchedulingActivity's four text views and two RecyclerViews from a view tree into its
 * fields, and sends clicks on three views to the activity's single onClick(View). The constructor
 * does every lookup and wires every listener in one pass. unbind reverses all of it and may run
 * only once per instance, after which the binding holds no reference to the activity.
 */
package com.quatenor.consulting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class NewSchedulingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as a sign the bindings were
   * already cleared.
   */
  private NewSchedulingActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the two fields below serve the same
   * purpose.
   */
  private View view2131297058;

  private View view2131297068;

  private View view2131297375;

  /**
   * Searches the activity's window decor view, so setContentView must already have run or the
   * required lookups below fail.
   */
  public NewSchedulingActivity_ViewBinding(NewSchedulingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSchedulingActivity_ViewBinding(final NewSchedulingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view has the wrong type, so the activity is never left half bound.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvProjectIntro = Utils.findRequiredViewAsType(source, R.id.tv_project_intro, "field 'tvProjectIntro'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tv_note1, "field 'tvNote1'", TextView.class);
    target.mRecyclerPrice = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerPrice'", RecyclerView.class);
    target.mRecyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'mRecyclerTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_project, "method 'onClick'");
    view2131297058 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity must tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSchedulingActivity target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvProjectIntro = null;
    target.tvNote = null;
    target.tvNote1 = null;
    target.mRecyclerPrice = null;
    target.mRecyclerTime = null;

    // Removing the listener also drops the reference to the activity captured by the anonymous
    // listener class.
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
  }
}
