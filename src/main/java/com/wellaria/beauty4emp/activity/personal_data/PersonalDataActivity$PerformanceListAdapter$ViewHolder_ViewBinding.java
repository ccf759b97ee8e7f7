/*
 * Looks up the three text views of one performance list row and stores them in the ViewHolder's
 * fields, then sets them back to null on unbind. Each lookup is required and typed, so a missing
 * id or a view of another class fails with the quoted field name in the message.
 */
package com.wellaria.beauty4emp.activity.personal_data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class PersonalDataActivity$PerformanceListAdapter$ViewHolder_ViewBinding<T extends PersonalDataActivity.PerformanceListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PersonalDataActivity$PerformanceListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'mTvPerformance'", TextView.class);
    target.mTvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'mTvCommision'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvPerformance = null;
    target.mTvCommision = null;
  }
}
