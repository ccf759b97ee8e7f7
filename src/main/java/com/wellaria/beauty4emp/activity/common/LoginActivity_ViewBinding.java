/*
 * Connects LoginActivity's layout: the constructor assigns the two input fields and attaches
 * debounced click listeners that call toFindPasswd and doLogin. The two clickable views are kept
 * here only for unbind, not on the activity. unbind clears the fields and listeners and throws if
 * called twice.
 */
package com.wellaria.beauty4emp.activity.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvFindPasswdView;

  private View btnLoginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mInputAccount = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'mInputAccount'", EditText.class);
    target.mInputPasswd = Utils.findRequiredViewAsType(source, R.id.input_passwd, "field 'mInputPasswd'", EditText.class);
    View tv_find_passwd;
    // The description names only the method because this view has no activity field; a missing id
    // makes the lookup fail with that text.
    tv_find_passwd = Utils.findRequiredView(source, R.id.tv_find_passwd, "method 'toFindPasswd'");
    tvFindPasswdView = tv_find_passwd;
    tv_find_passwd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFindPasswd();
      }
    });
    View btn_login;
    btn_login = Utils.findRequiredView(source, R.id.btn_login, "method 'doLogin'");
    btnLoginView = btn_login;
    // Debouncing drops rapid repeat taps, so one burst of clicks does not send several login
    // requests.
    btn_login.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the bindings are cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInputAccount = null;
    target.mInputPasswd = null;

    // Detaching both listeners drops the views' references to the listeners that hold target.
    tvFindPasswdView.setOnClickListener(null);
    tvFindPasswdView = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
