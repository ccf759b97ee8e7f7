/*
 * Wires the views of a PersonalCenterActivity layout into the activity's fields and sends clicks
 * on the employee layout to its toModify method. The constructor finds each view by id under the
 * source view, checks its type and attaches a debounced click listener. unbind reverses this by
 * nulling every field it set and removing the listener. The object is built once and unbound at
 * most once, because a second unbind throws IllegalStateException.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set here; the target has no field for this
   * view.
   */
  private View layoutEmployee;

  public PersonalCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'mTvPop'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    layoutEmployee = Utils.findRequiredView(source, R.id.layout_employee, "method 'toModify'");
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a double tap does not call toModify twice.
    layoutEmployee.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toModify();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so a repeat call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPop = null;
    target.mTvOrder = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    layoutEmployee.setOnClickListener(null);
    layoutEmployee = null;

    this.target = null;
  }
}
