/*
 * Generated ButterKnife binding that assigns OCDMdseFragment's category and merchandise ListViews
 * from the fragment's layout and nulls them on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class OCDMdseFragment_ViewBinding<T extends OCDMdseFragment> implements Unbinder {
  protected T target;

  public OCDMdseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the field named in the message if the id is absent or the view has
    // another type.
    target.mLvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'mLvGroup'", ListView.class);
    target.mLvChild = Utils.findRequiredViewAsType(source, R.id.lv_child, "field 'mLvChild'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLvGroup = null;
    target.mLvChild = null;

    this.target = null;
  }
}
