/*
 * Gives subclasses the shared DataModel and ApiClient singletons, a toast helper and a self-update
 * flow. downloadApk registers a completion receiver and queues an APK download to a fixed file in
 * the public Downloads directory. When the receiver fires, it unregisters itself and calls
 * installApk. installApk opens the system installer only if that file has this app's package name
 * and the same signatures as the installed app. Both fields are set in onCreate, so they are null
 * until it runs.
 */
package com.wellaria.beauty4emp.activity.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.ApiClient;

import java.io.File;
import java.util.Arrays;

/**
 * 基础类：自定义app基础类，公共方法。
 */

public class TntActivity extends AppCompatActivity {

    protected DataModel mDataModel;
    protected ApiClient mApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataModel = DataModel.getInstance();
        mApiClient = ApiClient.getInstance();
    }

    protected void showMessage(String format, Object... args) {
        Toast.makeText(this, createMessage(format, args), Toast.LENGTH_SHORT).show();
    }

    private String createMessage(String format, Object... args) {
        // With no arguments the text is returned untouched, so a message containing a literal %
        // never reaches String.format; with arguments, showMessage("%d left", 3) gives "3 left".
        return (args.length == 0) ? format : String.format(format, args);
    }

    public void downloadApk(String uri, String name) {
        // Registered before the request is built; the receiver unregisters itself on the first
        // completion broadcast it gets, or here when no request can be built.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Uri resource = Uri.parse(uri);
        DownloadManager.Request request;
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        try {
            // The Request constructor throws for a URI whose scheme is not http or https; the flow
            // then ends here with the receiver removed again.
            request = new DownloadManager.Request(resource);
        } catch (Exception e) {
            e.printStackTrace();
            unregisterReceiver(downloadCompleteReceiver);
            showMessage("地址不存在");
            return;
        }

        // The download may use mobile data or Wi-Fi, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type is looked up from the URL's extension, so a URL ending in .apk gets the
        // type registered for apk; with no recognised extension the lookup gives null.
        request.setMimeType(mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription("正在下载更新文件");
        // The notification title is the app name followed directly by the version name, with no
        // separator.
        request.setTitle(String.format("%s%s", getString(R.string.app_name), name));
        request.setVisibleInDownloadsUi(true);
        String DIR_DOWNLOAD = Environment.DIRECTORY_DOWNLOADS;
        String APKFILE_NAME = "beauty4emp.apk";
        // The destination is a fixed path because installApk rebuilds that same path to find the
        // file.
        request.setDestinationInExternalPublicDir(DIR_DOWNLOAD, APKFILE_NAME);

        File fileDownloadDir = Environment.getExternalStoragePublicDirectory(DIR_DOWNLOAD);
        final File myFile = new File(fileDownloadDir, APKFILE_NAME);
        // A leftover file from an earlier update is removed first, so the file found at that path
        // afterwards is the new download.
        if (myFile.exists()) {
            myFile.delete();
        }

        downloadManager.enqueue(request);
    }

    /**
     * Kept in a field so that the same instance can be both registered and unregistered.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(downloadCompleteReceiver);
            installApk();
        }
    };

    private void installApk() {
        String DIR_DOWNLOAD = Environment.DIRECTORY_DOWNLOADS;
        String APKFILE_NAME = "beauty4emp.apk";
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(DIR_DOWNLOAD), APKFILE_NAME);
        // A file that fails the package and signature check is never handed to the installer; the
        // user only sees a message.
        if (!isSignedAsThisApp(apkFile)) {
            showMessage("更新文件校验失败");
            return;
        }
        // The installer receives a file URI built from the Downloads directory plus the fixed
        // name, which is the same file just checked.
        Uri path = Uri.withAppendedPath(Uri.fromFile(Environment.getExternalStoragePublicDirectory(DIR_DOWNLOAD)), APKFILE_NAME);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Any missing piece counts as a mismatch: an unreadable archive, a different package name,
        // or no signatures.
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals passes only if both sides have the same number of signatures in the
            // same order, each equal to its counterpart.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the file is treated as not matching.
            return false;
        }
    }
}
