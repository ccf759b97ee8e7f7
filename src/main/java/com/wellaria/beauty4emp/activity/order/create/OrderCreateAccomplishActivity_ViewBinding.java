/*
 * Generated ButterKnife binding for OrderCreateAccomplishActivity that sets the accomplish text
 * and handle button fields and makes clicks on the handle button call toHandle through a
 * debouncing listener. unbind nulls the fields, removes the listener and drops the target, so a
 * second call throws.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class OrderCreateAccomplishActivity_ViewBinding<T extends OrderCreateAccomplishActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the handle button so unbind can remove its listener after the activity field has been
   * nulled.
   */
  private View view2131230798;

  public OrderCreateAccomplishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'mTvAccomplish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_handle, "field 'mBtnHandle' and method 'toHandle'");
    target.mBtnHandle = Utils.castView(view, R.id.btn_handle, "field 'mBtnHandle'", Button.class);
    view2131230798 = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap starts OrderActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHandle();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, and the second call fails loudly.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvAccomplish = null;
    target.mBtnHandle = null;

    view2131230798.setOnClickListener(null);
    view2131230798 = null;

    this.target = null;
  }
}
