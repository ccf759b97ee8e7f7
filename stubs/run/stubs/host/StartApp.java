// The start of the app in its host here, Robolectric (which stands in for a device): run by
// scripts/start.sh, it lets HostApplication start the stand-ins and B4EApplication, opens the
// LAUNCHER activity of the manifest and prints what each screen shows as it comes up. Given an
// account and a password (-Dstart.account, -Dstart.password) it logs in on the login screen.
package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellaria.beauty4emp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get());
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("== dialog ==\n" + shown(consent.getWindow().getDecorView()) + "-> 同意");
            ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        screen = show(next(screen));
        String account = System.getProperty("start.account", "");
        if (!TextUtils.isEmpty(account)) {
            // The login screen asked for the manifest's permissions: the user allows them.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            while (shadowOf(screen).getNextStartedActivity() != null) {
                System.out.println("-> 允许");
            }
            ((TextView) screen.findViewById(R.id.input_account)).setText(account);
            ((TextView) screen.findViewById(R.id.input_passwd)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.btn_login).performClick();
            show(next(screen));
        }
    }

    /** Runs the main looper, letting time pass, until the screen starts another (20 s at most). */
    private static Activity next(Activity from) throws InterruptedException {
        for (int i = 0; i < 400 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalStateException("the screen stayed: " + shown(from.getWindow().getDecorView()));
        }
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity show(Activity screen) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + shown(screen.getWindow().getDecorView()));
        return screen;
    }

    /** Every text (or hint of an empty field) a view tree shows, one per line. */
    public static String shown(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            TextView tv = (TextView) view;
            CharSequence text = tv.length() > 0 ? tv.getText() : tv.getHint();
            if (!TextUtils.isEmpty(text)) {
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
