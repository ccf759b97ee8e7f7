/*
 * Binds a works grid cell holder's cover image, photo count and comment count views from the cell
 * view; unbind sets all three to null and drops the holder.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class PCWorksFragment$WorksGridAdapter$ViewHolder_ViewBinding<T extends PCWorksFragment.WorksGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PCWorksFragment$WorksGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the cell layout or names a view of
    // another type.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'mTvPhotoCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Releasing twice throws, because the first unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;
    target.mTvPhotoCount = null;
    target.mTvCommentCount = null;

    this.target = null;
  }
}
