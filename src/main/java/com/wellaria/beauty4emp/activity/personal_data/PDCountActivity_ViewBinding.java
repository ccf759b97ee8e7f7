/*
 * Looks up the twelve views of the PDCountActivity layout, assigns them to the activity's fields
 * and clears them again on unbind. Each lookup is by resource id under the source view and checks
 * the view's class, so a missing id or the wrong view type fails at bind time. The activity must
 * be bound before its setup code reads these fields. unbind nulls the same twelve fields and then
 * the target, so a second call throws IllegalStateException.
 */
package com.wellaria.beauty4emp.activity.personal_data;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.view.DateBarView;

import net.lanbezo.view.TntMeasureListView;

public class PDCountActivity_ViewBinding<T extends PDCountActivity> implements Unbinder {
  protected T target;

  /**
   * No listeners are attached here; the activity sets its radio-group, list and date-bar listeners
   * itself after binding.
   */
  public PDCountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewDatebar = Utils.findRequiredViewAsType(source, R.id.view_datebar, "field 'mViewDatebar'", DateBarView.class);
    target.mRbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'mRbDay'", RadioButton.class);
    target.mRbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
    target.mRbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
    target.mRbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'mRbYear'", RadioButton.class);
    target.mRbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'mRbCustom'", RadioButton.class);
    target.mRgCount = Utils.findRequiredViewAsType(source, R.id.rg_count, "field 'mRgCount'", RadioGroup.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLvEmployeeCount = Utils.findRequiredViewAsType(source, R.id.lv_employee_count, "field 'mLvEmployeeCount'", TntMeasureListView.class);
    target.mTvTotalPerformance = Utils.findRequiredViewAsType(source, R.id.tv_total_performance, "field 'mTvTotalPerformance'", TextView.class);
    target.mTvTotalCommision = Utils.findRequiredViewAsType(source, R.id.tv_total_commision, "field 'mTvTotalCommision'", TextView.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewDatebar = null;
    target.mRbDay = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRbYear = null;
    target.mRbCustom = null;
    target.mRgCount = null;
    target.mTvDesc = null;
    target.mLvEmployeeCount = null;
    target.mTvTotalPerformance = null;
    target.mTvTotalCommision = null;
    target.mTvRanking = null;

    // Clearing target last makes any repeat unbind fail at the check above.
    this.target = null;
  }
}
