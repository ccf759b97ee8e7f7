/*
 * Uploads local image files to an Alibaba Cloud OSS bucket and reports public object URLs, object
 * names or error messages through listener callbacks posted to mHandler. One shared instance is
 * built by initialize(context) from the static bucket, key, secret and endpoint fields, and
 * getInstance() must come after it. The multi-file methods put each file in turn on a new thread,
 * stop at the first failure and post the collected results back, optionally behind a progress HUD.
 * Generated object names combine a per-type folder from DataModel, the file's Base64 MD5 and its
 * extension.
 */
package com.wellaria.beauty4emp.ossali;

import android.content.Context;
import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.wellaria.beauty4emp.data.DataModel;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OssClient {
    private static final String TAG = "oss client";
    /**
     * Built once in the constructor and shared by every upload method; the multi-file uploads call
     * it from background threads.
     */
    private OSS mOss;
    private static OssClient mInstance;

    /**
     * Handler() binds to the Looper of the thread that creates the client, so that thread must
     * have one; completion callbacks and HUD dismissals are posted here.
     */
    private Handler mHandler = new Handler();

    /**
     * BucketName is read on every request, but the key, secret and endpoint are read only when the
     * single instance is built, so changing them after initialize does not affect mOss.
     */
    public static String BucketName = "YOUR_BUCKET_NAME";
    public static String ApiKey = "YOUR_ACCESS_KEY_ID";
    public static String ApiSecret = "YOUR_ACCESS_KEY_SECRET";
    public static String EndPointtName = "https://oss-cn-shanghai.aliyuncs.com";

    /**
     * Only passed to DataModel.getOssObject, whose result becomes the folder part of a generated
     * object name.
     */
    public enum ImageType {
        Img, Works, Avatar
    }

    /**
     * Used by uploadImageSingle: success reports the object name, not a URL, and failure reports
     * the server's raw message, an empty string for client-side errors, or a file-missing text.
     */
    public interface OssUpLoadListener {
        void onRequestCompleted(String objectKey);

        void onRequestFailed(String errorMsg);
    }

    /**
     * uploadMap maps local file paths to public URLs in upload order. errorMessage is empty when
     * every file went up; otherwise it holds exactly one message, from the file that stopped the
     * run.
     */
    public interface OssUpLoadMultiListener {
        void onRequestCompleted(LinkedHashMap<String, String> uploadMap,
                                List<String> errorMessage);
    }

    /**
     * Pairs a local file with an object key chosen by the caller; uploadImageKeyItemMulti uses
     * that key unchanged.
     */
    public static class ImageKeyItem {
        public String objectKey;
        public String filePath;

        public ImageKeyItem(String objectKey, String filePath) {
            this.objectKey = objectKey;
            this.filePath = filePath;
        }
    }

    public static class ImageItem {
        public ImageType imageType;
        public String filePath;

        public ImageItem(ImageType imageType, String filePath) {
            this.imageType = imageType;
            this.filePath = filePath;
        }
    }

    private OssClient(Context context) {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ApiKey, ApiSecret);
        mOss = new OSSClient(context, EndPointtName, credentialProvider);
    }

    /**
     * Builds the client on the first call only; later calls ignore their context and return the
     * existing instance.
     */
    public static synchronized OssClient initialize(Context context) {
        if (mInstance == null) {
            mInstance = new OssClient(context);
        }
        return mInstance;
    }

    /**
     * Calling this before initialize logs an error and ends the process through System.exit(1), so
     * initialize must run first.
     */
    public static synchronized OssClient getInstance() {
        if (mInstance == null) {
            Logger.t(TAG).e("Oss client must init first!");
            System.exit(1);
        }
        return mInstance;
    }

    /**
     * Returns a signed URL valid for 30 * 60 = 1800 seconds; if signing throws ClientException,
     * the plain object path is returned instead.
     */
    private String getConstrainedImageUrl(String path) {
        try {
            return mOss.presignConstrainedObjectURL(BucketName, path, 30 * 60);
        } catch (ClientException e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * An unsigned URL for the object in BucketName; this is what the multi-file uploads report for
     * each file.
     */
    private String getPublicImageUrl(String path) {
        return mOss.presignPublicObjectURL(BucketName, path);
    }

    public void uploadImageMulti(Context context,
                                 boolean showProgress,
                                 ImageType imgType,
                                 List<String> files,
                                 OssUpLoadMultiListener listener) {
        List<ImageItem> items = new ArrayList<>();
        for (String path : files) {
            items.add(new ImageItem(imgType, path));
        }
        uploadImageMulti(context, showProgress, items, listener);
    }

    public void uploadImageMulti(Context context,
                                 boolean showProgress,
                                 List<ImageItem> items, OssUpLoadMultiListener listener) {
        // An empty list calls the listener at once on the caller's thread, with no HUD and no
        // background thread.
        if (items.size() == 0) {
            listener.onRequestCompleted(new LinkedHashMap<>(), new ArrayList<>());
            return;
        }
        // The HUD is always created, but it is shown, and later dismissed, only when showProgress
        // is true.
        KProgressHUD kProgressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("上传图片")
                .setCancellable(false);
        if (showProgress) {
            kProgressHUD.show();
        }
        // putObject blocks until the upload finishes, so the loop runs on a new thread rather than
        // on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                LinkedHashMap<String, String> uploadMap = new LinkedHashMap<>();
                List<String> errorMessage = new ArrayList<>();

                // Stops at the first failure; files uploaded so far stay in uploadMap
                for (ImageItem item : items) {
                    String path = item.filePath;
                    // The postfix keeps the dot, e.g. ".jpg". A file name without a '.' has none.
                    int dot = path.lastIndexOf('.');
                    // For example "/x/y.jpg" gives ".jpg", while "/a.b/c" gives "" because its
                    // last dot lies in a directory name.
                    String postfix = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
                    String objectName;
                    try {
                        // The name is "<folder>/<Base64 MD5 of the file><postfix>", so the same
                        // content with the same type and extension maps to the same object key.
                        objectName = String.format("%s/%s%s",
                                DataModel.getInstance().getOssObject(item.imageType),
                                BinaryUtil.calculateBase64Md5(path), postfix);
                    } catch (IOException e) {
                        e.printStackTrace();
                        errorMessage.add("文件不存在");
                        break;
                    }
                    PutObjectRequest request = new PutObjectRequest(BucketName, objectName, path);
                    try {
                        mOss.putObject(request);
                        // Keyed by local path: a path listed twice keeps a single entry at its
                        // first position, holding the latest URL.
                        uploadMap.put(path, getPublicImageUrl(objectName));
                    } catch (ClientException e) {
                        e.printStackTrace();
                        errorMessage.add("网络异常");
                        break;
                    } catch (ServiceException e) {
                        Logger.t(TAG).e(e.getRawMessage());
                        errorMessage.add(e.getRawMessage());
                        break;
                    }
                }

                // Results are handed over only after the loop ends, and on mHandler's thread, so
                // the listener sees a finished map.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showProgress) {
                            kProgressHUD.dismiss();
                        }
                        listener.onRequestCompleted(uploadMap, errorMessage);
                    }
                });
            }
        }).start();
    }

    /**
     * Same flow as uploadImageMulti, but each object key comes from the caller and no MD5 is
     * computed, so there is no separate file-missing branch before putObject.
     */
    public void uploadImageKeyItemMulti(Context context,
                                        boolean showProgress,
                                        List<ImageKeyItem> imageKeyItems,
                                        OssUpLoadMultiListener listener) {
        if (imageKeyItems.size() == 0) {
            listener.onRequestCompleted(new LinkedHashMap<>(), new ArrayList<>());
            return;
        }
        KProgressHUD kProgressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("上传图片")
                .setCancellable(false);
        if (showProgress) {
            kProgressHUD.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                LinkedHashMap<String, String> uploadMap = new LinkedHashMap<>();
                List<String> errorMessage = new ArrayList<>();

                for (ImageKeyItem item : imageKeyItems) {
                    PutObjectRequest request = new PutObjectRequest(BucketName, item.objectKey, item.filePath);
                    try {
                        mOss.putObject(request);
                        uploadMap.put(item.filePath, getPublicImageUrl(item.objectKey));
                    } catch (ClientException e) {
                        e.printStackTrace();
                        errorMessage.add("网络异常");
                        break;
                    } catch (ServiceException e) {
                        Logger.t(TAG).e(e.getRawMessage());
                        errorMessage.add(e.getRawMessage());
                        break;
                    }
                }

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showProgress) {
                            kProgressHUD.dismiss();
                        }
                        listener.onRequestCompleted(uploadMap, errorMessage);
                    }
                });
            }
        }).start();
    }

    /**
     * Private single-file upload that uses the SDK's asynchronous put instead of its own thread,
     * and reports the object name on success. Its HUD has no label.
     */
    private void uploadImageSingle(Context context,
                                   boolean showProgress,
                                   ImageType imgType,
                                   String path,
                                   OssUpLoadListener listener) {
        KProgressHUD kProgressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);
        if (showProgress) {
            kProgressHUD.show();
        }
        try {
            String postfix = path.substring(path.lastIndexOf('.'));
            String objectName = String.format("%s/%s%s",
                    DataModel.getInstance().getOssObject(imgType),
                    BinaryUtil.calculateBase64Md5(path), postfix);
            PutObjectRequest request = new PutObjectRequest(BucketName, objectName, path);
            // The SDK calls back on its own thread, so both outcomes post to mHandler before they
            // touch the HUD or the listener.
            mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (showProgress) {
                                kProgressHUD.dismiss();
                            }
                            listener.onRequestCompleted(objectName);
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    if (clientExcepion != null) {
                        clientExcepion.printStackTrace();
                    }
                    // A client-side failure has no service exception, so it reports an empty
                    // message.
                    final String finalMessage = serviceException != null ? serviceException.getRawMessage() : "";
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (showProgress) {
                                kProgressHUD.dismiss();
                            }
                            listener.onRequestFailed(finalMessage);
                        }
                    });
                }
            });
        } catch (IOException e) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (showProgress) {
                        kProgressHUD.dismiss();
                    }
                    listener.onRequestFailed("文件不存在！");
                }
            });
        }
    }
}
