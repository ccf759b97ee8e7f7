/*
 * Shows a payment QR code for an order and moves to the accomplished screen once the server
 * reports the payment as successful. onCreate reads the intent extras, starts encoding the code on
 * a worker thread whose result reaches the UI through a Handler, and starts a polling loop. The
 * loop, getPayResult(true), asks for the pay result every 10 seconds. The done button makes one
 * immediate check instead. Either path on SUCCESS calls toOrderAccomplish, which passes the order
 * and vip ids on and finishes this screen.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.request.GetPayResultRequest;
import com.wellaria.beauty4emp.network.bean.result.GetPayResultResult;
import com.wellaria.beauty4emp.view.RatioDraweeView;

public class OrderQrCodeActivity extends TntNavigatorActivity {

    /**
     * Set by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.iv_qrcode)
    RatioDraweeView mIvQrcode;

    /**
     * Filled once from intent extras; any is null if its extra is missing. mQrCode is the text
     * encoded, mOrderNo keys every status request, and the other two are only forwarded.
     */
    private String mQrCode;
    private String mOrderId;
    private String mOrderNo;
    private String mVipId;
    /**
     * Written by the worker thread and read by the Handler after its message arrives.
     */
    private Bitmap mBmQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_qrcode);
        // bind must run before createQrCodeBitmap, because the Handler writes into mIvQrcode;
        // initDatas must run before both encoding and polling, which read the fields it sets.
        ButterKnife.bind(this);

        initDatas();
        initViews();
        createQrCodeBitmap();

        getPayResult(true);
    }

    private void initDatas() {
        mQrCode = getIntent().getStringExtra("order_qrcode");
        mOrderId = getIntent().getStringExtra("order_id");
        mOrderNo = getIntent().getStringExtra("order_no");
        mVipId = getIntent().getStringExtra("vip_id");

    }

    private void initViews() {
        setTitle(R.string.order_qrcode_title);
    }

    private void createQrCodeBitmap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Encodes mQrCode at 300 pixels off the UI thread; the Handler only applies a
                // non-null result.
                mBmQrCode = QRCodeEncoder.syncEncodeQRCode(mQrCode, 300);
                // handleMessage ignores the what value, so any message just triggers the display
                // step.
                mHandlerQrCode.sendEmptyMessage(8);
            }
        }).start();
    }

    /**
     * Created while the activity is constructed, so it runs handleMessage on that thread's looper,
     * the UI thread, where views may be touched.
     */
    private Handler mHandlerQrCode = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mBmQrCode != null) {
                mIvQrcode.setBackground(new BitmapDrawable(getResources(), mBmQrCode));
            }
        }
    };

    // When looping, polls the payment result every 10 seconds until it succeeds
    private void getPayResult(boolean isLoop) {
        if (isLoop) {
            // Each attempt waits 10 s (10 * 1000 ms), and the next one is scheduled from its
            // callback. The loop keeps going on failure too and stops only after SUCCESS or once
            // the screen is left.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A pending poll does nothing once the screen is finishing, which ends the
                    // loop after finish().
                    if (isFinishing()) {
                        return;
                    }
                    GetPayResultRequest request = new GetPayResultRequest();
                    request.setOrderNo(mOrderNo);
                    // Unlike the manual check below, this call passes false as the third argument.
                    mApiClient.getPayResult(request, OrderQrCodeActivity.this, false, new ResponseListener<GetPayResultResult>() {
                        @Override
                        public void onSuccess(String rc, GetPayResultResult result) {
                            // A null or empty result counts as not yet paid and schedules another
                            // poll; the comparison ignores case.
                            if (!TextUtils.isEmpty(result.getPayResult()) && result.getPayResult().equalsIgnoreCase(GetPayResultResult.RESULT_SUCCESS)) {
                                toOrderAccomplish();
                            } else {
                                getPayResult(isLoop);
                            }
                        }

                        @Override
                        public void onFail(String rc) {
                            getPayResult(isLoop);
                        }
                    });
                }
            }, 10 * 1000);
        } else {
            // One request with no retry: failure is ignored and a non-success result changes
            // nothing, while the loop started in onCreate keeps polling.
            GetPayResultRequest request = new GetPayResultRequest();
            request.setOrderNo(mOrderNo);
            mApiClient.getPayResult(request, this, true, new ResponseListener<GetPayResultResult>() {
                @Override
                public void onSuccess(String rc, GetPayResultResult result) {
                    if (!TextUtils.isEmpty(result.getPayResult()) && result.getPayResult().equalsIgnoreCase(GetPayResultResult.RESULT_SUCCESS)) {
                        toOrderAccomplish();
                    }
                }

                @Override
                public void onFail(String rc) {
                }
            });
        }
    }

    @OnClick(R.id.btn_done)
    public void done() {
        getPayResult(false);
    }

    private void toOrderAccomplish() {
        // The check on done and the poll may both see SUCCESS: only the first opens the next screen.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, OrderAccomplishActivity.class);
        // The state string is forwarded as is with the ids read in initDatas.
        intent.putExtra("order_accomplish_state", "10P");
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("vip_id", mVipId);
        startActivity(intent);
        // finish also makes isFinishing true, which stops any poll still queued.
        finish();
    }

}
