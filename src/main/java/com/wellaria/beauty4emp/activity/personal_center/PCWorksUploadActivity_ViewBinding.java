/*
 * Connects the upload screen's four view fields to their views. The constructor finds the photo
 * grid, introduction input, category flow layout and label list by id and stores them on the
 * activity. unbind sets them and the target to null, so a repeated unbind throws.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lanbezo.view.TntMeasureGridView;
import net.lanbezo.view.TntMeasureListView;

public class PCWorksUploadActivity_ViewBinding<T extends PCWorksUploadActivity> implements Unbinder {
  protected T target;

  public PCWorksUploadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time rather than later in initViews.
    target.mGvWorks = Utils.findRequiredViewAsType(source, R.id.gv_works, "field 'mGvWorks'", TntMeasureGridView.class);
    target.mInputIntro = Utils.findRequiredViewAsType(source, R.id.input_intro, "field 'mInputIntro'", EditText.class);
    target.mTagflowCategories = Utils.findRequiredViewAsType(source, R.id.tagflow_categories, "field 'mTagflowCategories'", TagFlowLayout.class);
    target.mLvTags = Utils.findRequiredViewAsType(source, R.id.lv_tags, "field 'mLvTags'", TntMeasureListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGvWorks = null;
    target.mInputIntro = null;
    target.mTagflowCategories = null;
    target.mLvTags = null;

    this.target = null;
  }
}
