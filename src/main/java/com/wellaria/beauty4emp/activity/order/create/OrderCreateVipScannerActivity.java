/*
 * A full-screen barcode scanner that returns the first decoded code to its caller. The camera runs
 * between onResume and onPause. A decoded result is put under SCANNER_RESULT with RESULT_OK and
 * the screen finishes. A null result restarts the preview after 1.5 seconds. The close button
 * finishes without setting a result.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class OrderCreateVipScannerActivity extends TntNavigatorActivity implements ZBarScannerView.ResultHandler {

    public static final String SCANNER_RESULT = "result";

    @BindView(R.id.view_barcode_scanner)
    ZBarScannerView mViewBarcodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create_vip_scanner);
        ButterKnife.bind(this);

        // Hides the navigator toolbar so the scanner fills the screen; the close button and back
        // are the ways out.
        mTbNavigator.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts, on every resume.
        mViewBarcodeScanner.setResultHandler(this);
        mViewBarcodeScanner.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen is paused.
        mViewBarcodeScanner.stopCamera();
    }

    @OnClick(R.id.btn_close)
    public void close() {
        finish();
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult == null) {
            resumePreview();
        } else {
            Intent intent = new Intent();
            intent.putExtra(SCANNER_RESULT, rawResult.getContents());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void resumePreview() {
        // The preview is resumed on the main thread after a 1500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBarcodeScanner.resumeCameraPreview(OrderCreateVipScannerActivity.this);
            }
        }, 1500L);
    }
}
