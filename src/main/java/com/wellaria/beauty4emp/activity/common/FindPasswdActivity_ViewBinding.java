/*
 * Connects FindPasswdActivity's layout to its fields: the constructor finds each required view by
 * id and assigns it, and clicks on btn_code are routed to getCode. unbind undoes all of this and
 * may run only once.
 */
package com.wellaria.beauty4emp.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class FindPasswdActivity_ViewBinding<T extends FindPasswdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View btnCodeView;

  public FindPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mInputAccount = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'mInputAccount'", EditText.class);
    View btnCode;
    // One lookup serves both the mBtnCode field and the getCode listener; castView then checks
    // that the view is a Button.
    btnCode = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'getCode'");
    target.mBtnCode = Utils.castView(btnCode, R.id.btn_code, "field 'mBtnCode'", Button.class);
    btnCodeView = btnCode;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not fire two
    // code requests.
    btnCode.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInputAccount = null;
    target.mBtnCode = null;
    target.mInputCode = null;
    target.mInputNew = null;
    target.mInputConfirm = null;

    // Removing the listener drops the view's reference to the anonymous class that holds target.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;

    this.target = null;
  }
}
