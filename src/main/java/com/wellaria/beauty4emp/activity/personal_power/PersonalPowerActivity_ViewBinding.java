package com.wellaria.beauty4emp.activity.personal_power;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

/**
 * Binds the WebView of PersonalPowerActivity that shows the radar chart.
 */
public class PersonalPowerActivity_ViewBinding<T extends PersonalPowerActivity> implements Unbinder {
  protected T target;

  public PersonalPowerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mWvPersonalPower = Utils.findRequiredViewAsType(source, R.id.wv_personal_power, "field 'mWvPersonalPower'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWvPersonalPower = null;

    this.target = null;
  }
}
