/*
 * Robolectric tests of the password reset screen. Requesting a code makes the backend record it,
 * and the button then counts down from 60s while disabled. The code and a new password are then
 * sent, and the new password must work at the next login. The other test checks, in order, the
 * messages for an empty account, mismatched passwords and a wrong code.
 */
package com.wellaria.beauty4emp.activity.common;

import android.os.Looper;
import android.widget.Button;

import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindPasswdTest extends AppTest {

    @Test
    public void codeSentThenTheNewPasswordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_find_passwd);
        FindPasswdActivity find = next(login, FindPasswdActivity.class);
        setText(find, R.id.input_account, ACCOUNT);
        click(find, R.id.btn_code);
        // The backend keeps the last code sent for each account and purpose; the test reads it the
        // way a user reads the message.
        waitUntil(() -> backend().lastCode(ACCOUNT, "EMP_PASSWORD_RESET") != null);
        // The countdown label starts at 60s right after the code is sent.
        waitUntil(() -> "60s".equals(text(find, R.id.btn_code)));
        Button code = find.findViewById(R.id.btn_code);
        assertFalse(code.isEnabled());

        setText(find, R.id.input_code, backend().lastCode(ACCOUNT, "EMP_PASSWORD_RESET"));
        setText(find, R.id.input_new, "n3w-pass");
        setText(find, R.id.input_confirm, "n3w-pass");
        click(find, R.id.tv_right);
        waitUntil(() -> "操作成功".equals(toast()));

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.input_account, ACCOUNT);
        setText(login, R.id.input_passwd, "n3w-pass");
        click(login, R.id.btn_login);
        // Reaching the home screen with the new password shows the reset took effect.
        waitForNext(login, MainActivity.class);

        // the code button counts down and is offered again after a minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 s of looper time the label is still counting and ends with the resend suffix.
        assertTrue(text(find, R.id.btn_code).endsWith(find.getString(R.string.modify_btn_code_resend)));
        // 31 more seconds brings the total past 60 s, so the button is enabled and shows its first
        // label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(code.isEnabled());
        assertEquals(find.getString(R.string.modify_btn_code), text(find, R.id.btn_code));
    }

    @Test
    public void emptyAccountMismatchAndWrongCodeShowTheirMessages() {
        FindPasswdActivity find = Robolectric.buildActivity(FindPasswdActivity.class).setup().get();
        click(find, R.id.btn_code);
        // An empty account is rejected before any request, so the toast is already there.
        assertEquals(find.getString(R.string.modify_msg_account), toast());

        setText(find, R.id.input_code, "000000");
        setText(find, R.id.input_new, "n3w-pass");
        setText(find, R.id.input_confirm, "other");
        click(find, R.id.tv_right);
        // The mismatch is caught locally too, with no wait needed.
        assertEquals(find.getString(R.string.modify_msg_unmatch), toast());

        setText(find, R.id.input_confirm, "n3w-pass");
        click(find, R.id.tv_right);
        // With matching passwords the request is sent, and the backend rejects 000000 because that
        // code was never issued, so the test waits for its error toast.
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
    }
}
