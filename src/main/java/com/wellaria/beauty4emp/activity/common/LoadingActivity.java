/*
 * Startup screen that first asks the user to accept a permission notice, then routes to login or
 * main. On every resume it checks a flag in DataModel. If the flag is unset, a dialog appears:
 * agreeing stores the flag and continues to checkToken, and declining finishes the screen.
 * checkToken waits two seconds, sends a user with no stored token to login, and otherwise
 * validates the token with the server. On success it stores the session data, binds the push
 * account and opens main; on failure it opens login.
 */
package com.wellaria.beauty4emp.activity.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.request.CheckTokenRequest;
import com.wellaria.beauty4emp.network.bean.result.LoginOrCheckTokenResult;

/**
 * Description:启动界面
 */

public class LoadingActivity extends TntActivity {

    /**
     * Kept so the button handlers can dismiss it and a later resume can see it is already showing.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running from onResume makes every return to this screen repeat the check. Once the flag
        // is set, each resume schedules another checkToken, and the isFinishing guards in toLogin
        // and toMain stop later ones from navigating again.
        showServiceNotification();
    }

    private void showServiceNotification() {
        if (DataModel.getInstance().getPermissionInit()) {
            checkToken();
            return;
        }
        // The dialog stays up while the screen is left and resumed; a second one is not stacked.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.prefrences_text_permission);
        builder.setView(R.layout.dialog_permission_layout);
        // Agreeing persists the flag, so later launches skip the dialog and go straight to
        // checkToken.
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAlertDialog.dismiss();
                DataModel.getInstance().savePermissionInit(true);
                checkToken();
            }
        });
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAlertDialog.dismiss();
                // Declining closes this screen without any token check.
                finish();
            }
        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    private void checkToken() {
        // Created on the UI thread, so the Runnable runs there. The 2000 ms delay keeps the
        // loading screen up for at least two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty covers both null and an empty string, so a missing token goes
                // to login without a network call.
                if (TextUtils.isEmpty(mDataModel.getToken())) {
                    toLogin();
                    return;
                }
                CheckTokenRequest request = new CheckTokenRequest();
                mApiClient.checkToken(request, LoadingActivity.this, new ResponseListener<LoginOrCheckTokenResult>() {
                    @Override
                    public void onSuccess(String msg, LoginOrCheckTokenResult response) {
                        // The token from the response replaces the stored one before the session
                        // data is filled in.
                        mDataModel.saveToken(response.getToken());
                        mDataModel.setEmployeeInfo(response.getEmployeeInfo());
                        mDataModel.setBrandInfo(response.getBrandInfo());
                        // Both callbacks call toMain, so a push binding failure never blocks
                        // entry.
                        PushServiceFactory.getCloudPushService().bindAccount(response.getEmployeeInfo().getThisId(), new CommonCallback() {
                            @Override
                            public void onSuccess(String response) {
                                toMain();
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {
                                toMain();
                            }
                        });
                    }

                    @Override
                    public void onFail(String msg) {
                        // Any failed validation sends the user to log in again.
                        toLogin();
                    }
                });
            }
        }, 2000);
    }

    private void toLogin() {
        if (isFinishing()) {
            return;
        }
        // Finishing the task's activities first means Back from the next screen does not return
        // here.
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void toMain() {
        if (isFinishing()) {
            return;
        }
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(this, MainActivity.class));
    }
}
