/*
 * Binds the fragment's order list and pull-refresh frame from its content view, checking each id
 * and type. Unbind nulls both fields and drops the target, so a second unbind throws instead of
 * passing silently.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lanbezo.refresh.LoadMoreListView;

public class OrdersFragment_ViewBinding<T extends OrdersFragment> implements Unbinder {
  protected T target;

  public OrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvOrders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'mLvOrders'", LoadMoreListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvOrders = null;
    target.mPtrFrame = null;

    this.target = null;
  }
}
