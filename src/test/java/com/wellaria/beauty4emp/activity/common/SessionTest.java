/*
 * Checks what the app does when the backend rejects the saved session token. A phone change sent
 * with a token the backend does not know ends on its failure path. It shows the session-failure
 * message both as a toast and in a dialog. Confirming the dialog opens the login screen with
 * clear-top set and finishes the screen that was in use. Login, typing, clicking and waiting all
 * go through AppTest helpers, which poll until the asynchronous backend calls are done.
 */
package com.wellaria.beauty4emp.activity.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.modify.ModifyPhoneActivity;
import com.wellaria.beauty4emp.data.DataModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SessionTest extends AppTest {

    @Test
    public void unknownTokenShowsTheLoginDialogAndConfirmOpensLogin() {
        // Logs in to get a valid session and the employee info whose phone is checked below.
        login();
        // Lets the requests that login starts finish before the saved token is replaced.
        waitUntil(AppTest::settled);
        // Replaces the saved token with one the backend does not recognise, so the next call is
        // refused as a session failure.
        DataModel.getInstance().saveToken("expired0token");
        ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        setText(phone, R.id.input_phone, "13900000009");
        setText(phone, R.id.input_code, "123456");
        click(phone, R.id.tv_right);

        // the call ends on its failure path: the screen stays, nothing is taken as changed
        waitUntil(() -> phone.getString(R.string.api_result_session_fail).equals(toast()));
        assertFalse(phone.isFinishing());
        // The cached employee phone is still the login account, so the failed call changed nothing
        // locally.
        assertEquals(ACCOUNT, DataModel.getInstance().getEmployeeInfo().getPhone());
        // The session dialog is the latest dialog shown; its text must carry the same failure
        // message as the toast.
        AlertDialog dialog = (AlertDialog) dialog();
        assertTrue(shown(dialog).contains(phone.getString(R.string.api_result_session_fail)));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = waitForNext(phone, LoginActivity.class);
        // Tests the clear-top bit in the login intent's flags with a mask, since other flags may
        // be set too.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // the expired session's screen does not stay below the login screen
        assertTrue(phone.isFinishing());
    }
}
