/*
 * Wires the nine views of the evaluations screen into a PCEvaluatesFragment and releases them
 * again. The constructor finds each view by id in source, checks its class and assigns it to the
 * fragment field. unbind nulls the same fields and forgets the fragment. A second unbind throws
 * IllegalStateException, so each binding can be unbound only once.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lanbezo.refresh.LoadMoreListView;

public class PCEvaluatesFragment_ViewBinding<T extends PCEvaluatesFragment> implements Unbinder {
  protected T target;

  /**
   * The source view must contain all nine ids. A missing view, or one of another type, makes the
   * lookup throw and leaves the fields after it unassigned.
   */
  public PCEvaluatesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbPic = Utils.findRequiredViewAsType(source, R.id.rb_pic, "field 'mRbPic'", RadioButton.class);
    target.mRbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'mRbPositive'", RadioButton.class);
    target.mRbModerate = Utils.findRequiredViewAsType(source, R.id.rb_moderate, "field 'mRbModerate'", RadioButton.class);
    target.mRbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'mRbNegative'", RadioButton.class);
    target.mRgTypes = Utils.findRequiredViewAsType(source, R.id.rg_types, "field 'mRgTypes'", RadioGroup.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mLvEvaluates = Utils.findRequiredViewAsType(source, R.id.lv_evaluates, "field 'mLvEvaluates'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTags = null;
    target.mRbAll = null;
    target.mRbPic = null;
    target.mRbPositive = null;
    target.mRbModerate = null;
    target.mRbNegative = null;
    target.mRgTypes = null;
    target.mPtrFrame = null;
    target.mLvEvaluates = null;

    // Clearing the reference lets the fragment be released and arms the already-cleared check for
    // any later call.
    this.target = null;
  }
}
