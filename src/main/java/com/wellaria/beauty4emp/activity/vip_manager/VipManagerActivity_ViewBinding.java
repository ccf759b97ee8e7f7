/*
 * Fills VipManagerActivity's three section layouts from the view tree by the ids layout_sex,
 * layout_loyalty and layout_rfm, and unbind later nulls them. target is the only state, and a null
 * target makes a second unbind throw IllegalStateException.
 */
package com.wellaria.beauty4emp.activity.vip_manager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class VipManagerActivity_ViewBinding<T extends VipManagerActivity> implements Unbinder {
  protected T target;

  public VipManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the view or it has another type.
    target.mLayoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'mLayoutSex'", LinearLayout.class);
    // Order matters only for failure: if layout_loyalty is missing, mLayoutRfm is never set.
    target.mLayoutLoyalty = Utils.findRequiredViewAsType(source, R.id.layout_loyalty, "field 'mLayoutLoyalty'", LinearLayout.class);
    target.mLayoutRfm = Utils.findRequiredViewAsType(source, R.id.layout_rfm, "field 'mLayoutRfm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutSex = null;
    target.mLayoutLoyalty = null;
    target.mLayoutRfm = null;

    // Cleared last, so the null check above trips only on a call made after a finished unbind.
    this.target = null;
  }
}
