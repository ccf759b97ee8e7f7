/*
 * Binds the QR code screen's image view into OrderQrCodeActivity and routes clicks on the done
 * button to its done method. unbind clears the field, detaches the listener and throws if it is
 * called a second time.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.view.RatioDraweeView;

public class OrderQrCodeActivity_ViewBinding<T extends OrderQrCodeActivity> implements Unbinder {
  protected T target;

  private View view2131230796;

  public OrderQrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", RatioDraweeView.class);
    // The button is not stored in the target; this binding keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'done'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvQrcode = null;

    view2131230796.setOnClickListener(null);
    view2131230796 = null;

    this.target = null;
  }
}
