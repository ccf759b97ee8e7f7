/*
 * Binds OrderCreateVipActivity's eighteen view fields and its five click handlers to views under
 * the given root view, and unbind reverses it. layout_vip calls toVip, btn_query calls doQuery,
 * btn_scanner calls toScanner, btn_vip calls toUnVipOrder and btn_contacts calls toContacts.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class OrderCreateVipActivity_ViewBinding<T extends OrderCreateVipActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five View fields keeps one clicked view so that unbind can detach its listener.
   */
  private View view2131231000;

  private View view2131230803;

  private View view2131230806;

  private View view2131230808;

  private View view2131230795;

  @UiThread
  public OrderCreateVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup requires the id to exist in the layout with this type, otherwise binding
    // throws. The description string names the field in the error message.
    target.mInputQuery = Utils.findRequiredViewAsType(source, R.id.input_query, "field 'mInputQuery'", EditText.class);
    target.mIconDesc = Utils.findRequiredViewAsType(source, R.id.icon_desc, "field 'mIconDesc'", TntIconText.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCreTime = Utils.findRequiredViewAsType(source, R.id.tv_cre_time, "field 'mTvCreTime'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvLongDesc = Utils.findRequiredViewAsType(source, R.id.tv_long_desc, "field 'mTvLongDesc'", TextView.class);
    target.mTvServTime = Utils.findRequiredViewAsType(source, R.id.tv_serv_time, "field 'mTvServTime'", TextView.class);
    target.mTvServShop = Utils.findRequiredViewAsType(source, R.id.tv_serv_shop, "field 'mTvServShop'", TextView.class);
    target.mTvServEmp = Utils.findRequiredViewAsType(source, R.id.tv_serv_emp, "field 'mTvServEmp'", TextView.class);
    target.mTvServItem = Utils.findRequiredViewAsType(source, R.id.tv_serv_item, "field 'mTvServItem'", TextView.class);
    target.mSvInfoContainer = Utils.findRequiredViewAsType(source, R.id.sv_info_container, "field 'mSvInfoContainer'", ScrollView.class);
    // layout_vip is both a field and a click target, so one lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'mLayoutVip' and method 'toVip'");
    target.mLayoutVip = Utils.castView(view, R.id.layout_vip, "field 'mLayoutVip'", LinearLayout.class);
    view2131231000 = view;
    // Each listener forwards to the activity method named in its description string. The
    // debouncing base class filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVip();
      }
    });
    // The button ids are only click targets; no activity field stores them.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'doQuery'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scanner, "method 'toScanner'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip, "method 'toUnVipOrder'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUnVipOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contacts, "method 'toContacts'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContacts();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field is nulled so that the activity holds no views after unbinding. Code that runs
    // after unbind, such as a late network callback, must not touch these fields.
    target.mInputQuery = null;
    target.mIconDesc = null;
    target.mTvDesc = null;
    target.mLayoutInfo = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvCreTime = null;
    target.mTvBirthday = null;
    target.mTvBalance = null;
    target.mTvType = null;
    target.mTvLongDesc = null;
    target.mTvServTime = null;
    target.mTvServShop = null;
    target.mTvServEmp = null;
    target.mTvServItem = null;
    target.mSvInfoContainer = null;
    target.mLayoutVip = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;

    // Clearing target last is what makes the check above detect a repeated unbind.
    this.target = null;
  }
}
