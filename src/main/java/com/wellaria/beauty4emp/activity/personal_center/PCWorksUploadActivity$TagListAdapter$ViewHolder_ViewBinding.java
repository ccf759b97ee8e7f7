/*
 * Binds and releases the two views of one label-kind row for its holder. The constructor finds the
 * kind-name text and the tag flow layout inside the row view and stores them on the holder. unbind
 * clears both fields and the target reference.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PCWorksUploadActivity$TagListAdapter$ViewHolder_ViewBinding<T extends PCWorksUploadActivity.TagListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PCWorksUploadActivity$TagListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with this id or the view is of
    // another type, so a layout mismatch fails when the row is created.
    target.mTvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kind_name, "field 'mTvKindName'", TextView.class);
    target.mTagflowTags = Utils.findRequiredViewAsType(source, R.id.tagflow_tags, "field 'mTagflowTags'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvKindName = null;
    target.mTagflowTags = null;

    this.target = null;
  }
}
