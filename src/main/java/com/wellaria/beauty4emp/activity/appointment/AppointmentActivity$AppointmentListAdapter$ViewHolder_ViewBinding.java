/*
 * Connects an appointment row view to the six ViewHolder fields that
 * AppointmentListAdapter.getView fills. The constructor finds each view by id on the row and
 * stores it on the target. unbind sets them all to null and then the target, so one binding can be
 * cleared only once.
 */
package com.wellaria.beauty4emp.activity.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class AppointmentActivity$AppointmentListAdapter$ViewHolder_ViewBinding<T extends AppointmentActivity.AppointmentListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; null once unbind has run.
   */
  protected T target;

  public AppointmentActivity$AppointmentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the row layout or has a different type.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'mTvItems'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvState = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mBtnConfirm = null;
    target.mTvItems = null;

    // Dropping the target arms the check above for any later call.
    this.target = null;
  }
}
