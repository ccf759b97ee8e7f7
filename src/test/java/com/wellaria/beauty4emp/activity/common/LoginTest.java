/*
 * Robolectric tests of the login screen. A good login reaches the home screen, stores the
 * employee, shows the shop's name as the title and leaves the account filled in on the next login
 * screen. Empty fields and a wrong password each show their own message and start nothing.
 */
package com.wellaria.beauty4emp.activity.common;

import android.os.Looper;

import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.data.DataModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void typedAccountAndPasswordReachHomeAndTheAccountIsKept() {
        // Clears the saved account so the first login screen opens with an empty field.
        DataModel.getInstance().saveAccount("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(login, R.id.input_account));
        setText(login, R.id.input_account, ACCOUNT);
        setText(login, R.id.input_passwd, PASSWORD);
        click(login, R.id.btn_login);
        MainActivity main = waitForNext(login, MainActivity.class);

        assertEquals("E001", DataModel.getInstance().getEmployeeInfo().getThisId());
        // The home screen's title comes from the shop in the backend's state.
        assertEquals(backend().state().getAsJsonObject("shop").get("name").getAsString(), main.getTitle().toString());
        // the next login screen offers the account that logged in
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(ACCOUNT, text(login, R.id.input_account));
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.input_account, "");
        setText(login, R.id.input_passwd, PASSWORD);
        // The empty-account check is local, so the toast exists as soon as the tap returns.
        tap(login);
        assertEquals(login.getString(R.string.login_message_account), toast());

        setText(login, R.id.input_account, ACCOUNT);
        setText(login, R.id.input_passwd, "");
        tap(login);
        assertEquals(login.getString(R.string.login_message_passwd), toast());

        setText(login, R.id.input_passwd, "654321");
        tap(login);
        // A wrong password needs the backend's reply, so this waits for its error toast.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The token stays empty after a rejected login.
        assertEquals("", DataModel.getInstance().getToken());
    }

    /** Taps login and lets the debounced button take the next tap. */
    private static void tap(LoginActivity login) {
        click(login, R.id.btn_login);
        // Without this idle the button would drop the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
