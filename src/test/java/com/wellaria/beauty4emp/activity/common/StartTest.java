/*
 * Drives the start screen twice. The first run has permission setup marked as not done and no
 * token stored: it shows a consent dialog, and accepting it leads to the login screen. After
 * login() stores a session, a fresh start screen goes straight to the main screen.
 */
package com.wellaria.beauty4emp.activity.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.data.DataModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void consentThenLoginWithoutTokenAndHomeWithOne() {
        // Marks permission setup as not done, so the start screen asks for consent before anything
        // else.
        DataModel.getInstance().savePermissionInit(false);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Dialog consent = dialog();
        assertTrue(shown(consent).contains("权限"));
        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNext(loading, LoginActivity.class);

        login();
        // A new start screen is built, because the first one has already moved on to login.
        loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        waitForNext(loading, MainActivity.class);
    }
}
