package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds the five TextViews of one list_item_detail_card row to its holder.
 */
public class OrderSettleActivity$DetailCardListAdapter$ViewHolder_ViewBinding<T extends OrderSettleActivity.DetailCardListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderSettleActivity$DetailCardListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvShould = Utils.findRequiredViewAsType(source, R.id.tv_should, "field 'mTvShould'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvCard = null;
    target.mTvAmount = null;
    target.mTvShould = null;
    target.mTvNum = null;

    this.target = null;
  }
}
