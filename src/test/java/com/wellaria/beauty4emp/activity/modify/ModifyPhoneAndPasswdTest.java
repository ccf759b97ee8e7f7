/*
 * Tests the phone change and password change screens against the backend. btn_code asks for a
 * verification code. The test then reads the last code the backend issued for ACCOUNT and the
 * given purpose, and types it in. The phone test checks the backend's E001 record and passes the
 * finished screen's result back to the info screen. The password test sets a password by code,
 * changes it using that as the old password, and logs in with the newest. A third test checks the
 * messages for an empty phone, a wrong code and unmatched passwords.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.LoginActivity;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.personal_center.PersonalCenterActivity;
import com.wellaria.beauty4emp.activity.prefrence.PrefrencesActivity;
import com.wellaria.beauty4emp.data.DataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ModifyPhoneAndPasswdTest extends AppTest {
    /**
     * The phone number the account is changed to.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void phoneChangedWithACode() {
        MainActivity main = login();
        click(main, R.id.layout_left_btns);
        PersonalCenterActivity center = waitForNext(main, PersonalCenterActivity.class);
        click(center, R.id.layout_employee);
        ModifyInfosActivity infos = waitForNext(center, ModifyInfosActivity.class);
        click(infos, R.id.layout_phone);
        ModifyPhoneActivity phone = waitForNext(infos, ModifyPhoneActivity.class);
        // The phone screen shows the current phone, which is the login account.
        assertEquals(ACCOUNT, text(phone, R.id.tv_user));

        click(phone, R.id.btn_code);
        // The code is issued asynchronously, so the test waits until the backend holds one for
        // this purpose.
        waitUntil(() -> backend().lastCode(ACCOUNT, "EMP_PHONE_MODIFY") != null);
        setText(phone, R.id.input_phone, NEW_PHONE);
        setText(phone, R.id.input_code, backend().lastCode(ACCOUNT, "EMP_PHONE_MODIFY"));
        click(phone, R.id.tv_right);
        // A successful change finishes the phone screen.
        waitUntil(phone::isFinishing);
        assertEquals(NEW_PHONE, storedPhone());

        // Robolectric does not deliver results between screens, so the test hands the phone
        // screen's result code to the info screen itself, with no data intent.
        shadowOf(infos).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), null);
        assertEquals(NEW_PHONE, text(infos, R.id.tv_phone));
    }

    @Test
    public void passwordChangedWithACodeThenWithTheOldOneLogsIn() {
        MainActivity main = login();
        click(main, R.id.layout_left_btns);
        PersonalCenterActivity center = waitForNext(main, PersonalCenterActivity.class);
        click(center, R.id.tv_right);
        PrefrencesActivity prefs = next(center, PrefrencesActivity.class);
        click(prefs, R.id.layout_passwd);
        ModifyPasswdByPasswdActivity byPasswd = waitForNext(prefs, ModifyPasswdByPasswdActivity.class);
        click(byPasswd, R.id.tv_by_code1);
        ModifyPasswdByCodeActivity byCode = waitForNext(byPasswd, ModifyPasswdByCodeActivity.class);

        click(byCode, R.id.btn_code);
        waitUntil(() -> backend().lastCode(ACCOUNT, "EMP_PASSWORD_RESET") != null);
        // The reset purpose is a different code from the phone change's.
        setText(byCode, R.id.input_code, backend().lastCode(ACCOUNT, "EMP_PASSWORD_RESET"));
        commitPasswords(byCode, "by-code1", "by-code1");
        waitUntil(() -> "操作成功".equals(toast()));

        // the password set with the code is the old one here
        ShadowToast.reset();
        // The by-password screen is still open under the by-code screen and is driven directly.
        setText(byPasswd, R.id.input_old, "by-code1");
        commitPasswords(byPasswd, "by-old22", "by-old22");
        waitUntil(() -> "操作成功".equals(toast()));

        // A fresh login screen: reaching the main screen with "by-old22" proves both changes
        // reached the backend.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.input_account, ACCOUNT);
        setText(login, R.id.input_passwd, "by-old22");
        click(login, R.id.btn_login);
        waitForNext(login, MainActivity.class);
    }

    @Test
    public void emptyPhoneWrongCodeAndUnmatchedPasswordsShowTheirMessages() {
        login();
        ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // The phone field is left empty while a code is given.
        setText(phone, R.id.input_code, "123456");
        click(phone, R.id.tv_right);
        // The empty phone is refused at once with a toast, before any request.
        assertEquals(phone.getString(R.string.modify_msg_phone), toast());
        setText(phone, R.id.input_phone, NEW_PHONE);
        // "000000" is a code the backend never issued, so it refuses the change.
        setText(phone, R.id.input_code, "000000");
        click(phone, R.id.tv_right);
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        // After the refusal the screen stays open, and neither the cached nor the backend phone
        // changes.
        assertFalse(phone.isFinishing());
        assertEquals(ACCOUNT, DataModel.getInstance().getEmployeeInfo().getPhone());
        assertEquals(ACCOUNT, storedPhone());

        ModifyPasswdByPasswdActivity byPasswd = Robolectric.buildActivity(ModifyPasswdByPasswdActivity.class).setup().get();
        setText(byPasswd, R.id.input_old, PASSWORD);
        // The mismatch is caught on the screen, before any request.
        commitPasswords(byPasswd, "by-old22", "by-old33");
        assertEquals(byPasswd.getString(R.string.modify_msg_unmatch), toast());
    }

    /**
     * Both password screens use the same ids for the new password, its confirmation and the send
     * button.
     */
    private static void commitPasswords(Activity screen, String passwd, String confirm) {
        setText(screen, R.id.input_new, passwd);
        setText(screen, R.id.input_confirm, confirm);
        click(screen, R.id.tv_right);
    }

    /**
     * Null when the backend holds no E001 record.
     */
    private static String storedPhone() {
        for (JsonElement e : backend().state().getAsJsonArray("employees")) {
            if ("E001".equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("phone").getAsString();
            }
        }
        return null;
    }
}
