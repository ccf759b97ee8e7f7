/*
 * Connects a works image row's ViewHolder to its layout: the constructor finds the RatioDraweeView
 * by id and stores it in mIvWorks, and unbind() clears that field and the target, throwing if
 * called a second time.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.view.RatioDraweeView;

public class PCWorksInfoActivity$WorksListAdapter$ViewHolder_ViewBinding<T extends PCWorksInfoActivity.WorksListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PCWorksInfoActivity$WorksListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWorks = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'mIvWorks'", RatioDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWorks = null;

    this.target = null;
  }
}
