/*
 * Connects ModifyPasswdByCodeActivity's view fields to its layout. The code button is both stored
 * in mBtnCode and given a click listener that calls getCode, and the other views are stored as
 * required fields. unbind clears the fields and the listener and throws if the binding was already
 * cleared.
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

public class ModifyPasswdByCodeActivity_ViewBinding<T extends ModifyPasswdByCodeActivity> implements Unbinder {
  protected T target;

  private View view2131230793;

  public ModifyPasswdByCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    // The button is looked up once as a plain view so the same object can both take the click
    // listener and be cast into mBtnCode.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'getCode'");
    // castView throws if the view with this id is not a Button.
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'mInputCode'", EditText.class);
    target.mInputNew = Utils.findRequiredViewAsType(source, R.id.input_new, "field 'mInputNew'", EditText.class);
    target.mInputConfirm = Utils.findRequiredViewAsType(source, R.id.input_confirm, "field 'mInputConfirm'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind does any work, since it sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUser = null;
    target.mBtnCode = null;
    target.mInputCode = null;
    target.mInputNew = null;
    target.mInputConfirm = null;

    view2131230793.setOnClickListener(null);
    view2131230793 = null;

    this.target = null;
  }
}
