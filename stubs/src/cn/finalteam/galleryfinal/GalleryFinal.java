// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry serves here:
// it hands the taking or picking of one photo to the system's camera or picker through PhotoActivity
// and reports the resulting file to the callback. It has no gallery screen of its own.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    private static CoreConfig sCoreConfig;
    private static int sRequestCode;
    private static OnHanlderResultCallback sCallback;

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    static CoreConfig getCoreConfig() {
        return sCoreConfig;
    }

    /**
     * Takes one photo with the system camera. The photo lands in the take-photo folder.
     */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(PhotoActivity.MODE_CAMERA, requestCode, callback);
    }

    /**
     * Picks one image with the system picker.
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(PhotoActivity.MODE_GALLERY, requestCode, callback);
    }

    private static void open(String mode, int requestCode, OnHanlderResultCallback callback) {
        if (sCoreConfig == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "相册未初始化");
            }
            return;
        }
        sRequestCode = requestCode;
        sCallback = callback;
        Context context = sCoreConfig.getContext();
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(PhotoActivity.EXTRA_MODE, mode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hands the result of the open call to its callback once.
     */
    static void deliverSuccess(List<PhotoInfo> resultList) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(sRequestCode, resultList);
        }
    }

    static void deliverFailure(String errorMsg) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(sRequestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
