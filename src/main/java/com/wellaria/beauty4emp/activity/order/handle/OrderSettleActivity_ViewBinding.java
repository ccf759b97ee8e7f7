/*
 * Binds the order settle screen's views into an OrderSettleActivity or subclass and wires four
 * clickable layouts to the activity's dialog methods. The constructor fills eleven typed fields
 * from source, failing on a missing or mistyped view. The four layouts stay only in this binding,
 * where unbind uses them to detach listeners. unbind clears every field it set, then drops the
 * target so a second call throws.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;
import net.lanbezo.view.TntMeasureListView;

public class OrderSettleActivity_ViewBinding<T extends OrderSettleActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable layouts, which the target has no fields for; unbind needs
   * them to remove the listeners.
   */
  private View view2131230973;

  private View view2131230990;

  private View view2131230975;

  private View view2131230989;

  public OrderSettleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that message.
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    target.mTvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'mTvPackage'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mLvDetails = Utils.findRequiredViewAsType(source, R.id.lv_details, "field 'mLvDetails'", TntMeasureListView.class);
    target.mTvOrderShould = Utils.findRequiredViewAsType(source, R.id.tv_order_should, "field 'mTvOrderShould'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOrderCard = Utils.findRequiredViewAsType(source, R.id.tv_order_card, "field 'mTvOrderCard'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvAppoinmentAmount = Utils.findRequiredViewAsType(source, R.id.tv_appoinment_amount, "field 'mTvAppoinmentAmount'", TextView.class);
    target.mIconPackage = Utils.findRequiredViewAsType(source, R.id.icon_package, "field 'mIconPackage'", TntIconText.class);
    target.mIconCard = Utils.findRequiredViewAsType(source, R.id.icon_card, "field 'mIconCard'", TntIconText.class);
    // Only a method is bound here, so the view is not cast; the listener calls showActivityDialog
    // with no arguments, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.layout_activity, "method 'showActivityDialog'");
    view2131230973 = view;
    // The debouncing listener drops a rapid repeat tap, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showActivityDialog();
      }
    });
    // Same pattern for the package, card and order card layouts, each calling its own dialog
    // method.
    view = Utils.findRequiredView(source, R.id.layout_package, "method 'showAvailablePackageDialog'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAvailablePackageDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card, "method 'showAvailableCardDialog'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAvailableCardDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_card, "method 'showOrderCardDialog'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOrderCardDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already cleared, since target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvActivity = null;
    target.mTvPackage = null;
    target.mTvCard = null;
    target.mLvDetails = null;
    target.mTvOrderShould = null;
    target.mTvOrderAmount = null;
    target.mTvOrderCard = null;
    target.mTabLayout = null;
    target.mTvAppoinmentAmount = null;
    target.mIconPackage = null;
    target.mIconCard = null;

    // Listeners are removed because each anonymous listener holds the target and would keep it
    // reachable from the views.
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;

    // Cleared last, after the fields and listeners, so the guard above only trips once the work is
    // done.
    this.target = null;
  }
}
