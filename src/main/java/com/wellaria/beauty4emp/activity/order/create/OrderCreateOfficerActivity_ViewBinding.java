/*
 * Connects OrderCreateOfficerActivity's grid and icon fields, and its designated() handler, to
 * views found under the given root view, and unbind reverses all of it. Both icon_designated and
 * tv_designated call designated(), so tapping the icon or its label toggles the flag.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class OrderCreateOfficerActivity_ViewBinding<T extends OrderCreateOfficerActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the icon view so that unbind can remove the listener set on it.
   */
  private View view2131230903;

  private View view2131231208;

  @UiThread
  public OrderCreateOfficerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGvOfficers = Utils.findRequiredViewAsType(source, R.id.gv_officers, "field 'mGvOfficers'", GridView.class);
    // A single lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.icon_designated, "field 'mIconDesignated' and method 'designated'");
    target.mIconDesignated = Utils.castView(view, R.id.icon_designated, "field 'mIconDesignated'", TntIconText.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.designated();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_designated, "method 'designated'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.designated();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGvOfficers = null;
    target.mIconDesignated = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;

    this.target = null;
  }
}
