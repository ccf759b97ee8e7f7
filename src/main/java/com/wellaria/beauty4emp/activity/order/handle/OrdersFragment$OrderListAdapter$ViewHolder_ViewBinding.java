/*
 * Binds the six views of one order row into an order list row holder and clears them again. The
 * constructor looks up each view by id in the row's view and checks its type. Calling unbind
 * clears every field and drops the target.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class OrdersFragment$OrderListAdapter$ViewHolder_ViewBinding<T extends OrdersFragment.OrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent or the view has another type, so a row
   * layout missing any of these views fails here rather than later in getView.
   */
  public OrdersFragment$OrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mLayoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'mLayoutDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvNo = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvAmount = null;
    target.mLayoutDetails = null;

    this.target = null;
  }
}
