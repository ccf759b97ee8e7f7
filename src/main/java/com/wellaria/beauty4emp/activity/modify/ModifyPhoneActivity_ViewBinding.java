/*
 * Generated ButterKnife binding that fills ModifyPhoneActivity's view fields from the layout and
 * routes clicks on the code button to getCode. The constructor looks up each required view by id
 * and casts it to its field type. unbind reverses this by nulling the fields, removing the click
 * listener and dropping the target.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class ModifyPhoneActivity_ViewBinding<T extends ModifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the code button so unbind can still remove its listener after the activity field has
   * been nulled.
   */
  private View view2131230793;

  public ModifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'mInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'getCode'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    view2131230793 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps call
    // getCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'mInputCode'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvUser = null;
    target.mInputPhone = null;
    target.mBtnCode = null;
    target.mInputCode = null;

    view2131230793.setOnClickListener(null);
    view2131230793 = null;

    this.target = null;
  }
}
