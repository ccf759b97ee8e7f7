/*
 * Fills InOutActivity's tab layout, pager, count and total fields from its content view, failing
 * if any view is missing, and sends taps on icon_trolley to showTrolley. unbind reverses this just
 * once: it nulls the fields and removes the click listener, and a second call throws.
 */
package com.wellaria.beauty4emp.activity.in_out;

import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class InOutActivity_ViewBinding<T extends InOutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View iconTrolleyView;

  public InOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.icon_trolley, "method 'showTrolley'");
    iconTrolleyView = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // does not call showTrolley twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrolley();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvTotal = null;
    target.mTvCount = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // to the activity.
    iconTrolleyView.setOnClickListener(null);
    iconTrolleyView = null;

    this.target = null;
  }
}
