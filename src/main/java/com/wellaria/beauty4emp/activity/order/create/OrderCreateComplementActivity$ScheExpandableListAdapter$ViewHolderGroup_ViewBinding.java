/*
 * Finds the icon, name and amount views of a schedule group row by resource id inside the given
 * row view and stores them in the holder's fields. unbind clears those fields and then its own
 * reference to the holder, so calling it twice fails.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class OrderCreateComplementActivity$ScheExpandableListAdapter$ViewHolderGroup_ViewBinding<T extends OrderCreateComplementActivity.ScheExpandableListAdapter.ViewHolderGroup> implements Unbinder {
  protected T target;

  public OrderCreateComplementActivity$ScheExpandableListAdapter$ViewHolderGroup_ViewBinding(T target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in that error.
    target.mIconType = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'mIconType'", TntIconText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconType = null;
    target.mTvName = null;
    target.mTvAmount = null;

    // After this the null check above rejects any further unbind.
    this.target = null;
  }
}
