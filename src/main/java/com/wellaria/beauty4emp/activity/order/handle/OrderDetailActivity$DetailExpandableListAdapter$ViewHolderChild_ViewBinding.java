/*
 * Binds the three views of a schedule child row (role name, indicator icon, employee name) into a
 * ViewHolderChild's fields, and clears them again on unbind. The constructor looks up each view by
 * id in the row and fails if one is missing or of the wrong type; unbind nulls the fields and the
 * stored target, so a second unbind throws.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity$DetailExpandableListAdapter$ViewHolderChild_ViewBinding<T extends OrderDetailActivity.DetailExpandableListAdapter.ViewHolderChild> implements Unbinder {
  protected T target;

  public OrderDetailActivity$DetailExpandableListAdapter$ViewHolderChild_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mIconIndicator = Utils.findRequiredViewAsType(source, R.id.icon_indicator, "field 'mIconIndicator'", TntIconText.class);
    target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'mTvEmployeeName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRoleName = null;
    target.mIconIndicator = null;
    target.mTvEmployeeName = null;

    this.target = null;
  }
}
