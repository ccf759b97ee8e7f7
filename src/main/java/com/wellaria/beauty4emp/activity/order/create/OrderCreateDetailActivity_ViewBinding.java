/*
 * Binds the order detail screen's tab strip, pager, total label and count label into the
 * activity's fields, and makes the trolley icon call showTrolley. unbind clears those fields and
 * the icon's click listener.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class OrderCreateDetailActivity_ViewBinding<T extends OrderCreateDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the trolley icon's listener.
   */
  private View view2131230927;

  public OrderCreateDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view2131230927 = Utils.findRequiredView(source, R.id.icon_trolley, "method 'showTrolley'");
    // The debouncing listener ignores clicks until its reset, which is posted back to the main
    // thread, has run. A fast double tap therefore builds only one trolley dialog.
    view2131230927.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrolley();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvTotal = null;
    target.mTvCount = null;

    view2131230927.setOnClickListener(null);
    view2131230927 = null;

    this.target = null;
  }
}
