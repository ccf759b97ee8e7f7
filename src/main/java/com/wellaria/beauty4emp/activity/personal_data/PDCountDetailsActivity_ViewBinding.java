package com.wellaria.beauty4emp.activity.personal_data;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds the details list of PDCountDetailsActivity.
 */
public class PDCountDetailsActivity_ViewBinding<T extends PDCountDetailsActivity> implements Unbinder {
  protected T target;

  public PDCountDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mElvDetails = Utils.findRequiredViewAsType(source, R.id.elv_details, "field 'mElvDetails'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mElvDetails = null;

    this.target = null;
  }
}
