/*
 * Binds the three views of an order-detail group row (type icon, name, amount) into a
 * ViewHolderGroup's fields, and clears them again on unbind. Each lookup in the constructor fails
 * if the id is missing from the row or has another view type; unbind nulls the fields and the
 * stored target, so it works only once.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity$DetailExpandableListAdapter$ViewHolderGroup_ViewBinding<T extends OrderDetailActivity.DetailExpandableListAdapter.ViewHolderGroup> implements Unbinder {
  protected T target;

  public OrderDetailActivity$DetailExpandableListAdapter$ViewHolderGroup_ViewBinding(T target, View source) {
    this.target = target;

    target.mIconType = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'mIconType'", TntIconText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconType = null;
    target.mTvName = null;
    target.mTvAmount = null;

    this.target = null;
  }
}
