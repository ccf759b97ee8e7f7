/*
 * Tests the preferences screen, reached from the home screen through the personal center. It
 * checks the version label and that the privacy page loads a non-empty asset file. It then checks
 * that logging out clears the token and the push account and returns to a login screen that cannot
 * go back, with the account still filled in.
 */
package com.wellaria.beauty4emp.activity.prefrence;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.LoginActivity;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.personal_center.PersonalCenterActivity;
import com.wellaria.beauty4emp.data.DataModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrefrencesTest extends AppTest {

    @Test
    public void versionPrivacyPageAndLogoutBackToLogin() throws Exception {
        MainActivity main = login();
        click(main, R.id.layout_left_btns);
        PersonalCenterActivity center = waitForNext(main, PersonalCenterActivity.class);
        click(center, R.id.tv_right);
        PrefrencesActivity prefs = next(center, PrefrencesActivity.class);
        // The label is the version prefix from the string resources followed by the version
        // number.
        assertEquals(prefs.getString(R.string.prefrences_text_version_cur) + "1.17", text(prefs, R.id.tv_version));

        click(prefs, R.id.layout_permission);
        PermissionActivity permission = waitForNext(prefs, PermissionActivity.class);
        WebView page = permission.findViewById(R.id.permission);
        assertEquals("file:///android_asset/permission.html", shadowOf(page).getLastLoadedUrl());
        // The URL alone would not catch a missing file, so the asset is opened and must have
        // bytes.
        assertTrue(permission.getAssets().open("permission.html").available() > 0);

        click(prefs, R.id.tv_right);
        LoginActivity login = waitForNext(prefs, LoginActivity.class);
        // CLEAR_TOP removes the logged-in screens below the new login screen from the task.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Back from the login screen cannot return to the logged-in screens.
        assertTrue(prefs.isFinishing());
        // After logout the stored token is empty and no push account remains bound.
        assertEquals("", DataModel.getInstance().getToken());
        assertNull(((PushServiceFactory.LocalCloudPushService) PushServiceFactory.getCloudPushService()).getAccount());
        // Only the password is cleared; the account name stays in the field.
        assertEquals(ACCOUNT, text(login, R.id.input_account));
    }
}
