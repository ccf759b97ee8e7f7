/*
 * Binds PCImgsFragment's introduction text, image grid and add button from the fragment's root
 * view, and unbind releases all three. Each lookup fails at bind time if the view id is absent or
 * names a view of another type. Unbind throws if it is called after the target has already been
 * cleared.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class PCImgsFragment_ViewBinding<T extends PCImgsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PCImgsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mGvImgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'mGvImgs'", GridView.class);
    target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIntro = null;
    target.mGvImgs = null;
    target.mFabAdd = null;

    this.target = null;
  }
}
