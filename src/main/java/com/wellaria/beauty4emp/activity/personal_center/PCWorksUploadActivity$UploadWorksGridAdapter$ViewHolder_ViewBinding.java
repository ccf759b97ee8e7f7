/*
 * Binds the single image view of one photo grid cell to its holder on construction and clears it
 * on unbind; a second unbind throws because target is already null.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class PCWorksUploadActivity$UploadWorksGridAdapter$ViewHolder_ViewBinding<T extends PCWorksUploadActivity.UploadWorksGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PCWorksUploadActivity$UploadWorksGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the cell layout lacks this id or holds another view type, so a bad
    // layout fails as soon as the cell is built.
    target.mIvWorks = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'mIvWorks'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWorks = null;

    this.target = null;
  }
}
