/*
 * Looks up the eight views of one trolley dialog row by resource id and stores them in the fields
 * of that row's holder. unbind sets those fields to null so the holder no longer refers to the
 * row. The constructor runs once per inflated row, when the holder binds itself to its view.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class OrderCreateDetailActivity$OCDTrolleyDetailListAdapter$ViewHolder_ViewBinding<T extends OrderCreateDetailActivity.OCDTrolleyDetailListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the row layout lacks that id or the view
   * found has another type. A layout change that breaks a field therefore fails on the first row
   * drawn.
   */
  public OrderCreateDetailActivity$OCDTrolleyDetailListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    target.mIconItemDelete = Utils.findRequiredViewAsType(source, R.id.icon_item_delete, "field 'mIconItemDelete'", TntIconText.class);
    target.mIconMdseSubtract = Utils.findRequiredViewAsType(source, R.id.icon_mdse_subtract, "field 'mIconMdseSubtract'", TntIconText.class);
    target.mTvMdseNum = Utils.findRequiredViewAsType(source, R.id.tv_mdse_num, "field 'mTvMdseNum'", TextView.class);
    target.mIconMdsePlus = Utils.findRequiredViewAsType(source, R.id.icon_mdse_plus, "field 'mIconMdsePlus'", TntIconText.class);
    target.mLayoutMdse = Utils.findRequiredViewAsType(source, R.id.layout_mdse, "field 'mLayoutMdse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second call to unbind throws, because the first call sets target to null as its last step.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvActivity = null;
    target.mIconItemDelete = null;
    target.mIconMdseSubtract = null;
    target.mTvMdseNum = null;
    target.mIconMdsePlus = null;
    target.mLayoutMdse = null;

    this.target = null;
  }
}
