/*
 * Binds the icon and text views of a ResourceGridAdapter.ViewHolder by id, failing at bind time if
 * either is absent or of another type; unbind sets them to null and can run only once, throwing on
 * a second call.
 */
package com.wellaria.beauty4emp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class ResourceGridAdapter$ViewHolder_ViewBinding<T extends ResourceGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ResourceGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItIcon = Utils.findRequiredViewAsType(source, R.id.it_icon, "field 'mItIcon'", TntIconText.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItIcon = null;
    target.mTvText = null;

    this.target = null;
  }
}
