/*
 * Finds eleven views of the personal data screen by id and assigns them to the activity's fields.
 * unbind sets each of those fields back to null. Each lookup is required and typed: a missing id
 * or a view of a different class fails with the field name in the message. unbind clears the
 * stored target first, so a second call throws IllegalStateException and does not touch the
 * activity again.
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

public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
  protected T target;

  public PersonalDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'mRbDay'", RadioButton.class);
    target.mRbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
    target.mRbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
    target.mRbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'mRbYear'", RadioButton.class);
    target.mRbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'mRbCustom'", RadioButton.class);
    target.mRgCount = Utils.findRequiredViewAsType(source, R.id.rg_count, "field 'mRgCount'", RadioGroup.class);
    // The list field takes the TntMeasureListView type, so the view in the layout must be of that
    // class.
    target.mLvPerformance = Utils.findRequiredViewAsType(source, R.id.lv_performance, "field 'mLvPerformance'", TntMeasureListView.class);
    target.mTvTotalCommision = Utils.findRequiredViewAsType(source, R.id.tv_total_commision, "field 'mTvTotalCommision'", TextView.class);
    // The date bar must be a DateBarView, since the activity registers itself as its date
    // listener.
    target.mViewDatebar = Utils.findRequiredViewAsType(source, R.id.view_datebar, "field 'mViewDatebar'", DateBarView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'mTvAppoint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the activity's fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbDay = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRbYear = null;
    target.mRbCustom = null;
    target.mRgCount = null;
    target.mLvPerformance = null;
    target.mTvTotalCommision = null;
    target.mViewDatebar = null;
    target.mTvOrder = null;
    target.mTvAppoint = null;
  }
}
