package com.wellaria.beauty4emp.activity.prefrence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.LoginActivity;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.modify.ModifyPasswdByPasswdActivity;

/**
 * Settings screen with the version line, the permission and password pages and logout in the
 * toolbar.
 */
public class PrefrencesActivity extends TntNavigatorActivity {
    TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefrences);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.prefrences_title);
        setToolBarRight(getString(R.string.prefrences_btn_logout), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        // The label is joined to the version text directly, with no separator.
        mTvVersion.setText(String.format("%s%s",
                getString(R.string.prefrences_text_version_cur),
                "1.17"));
    }

    /**
     * Click target for layout_permission in the view binding, so it must stay public.
     */
    public void toPermission() {
        Intent intent = new Intent(PrefrencesActivity.this, PermissionActivity.class);
        startActivity(intent);
    }

    /**
     * Click target for layout_passwd in the view binding, so it must stay public.
     */
    public void toPasswd() {
        Intent intent = new Intent(PrefrencesActivity.this, ModifyPasswdByPasswdActivity.class);
        startActivity(intent);
    }

    /**
     * Click target for layout_version in the view binding; must stay public.
     */
    public void toVersion() {
    }

    /**
     * The push account is unbound first. Logout goes ahead on both success and failure, so a
     * push-service error never blocks it.
     */
    private void logout() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                doLogout();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                doLogout();
            }
        });
    }

    private void doLogout() {
        mDataModel.clearToken();
        Intent intent = new Intent(this, LoginActivity.class);
        // The login screen finished when home opened, so CLEAR_TOP finds none to return to: the
        // task's logged-in screens, this one included, are finished here before a new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);
    }
}
