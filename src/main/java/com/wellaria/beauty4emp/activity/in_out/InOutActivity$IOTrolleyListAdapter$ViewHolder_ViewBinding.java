/*
 * Looks up the ten views of one trolley row by id and stores them in the row's ViewHolder fields,
 * so getView can fill them without searching again. The lookup throws if a view is missing or has
 * another type. unbind reverses this just once: it nulls every field and then drops the holder.
 */
package com.wellaria.beauty4emp.activity.in_out;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class InOutActivity$IOTrolleyListAdapter$ViewHolder_ViewBinding<T extends InOutActivity.IOTrolleyListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  public InOutActivity$IOTrolleyListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a lookup fails.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
    target.mIconSubtract = Utils.findRequiredViewAsType(source, R.id.icon_subtract, "field 'mIconSubtract'", TntIconText.class);
    target.mTvMdseNum = Utils.findRequiredViewAsType(source, R.id.tv_mdse_num, "field 'mTvMdseNum'", TextView.class);
    target.mIconPlus = Utils.findRequiredViewAsType(source, R.id.icon_plus, "field 'mIconPlus'", TntIconText.class);
    target.mLayoutMdse = Utils.findRequiredViewAsType(source, R.id.layout_mdse, "field 'mLayoutMdse'", LinearLayout.class);
    target.mTvMaterialNum = Utils.findRequiredViewAsType(source, R.id.tv_material_num, "field 'mTvMaterialNum'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mIconFunc = Utils.findRequiredViewAsType(source, R.id.icon_func, "field 'mIconFunc'", TntIconText.class);
    target.mLayoutMaterial = Utils.findRequiredViewAsType(source, R.id.layout_material, "field 'mLayoutMaterial'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvStore = null;
    target.mIconSubtract = null;
    target.mTvMdseNum = null;
    target.mIconPlus = null;
    target.mLayoutMdse = null;
    target.mTvMaterialNum = null;
    target.mTvSpec = null;
    target.mIconFunc = null;
    target.mLayoutMaterial = null;

    // Releasing the holder last, after its fields are cleared, lets the check above catch repeated
    // calls.
    this.target = null;
  }
}
