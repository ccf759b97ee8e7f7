package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds one list_item_order_activity row to its holder.
 */
public class OrderSettleActivity$ActivityListAdapter$ViewHolder_ViewBinding<T extends OrderSettleActivity.ActivityListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderSettleActivity$ActivityListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mLayoutActivity = Utils.findRequiredViewAsType(source, R.id.layout_activity, "field 'mLayoutActivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvDetail = null;
    target.mLayoutActivity = null;

    this.target = null;
  }
}
