/*
 * Binds the three text views of one performance list row into an adapter ViewHolder and clears
 * them again on unbind. Each view is found by id under the row view and cast to TextView. unbind
 * nulls the same fields and then the target, so a second call throws IllegalStateException.
 */
package com.wellaria.beauty4emp.activity.personal_data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class PDCountActivity$EmployeeCountListAdapter$ViewHolder_ViewBinding<T extends PDCountActivity.EmployeeCountListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the inflated row; a missing id or a view of another class fails here with an
   * exception, not later at first use.
   */
  public PDCountActivity$EmployeeCountListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'mTvPerformance'", TextView.class);
    target.mTvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'mTvCommision'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvType = null;
    target.mTvPerformance = null;
    target.mTvCommision = null;

    this.target = null;
  }
}
