package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds one list_item_order_privilege_child row to its holder.
 */
public class OrderSettleActivity$PrivilegeExpandableListAdapter$ViewHolderChild_ViewBinding<T extends OrderSettleActivity.PrivilegeExpandableListAdapter.ViewHolderChild> implements Unbinder {
  protected T target;

  public OrderSettleActivity$PrivilegeExpandableListAdapter$ViewHolderChild_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLayoutPrivilege = Utils.findRequiredViewAsType(source, R.id.layout_privilege, "field 'mLayoutPrivilege'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mLayoutPrivilege = null;

    this.target = null;
  }
}
