/*
 * Connects a contact row view to the four ViewHolder fields that ContactListAdapter.getView writes
 * into. The constructor finds each view by id on the row and stores it on the target. unbind sets
 * all four to null, then the target.
 */
package com.wellaria.beauty4emp.activity.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class ContactActivity$ContactListAdapter$ViewHolder_ViewBinding<T extends ContactActivity.ContactListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor, null once unbind has run.
   */
  protected T target;

  public ContactActivity$ContactListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the row layout or has a different type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_no, "field 'mTvVipNo'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvVipNo = null;
    target.mTvLevel = null;

    // Leaving the target null makes any later unbind throw.
    this.target = null;
  }
}
