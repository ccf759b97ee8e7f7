/*
 * Sign-in screen. onCreate binds the views, fills in the last saved account and requests any
 * missing permissions from PERMISSIONS through PermissionChecker. doLogin, triggered by btn_login,
 * checks permissions again and validates both fields. It then sends the account, salted MD5
 * password and device IMEI. On success it stores the token, employee, brand and account, binds the
 * push account and opens main whatever the push result. toFindPasswd opens the reset screen.
 */
package com.wellaria.beauty4emp.activity.common;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.request.LoginRequest;
import com.wellaria.beauty4emp.network.bean.result.LoginOrCheckTokenResult;
import com.wellaria.beauty4emp.permissionschecker.PermissionChecker;

import net.lanbezo.android.AndroidSysParam;
import net.lanbezo.utils.SecureUtil;

public class LoginActivity extends TntActivity {

    /**
     * Assigned by LoginActivity_ViewBinding during ButterKnife.bind, so they are package-private
     * and null before that.
     */
    EditText mInputAccount;
    EditText mInputPasswd;

    /**
     * Checked both in onCreate and again before every login attempt.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.VIBRATE,
            Manifest.permission.REORDER_TASKS,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private PermissionChecker permissionChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
        // Created after initViews; doLogin depends on it, so it must exist before the login button
        // can respond.
        permissionChecker = new PermissionChecker(this);
        permissionChecker.setTitle(getString(R.string.check_info_title));
        permissionChecker.setMessage(getString(R.string.check_info_message));
        if (permissionChecker.isLackPermissions(PERMISSIONS)) {
            permissionChecker.requestPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for the checker's own request code are handled. If any permission was
        // denied, the checker's explanation dialog is shown.
        if (requestCode == PermissionChecker.REQUEST_CODE) {
            if (!permissionChecker.hasAllPermissionsGranted(grantResults)) {
                permissionChecker.showDialog();
            }
        }
    }

    private void initViews() {
        // Fills in the account saved by the last successful login, if any.
        mInputAccount.setText(mDataModel.getAccount());
    }

    public void toFindPasswd(){
        startActivity(new Intent(this, FindPasswdActivity.class));
    }

    public void doLogin(){
        // Login is blocked while any listed permission is missing; the request is raised again
        // instead.
        if (permissionChecker.isLackPermissions(PERMISSIONS)) {
            permissionChecker.requestPermissions();
            return;
        }
        // length counts raw characters, so input made only of spaces still passes both checks.
        if (mInputAccount.length() == 0) {
            showMessage(getString(R.string.login_message_account));
            return;
        }
        if (mInputPasswd.length() == 0) {
            showMessage(getString(R.string.login_message_passwd));
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setAccount(mInputAccount.getText().toString());
        // Same prefix and SecureUtil.md5 as FindPasswdActivity, so both screens produce the same
        // hash for the same password.
        request.setPasswd(SecureUtil.md5("<PASSWORD_SALT>" + mInputPasswd.getText().toString()));
        request.setImei(AndroidSysParam.getImei(this));
        mApiClient.login(request, this, new ResponseListener<LoginOrCheckTokenResult>() {
            @Override
            public void onSuccess(String msg, LoginOrCheckTokenResult response) {
                mDataModel.saveToken(response.getToken());
                mDataModel.setEmployeeInfo(response.getEmployeeInfo());
                mDataModel.setBrandInfo(response.getBrandInfo());
                // The account is saved only after a successful login, so a failed attempt leaves
                // the previous prefill unchanged.
                mDataModel.saveAccount(mInputAccount.getText().toString());
                // Both push callbacks call toMain, so a binding failure does not stop entry.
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
                // A failure shows the server message and leaves the user on this screen to retry.
                showMessage(msg);
            }
        });
    }

    private void toMain() {
        if (isFinishing()) {
            return;
        }
        // Clears every activity in the task, so Back from the main screen does not return to
        // login.
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(this, MainActivity.class));
    }
}
