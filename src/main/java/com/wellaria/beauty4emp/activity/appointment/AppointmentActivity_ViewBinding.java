/*
 * Looks up the appointment list and its pull-to-refresh frame in the source view and stores them
 * in the activity's fields. unbind clears those fields and may be called only once.
 */
package com.wellaria.beauty4emp.activity.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lanbezo.refresh.LoadMoreListView;

public class AppointmentActivity_ViewBinding<T extends AppointmentActivity> implements Unbinder {
  protected T target;

  public AppointmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field text names the field in that error.
    target.mLvAppointments = Utils.findRequiredViewAsType(source, R.id.lv_appointments, "field 'mLvAppointments'", LoadMoreListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvAppointments = null;
    target.mPtrFrame = null;

    this.target = null;
  }
}
