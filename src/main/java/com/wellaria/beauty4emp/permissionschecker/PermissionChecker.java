package com.wellaria.beauty4emp.permissionschecker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.wellaria.beauty4emp.R;

/**
 * Asks an activity's runtime permissions, with request code 0, and explains a refusal in a dialog
 * that leads to the app's system settings.
 */
public class PermissionChecker {

    public static final int REQUEST_CODE = 0;

    private final Activity mActivity;
    private final Checker mChecker;
    private String[] mPermissions = new String[0];
    private String mTitle;
    private String mMessage;

    public PermissionChecker(Activity activity) {
        mActivity = activity;
        mChecker = new Checker(activity);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Keeps the permissions for requestPermissions(), and tells whether any is still denied.
     */
    public boolean isLackPermissions(String[] permissions) {
        mPermissions = permissions;
        return mChecker.lacksPermissions(permissions);
    }

    /**
     * Asks for the permissions last given to isLackPermissions; the answer comes to the activity's
     * onRequestPermissionsResult with request code 0.
     */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(mActivity, mPermissions, REQUEST_CODE);
    }

    /**
     * False if any result is denied; no results count as granted.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void showDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                })
                .show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        mActivity.startActivity(intent);
    }
}
