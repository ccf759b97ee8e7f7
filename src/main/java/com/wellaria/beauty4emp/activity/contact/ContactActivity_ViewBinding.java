/*
 * Connects ContactActivity's list field to the lv_contacts view of its layout, and clears it again
 * on unbind.
 */
package com.wellaria.beauty4emp.activity.contact;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class ContactActivity_ViewBinding<T extends ContactActivity> implements Unbinder {
  /**
   * Null after unbind.
   */
  protected T target;

  public ContactActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the view or it has another type.
    target.mLvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'mLvContacts'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvContacts = null;

    this.target = null;
  }
}
