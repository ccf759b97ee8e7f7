/*
 * Connects MainActivity's six view fields to views in a given hierarchy and later disconnects
 * them. The constructor looks each view up by id with a type check, and unbind sets every field,
 * then the stored target, back to null.
 */
package com.wellaria.beauty4emp.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.wellaria.beauty4emp.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.mTvMdse = Utils.findRequiredViewAsType(source, R.id.tv_mdse, "field 'mTvMdse'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    target.mTvVipCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_count, "field 'mTvVipCount'", TextView.class);
    target.mGvResources = Utils.findRequiredViewAsType(source, R.id.gv_resources, "field 'mGvResources'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConvenientBanner = null;
    target.mTvItem = null;
    target.mTvMdse = null;
    target.mTvRecharge = null;
    target.mTvVipCount = null;
    target.mGvResources = null;

    this.target = null;
  }
}
