/*
 * Sets up process-wide services once, when the app process starts: the helper, storage and network
 * singletons first, then the image pipeline with a disk cache on external storage, then the photo
 * picker, cloud push and crash reporting. onCreate is the only caller of the private init methods
 * and runs each of them once, in a fixed order. Push setup creates the notification channel before
 * it registers, so on Android 8.0 and later the channel already exists when pushed notifications
 * are posted.
 */
package com.wellaria.beauty4emp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.global.PicassoImageLoader;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.ossali.OssClient;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import net.lanbezo.android.AndroidSysParam;

public class B4EApplication extends MultiDexApplication {

    // 消息通知相关的
    private static final String TAG = "AliPush";

    @Override
    public void onCreate() {
        super.onCreate();

        // 工具类初始化
        AndroidSysParam.initialize(getApplicationContext());
        // 数据存储类初始化
        DataModel.initialize(getApplicationContext());
        // 网络客户端初始化
        ApiClient.initialize(getApplicationContext());
        // Each client gets the application context rather than an activity, so these long-lived
        // singletons hold no reference to any one screen.
        OssClient.initialize(getApplicationContext());
        // 初始化 fresco
        initFresco();
        // 初始化 gallery finial
        initGalleryFinal();
        // 初始化消息推送
        initAliPush();
        // 初始化腾讯 bugly 错误收集
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initFresco() {
        // Cached images go in a .beauty_cache folder at the root of external storage. The cache is
        // capped at 100 * 1024 * 1024 = 104,857,600 bytes, and Fresco evicts older entries beyond
        // that.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(getApplicationContext())
                .setBaseDirectoryName(".beauty_cache")
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory())
                .setMaxCacheSize(100 * 1024 * 1024)
                .build();
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(getApplicationContext());
        configBuilder.setMainDiskCacheConfig(diskCacheConfig);
        // Fresco must be initialized before any Drawee view is inflated. The disk cache settings
        // above take effect only through this call.
        Fresco.initialize(getApplicationContext(), configBuilder.build());
    }

    private void initGalleryFinal() {
        ThemeConfig theme = new ThemeConfig.Builder().setTitleBarBgColor(getResources().getColor(R.color.color_44c2ce)).build();
        // Camera, cropping and preview are on, editing and rotation are off, and crops are forced
        // to a square.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableCrop(true)
                .setEnableRotate(false)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();

        PicassoImageLoader loader = new PicassoImageLoader();
        // Photos taken with the camera are written to DCIM/beauty4emp under the external storage
        // root.
        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), loader, theme)
                .setFunctionConfig(functionConfig)
                .setTakePhotoFolder(new File(Environment.getExternalStorageDirectory() + "/DCIM/beauty4emp/"))
                .build();
        // GalleryFinal keeps this config globally, so every later picker launch uses the theme,
        // options and photo folder set here.
        GalleryFinal.init(coreConfig);
    }

    private void initAliPush() {
        createNotificationChannel();
        // The push SDK must be initialized before getCloudPushService is asked for the service.
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration runs asynchronously. Its outcome is only logged under the AliPush tag and
        // is not retried here.
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "init getCloudPushService success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "init getCloudPushService failed -- errorcode:" + errorCode + " \n\n -- errorMessage:" + errorMessage);
            }
        });
    }

    private void createNotificationChannel() {
        // 仅 android 8.0 以上才需要设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Once a channel with this id exists, later calls with the same id do not change its
            // importance, lights or vibration. Changes to these settings therefore reach only
            // fresh installs or a new id.
            NotificationChannel mChannel = new NotificationChannel("13666", "notification channel", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("notification description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The values alternate between off and on durations in milliseconds, starting with a
            // 100 ms wait. The nine entries add up to 2,800 ms for one run.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
