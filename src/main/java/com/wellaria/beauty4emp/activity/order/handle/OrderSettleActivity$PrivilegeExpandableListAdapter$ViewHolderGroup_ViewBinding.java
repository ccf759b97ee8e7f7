package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds the type label of one list_item_order_privilege_group row to its holder.
 */
public class OrderSettleActivity$PrivilegeExpandableListAdapter$ViewHolderGroup_ViewBinding<T extends OrderSettleActivity.PrivilegeExpandableListAdapter.ViewHolderGroup> implements Unbinder {
  protected T target;

  public OrderSettleActivity$PrivilegeExpandableListAdapter$ViewHolderGroup_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvType = null;

    this.target = null;
  }
}
