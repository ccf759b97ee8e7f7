// Stand-in for the barcodescanner zbar library (me.dm7.barcodescanner.zbar): the served one needs the
// device's camera and native decoder, which this host lacks (its constructor throws UnsatisfiedLinkError).
// A plain stand-in for the scanner device: it cannot scan; a code read by the device is given to it
// through deliver(Result), and it hands that to the handler as the scanner would.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private ResultHandler mResultHandler;
    private boolean mPreviewing;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    public void startCamera() {
        mPreviewing = true;
    }

    public void stopCamera() {
        mPreviewing = false;
    }

    /** Scanning goes on after a result, reporting to the given handler. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
        mPreviewing = true;
    }

    /**
     * A code read by the scanner device. Like the scanner, it reports only while the camera
     * previews, one result per preview: after a result, resumeCameraPreview starts the next.
     */
    public void deliver(Result result) {
        if (!mPreviewing || mResultHandler == null) {
            return;
        }
        mPreviewing = false;
        mResultHandler.handleResult(result);
    }
}
