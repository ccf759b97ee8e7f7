/*
 * Connects a list row's views to the fields of an EvaluateListAdapter.ViewHolder, and later
 * releases them. The constructor looks up each view by id inside the row view and stores it in the
 * holder. unbind sets every one of those fields back to null and drops the holder, so it can run
 * only once.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class PCEvaluatesFragment$EvaluateListAdapter$ViewHolder_ViewBinding<T extends PCEvaluatesFragment.EvaluateListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, so
   * the row layout must contain all seven views.
   */
  public PCEvaluatesFragment$EvaluateListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImg1'", SimpleDraweeView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", SimpleDraweeView.class);
    target.mLayoutImgs = Utils.findRequiredViewAsType(source, R.id.layout_imgs, "field 'mLayoutImgs'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvImg1 = null;
    target.mIvImg2 = null;
    target.mLayoutImgs = null;
    target.mTvComment = null;
    target.mTvTime = null;

    this.target = null;
  }
}
