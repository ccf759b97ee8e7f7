package com.wellaria.beauty4emp.activity.prefrence;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds the WebView of PermissionActivity that shows permission.html.
 */
public class PermissionActivity_ViewBinding<T extends PermissionActivity> implements Unbinder {
  protected T target;

  public PermissionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mPermission = Utils.findRequiredViewAsType(source, R.id.permission, "field 'mPermission'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPermission = null;

    this.target = null;
  }
}
