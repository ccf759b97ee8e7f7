/*
 * Connects ModifyPasswdByPasswdActivity's view fields to its layout and wires both code-reset
 * links to toByCode. The constructor stores the user label and the three password inputs, then
 * gives each link its own click listener that passes the clicked view on. unbind clears the
 * fields, removes both listeners and throws if called a second time.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class ModifyPasswdByPasswdActivity_ViewBinding<T extends ModifyPasswdByPasswdActivity> implements Unbinder {
  protected T target;

  /**
   * Each link view is kept in its own field so unbind can remove both listeners.
   */
  private View view2131231189;

  private View view2131231190;

  public ModifyPasswdByPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mInputOld = Utils.findRequiredViewAsType(source, R.id.input_old, "field 'mInputOld'", EditText.class);
    target.mInputNew = Utils.findRequiredViewAsType(source, R.id.input_new, "field 'mInputNew'", EditText.class);
    target.mInputConfirm = Utils.findRequiredViewAsType(source, R.id.input_confirm, "field 'mInputConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_by_code1, "method 'toByCode'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toByCode(p0);
      }
    });
    // The second link gets its own listener but calls the same method, so either link opens the
    // code-reset screen.
    view = Utils.findRequiredView(source, R.id.tv_by_code2, "method 'toByCode'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toByCode(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUser = null;
    target.mInputOld = null;
    target.mInputNew = null;
    target.mInputConfirm = null;

    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;

    this.target = null;
  }
}
