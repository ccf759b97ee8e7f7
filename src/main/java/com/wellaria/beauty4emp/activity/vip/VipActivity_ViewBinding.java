/*
 * Looks up twenty views in VipActivity's layout by id, checks each against its field's type, and
 * stores them in the activity; unbind sets the same twenty fields to null and drops the target.
 * The constructor needs a source tree that already holds these ids. target is the only state, and
 * unbind uses its null value to refuse a second call.
 */
package com.wellaria.beauty4emp.activity.vip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;
import net.lanbezo.view.TntMeasureGridView;

/**
 * Binds the profile, last visit and label views of VipActivity.
 */
public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; set by the constructor and cleared only by unbind.
   */
  protected T target;

  public VipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    // Lookups run in this order, so the first missing or mistyped view stops the rest and the
    // later fields keep their previous values.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The four icon fields need a TntIconText or a subclass in the layout; a view of any other
    // class fails the type check.
    target.mIconSex = Utils.findRequiredViewAsType(source, R.id.icon_sex, "field 'mIconSex'", TntIconText.class);
    target.mIconStar = Utils.findRequiredViewAsType(source, R.id.icon_star, "field 'mIconStar'", TntIconText.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvCreTime = Utils.findRequiredViewAsType(source, R.id.tv_cre_time, "field 'mTvCreTime'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mIconLevel = Utils.findRequiredViewAsType(source, R.id.icon_level, "field 'mIconLevel'", TntIconText.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mTvPoints'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mIconEdit = Utils.findRequiredViewAsType(source, R.id.icon_edit, "field 'mIconEdit'", TntIconText.class);
    target.mTvServTime = Utils.findRequiredViewAsType(source, R.id.tv_serv_time, "field 'mTvServTime'", TextView.class);
    target.mTvServShop = Utils.findRequiredViewAsType(source, R.id.tv_serv_shop, "field 'mTvServShop'", TextView.class);
    target.mTvServEmp = Utils.findRequiredViewAsType(source, R.id.tv_serv_emp, "field 'mTvServEmp'", TextView.class);
    target.mTvServItem = Utils.findRequiredViewAsType(source, R.id.tv_serv_item, "field 'mTvServItem'", TextView.class);
    // mGvTags needs a TntMeasureGridView or a subclass, so another grid class in the layout fails
    // here.
    target.mGvTags = Utils.findRequiredViewAsType(source, R.id.gv_tags, "field 'mGvTags'", TntMeasureGridView.class);
    // mBtnCare only needs to be a Button or a subclass.
    target.mBtnCare = Utils.findRequiredViewAsType(source, R.id.btn_care, "field 'mBtnCare'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound above is nulled here, so after unbind the activity holds none of these
    // views; a newly bound field needs a matching line.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIconSex = null;
    target.mIconStar = null;
    target.mTvContact = null;
    target.mTvCreTime = null;
    target.mTvBirthday = null;
    target.mIconLevel = null;
    target.mTvBalance = null;
    target.mTvPoints = null;
    target.mTvCard = null;
    target.mTvType = null;
    target.mTvRemark = null;
    target.mIconEdit = null;
    target.mTvServTime = null;
    target.mTvServShop = null;
    target.mTvServEmp = null;
    target.mTvServItem = null;
    target.mGvTags = null;
    target.mBtnCare = null;

    // Cleared last; this null is what the check at the top of a later call tests.
    this.target = null;
  }
}
