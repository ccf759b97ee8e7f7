/*
 * Looks up the order detail screen's views in a root view, stores them in the fields of an
 * OrderDetailActivity or subclass, and wires clicks on two of them to the activity's toModify. The
 * constructor does all binding in one pass, and unbind later clears the same fields and detaches
 * the listeners. Both methods share the target reference and the two saved clickable views. Call
 * unbind at most once after construction, since a second call throws.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Kept until unbind; setting it back to null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the next keep the two clickable views only so unbind can remove their
   * listeners; the target holds them as typed fields too.
   */
  private View view2131230913;

  private View view2131231231;


  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvCretime = Utils.findRequiredViewAsType(source, R.id.tv_cretime, "field 'mTvCretime'", TextView.class);
    target.mTvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_officer, "field 'mTvOfficer'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // Found first as a plain View so the same reference can be cast into the field and also get
    // the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.icon_modify, "field 'mIconModify' and method 'toModify'");
    target.mIconModify = Utils.castView(view, R.id.icon_modify, "field 'mIconModify'", TntIconText.class);
    view2131230913 = view;
    // The debouncing listener drops a rapid repeat click, so one tap calls toModify once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toModify(v);
      }
    });
    // Second entry point to the same handler: toModify receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'toModify'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toModify(v);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mIconSex = Utils.findRequiredViewAsType(source, R.id.icon_sex, "field 'mIconSex'", TntIconText.class);
    target.mTvVipPhone = Utils.findRequiredViewAsType(source, R.id.tv_vip_phone, "field 'mTvVipPhone'", TextView.class);
    target.mElvDetails = Utils.findRequiredViewAsType(source, R.id.elv_details, "field 'mElvDetails'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvState = null;
    target.mTvNo = null;
    target.mTvCretime = null;
    target.mTvOfficer = null;
    target.mTvSource = null;
    target.mTvAmount = null;
    target.mIconModify = null;
    target.mTvModify = null;
    target.mIvAvatar = null;
    target.mTvVipName = null;
    target.mIconSex = null;
    target.mTvVipPhone = null;
    target.mElvDetails = null;

    // Listeners are removed because each anonymous listener holds the target, which would
    // otherwise stay reachable from the views.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;

    this.target = null;
  }
}
