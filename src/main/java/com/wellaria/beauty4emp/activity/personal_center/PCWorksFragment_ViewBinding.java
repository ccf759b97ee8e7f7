/*
 * Binds PCWorksFragment's works grid and add button from its root view, and fails at bind time if
 * either id is missing or names a view of the wrong type. Unbind nulls both fields and throws if
 * it is called again after the target is cleared.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class PCWorksFragment_ViewBinding<T extends PCWorksFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PCWorksFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mGvWorks = Utils.findRequiredViewAsType(source, R.id.gv_works, "field 'mGvWorks'", GridView.class);
    target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGvWorks = null;
    target.mFabAdd = null;

    this.target = null;
  }
}
