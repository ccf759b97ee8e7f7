/*
 * Finds the three views of a schedule child row by resource id inside the given row view and
 * stores them in the holder's fields. unbind clears those fields and this object's reference to
 * the holder, so a second call throws.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class OrderCreateComplementActivity$ScheExpandableListAdapter$ViewHolderChild_ViewBinding<T extends OrderCreateComplementActivity.ScheExpandableListAdapter.ViewHolderChild> implements Unbinder {
  protected T target;

  public OrderCreateComplementActivity$ScheExpandableListAdapter$ViewHolderChild_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name appears in that error.
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mIconIndicator = Utils.findRequiredViewAsType(source, R.id.icon_indicator, "field 'mIconIndicator'", TntIconText.class);
    target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'mTvEmployeeName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRoleName = null;
    target.mIconIndicator = null;
    target.mTvEmployeeName = null;

    // Clearing the reference is what arms the null check above for any later unbind.
    this.target = null;
  }
}
