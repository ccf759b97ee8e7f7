/*
 * Binds and releases the image view of one grid cell holder in PCImgsFragment's image grid,
 * looking mIvImg up by R.id.iv_img in the cell view.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class PCImgsFragment$ImgGridAdapter$ViewHolder_ViewBinding<T extends PCImgsFragment.ImgGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PCImgsFragment$ImgGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImg = null;

    this.target = null;
  }
}
