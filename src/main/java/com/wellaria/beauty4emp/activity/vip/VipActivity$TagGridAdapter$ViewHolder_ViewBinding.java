/*
 * Looks up the three label TextViews of one tag grid item by id and assigns them to the holder. A
 * missing view makes findRequiredViewAsType throw. unbind clears the three fields, and a second
 * unbind call throws IllegalStateException.
 */
package com.wellaria.beauty4emp.activity.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class VipActivity$TagGridAdapter$ViewHolder_ViewBinding<T extends VipActivity.TagGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VipActivity$TagGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTvLabelName'", TextView.class);
    target.mTvLabelKind = Utils.findRequiredViewAsType(source, R.id.tv_label_kind, "field 'mTvLabelKind'", TextView.class);
    target.mTvLabelCount = Utils.findRequiredViewAsType(source, R.id.tv_label_count, "field 'mTvLabelCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLabelName = null;
    target.mTvLabelKind = null;
    target.mTvLabelCount = null;

    this.target = null;
  }
}
