/*
 * Binds the scanner view field and wires the close button's click to close(); unbind clears both.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class OrderCreateVipScannerActivity_ViewBinding<T extends OrderCreateVipScannerActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the close button so that unbind can detach its listener.
   */
  private View view2131230792;

  @UiThread
  public OrderCreateVipScannerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Binding throws if the layout lacks this id or holds a different type.
    target.mViewBarcodeScanner = Utils.findRequiredViewAsType(source, R.id.view_barcode_scanner, "field 'mViewBarcodeScanner'", ZBarScannerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewBarcodeScanner = null;

    // The listener is removed before its reference is dropped, so the button no longer calls into
    // the activity.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;

    this.target = null;
  }
}
