package com.wellaria.beauty4emp.activity.order.create;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds the schedule list of OrderCreateComplementActivity.
 */
public class OrderCreateComplementActivity_ViewBinding<T extends OrderCreateComplementActivity> implements Unbinder {
  protected T target;

  public OrderCreateComplementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mElvSche = Utils.findRequiredViewAsType(source, R.id.elv_sche, "field 'mElvSche'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mElvSche = null;

    this.target = null;
  }
}
