/*
 * RxJava 1 subscriber that forwards each ApiResult to a ResponseListener. When showProgress is
 * set, it keeps a spinner HUD on screen from onStart until onCompleted or onError. Errors reach
 * the listener as one message string, and results reach it as the reply's ackDesc and payload.
 */
package com.wellaria.beauty4emp.network;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * @Description: 含HUD功能的Subscriber
 */

public class ProgressSubscriber<T> extends Subscriber<ApiResult<T>> {

    private Context mContext;
    private ResponseListener<T> mResponseListener;
    private boolean mShowProgress;
    private KProgressHUD mProgressHUD;

    public ProgressSubscriber(ResponseListener<T> responseListener, boolean showProgress,
                              Context context) {
        this.mResponseListener = responseListener;
        this.mContext = context;
        this.mShowProgress = showProgress;
        // The HUD is built even when showProgress is false, so a Context is needed either way;
        // setCancellable(false) stops the user from dismissing it mid-request.
        mProgressHUD = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);
    }

    @Override
    public void onStart() {
        if (mShowProgress) {
            mProgressHUD.show();
        }
    }

    @Override
    public void onCompleted() {
        if (mShowProgress) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        // Timeouts and refused connections get fixed network messages; any other error passes its
        // own message, which may be null.
        if (e instanceof SocketTimeoutException) {
            msg = "请求超时，请检查您的网络状态";
        } else if (e instanceof ConnectException) {
            msg = "网络中断，请检查您的网络状态";
        } else {
            msg = e.getMessage();
        }
        if (mShowProgress) {
            mProgressHUD.dismiss();
        }

        if (mResponseListener != null) {
            mResponseListener.onFail(msg);
        }
    }

    @Override
    public void onNext(ApiResult<T> t) {
        // ackCode is not looked at here, so every emitted reply reaches onSuccess; with a null
        // listener, success and failure are both dropped.
        if (mResponseListener != null) {
            mResponseListener.onSuccess(t.getAckDesc(), t.getResult());
        }
    }

}
