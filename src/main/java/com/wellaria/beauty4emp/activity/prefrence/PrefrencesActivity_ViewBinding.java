/*
 * The constructor finds the required views in the source layout and assigns the version TextView
 * to the activity. It wraps each of the three row handlers in a DebouncingOnClickListener that
 * calls the matching public method on the target. The clicked views are kept in fields so that
 * unbind can remove their listeners. A second unbind throws.
 */
package com.wellaria.beauty4emp.activity.prefrence;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds mTvVersion and the three row click handlers of PrefrencesActivity; unbind reverses it.
 */
public class PrefrencesActivity_ViewBinding<T extends PrefrencesActivity> implements Unbinder {
  protected T target;

  /**
   * Each view2131230… field holds one clicked row until unbind: view2131230991 holds
   * layout_permission, view2131230990 holds layout_passwd and view2131230999 holds layout_version.
   */
  private View view2131230991;

  private View view2131230999;

  private View view2131230990;

  public PrefrencesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, so each of the three rows has
    // to exist in activity_prefrences.
    view = Utils.findRequiredView(source, R.id.layout_permission, "method 'toPermission'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_passwd, "method 'toPasswd'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_version, "method 'toVersion'");
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVersion();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVersion = null;

    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;

    this.target = null;
  }
}
