package com.wellaria.beauty4emp.activity.in_out;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

/**
 * Fills the ViewHolder fields from a row view. Every id is required, so a row missing any of these
 * views, or holding one of another type, fails at binding and the message names the field.
 */
public class IOMaterialFragment$IOMaterialListAdapter$ViewHolder_ViewBinding<T extends IOMaterialFragment.IOMaterialListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IOMaterialFragment$IOMaterialListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
    target.mLayoutMdse = Utils.findRequiredViewAsType(source, R.id.layout_mdse, "field 'mLayoutMdse'", LinearLayout.class);
    target.mTvMaterialNum = Utils.findRequiredViewAsType(source, R.id.tv_material_num, "field 'mTvMaterialNum'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mIconFunc = Utils.findRequiredViewAsType(source, R.id.icon_func, "field 'mIconFunc'", TntIconText.class);
    target.mLayoutMaterial = Utils.findRequiredViewAsType(source, R.id.layout_material, "field 'mLayoutMaterial'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvStore = null;
    target.mLayoutMdse = null;
    target.mTvMaterialNum = null;
    target.mTvSpec = null;
    target.mIconFunc = null;
    target.mLayoutMaterial = null;

    this.target = null;
  }
}
