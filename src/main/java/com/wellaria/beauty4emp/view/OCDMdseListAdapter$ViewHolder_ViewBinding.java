/*
 * Binds the six row views of OCDMdseListAdapter.ViewHolder by looking each one up by id in the row
 * view and checking its type. The constructor fails at once if the layout is missing a view or has
 * a different type under an id. unbind sets every field back to null and drops the target.
 */
package com.wellaria.beauty4emp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class OCDMdseListAdapter$ViewHolder_ViewBinding<T extends OCDMdseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OCDMdseListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    target.mIconSubtract = Utils.findRequiredViewAsType(source, R.id.icon_subtract, "field 'mIconSubtract'", TntIconText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIconPlus = Utils.findRequiredViewAsType(source, R.id.icon_plus, "field 'mIconPlus'", TntIconText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; any later call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvActivity = null;
    target.mIconSubtract = null;
    target.mTvNum = null;
    target.mIconPlus = null;

    this.target = null;
  }
}
