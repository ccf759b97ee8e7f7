/*
 * Fills PCItemsFragment's mLvGroup and mLvChild by the same ids its @BindView annotations name,
 * lv_group and lv_child; target is the only state and goes null once unbind has run.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class PCItemsFragment_ViewBinding<T extends PCItemsFragment> implements Unbinder {
  protected T target;

  public PCItemsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lists must exist in the layout. unbind() clears them and throws if it is called twice.
    target.mLvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'mLvGroup'", ListView.class);
    target.mLvChild = Utils.findRequiredViewAsType(source, R.id.lv_child, "field 'mLvChild'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target here means an earlier unbind already finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLvGroup = null;
    target.mLvChild = null;

    this.target = null;
  }
}
