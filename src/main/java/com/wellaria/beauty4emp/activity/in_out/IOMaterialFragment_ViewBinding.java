/*
 * Fills a fragment's mLvGroup and mLvChild from a view tree by the ids lv_group and lv_child, and
 * clears them again later; target is the only state, and its null value marks the bindings as
 * gone.
 */
package com.wellaria.beauty4emp.activity.in_out;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds the two required list views. unbind nulls them and works only once; a second call throws
 * IllegalStateException.
 */
public class IOMaterialFragment_ViewBinding<T extends IOMaterialFragment> implements Unbinder {
  protected T target;

  public IOMaterialFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, and the quoted string names the
    // field in that error.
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
