/*
 * Connects a comment row's ViewHolder to its layout. The constructor looks up the avatar, name,
 * time and comment views by id in the row's root view, casts each to its type and stores it in the
 * holder's fields. unbind() clears those fields and the held target; a second call throws because
 * target is already null.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class PCWorksInfoActivity$CommentListAdapter$ViewHolder_ViewBinding<T extends PCWorksInfoActivity.CommentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PCWorksInfoActivity$CommentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the row layout lacks the id
    // or holds a view of another type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvComment = null;

    this.target = null;
  }
}
