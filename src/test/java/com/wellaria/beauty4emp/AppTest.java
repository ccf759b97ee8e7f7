package com.wellaria.beauty4emp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.wellaria.beauty4emp.activity.common.LoginActivity;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.bean.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.host.HostApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared ground of the job tests: the app runs in Robolectric with HostApplication, which starts
 * the backend and object-store stand-ins once per JVM. Each test starts from the seed's data and a
 * logged-out app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String ACCOUNT = "13800000001";
    public static final String PASSWORD = "123456";

    @Before
    public void resetState() {
        backend().reset();
        DataModel.getInstance().clearToken();
        grantRequestedPermissions();
    }

    /** Lets the replies of calls still running land in this test, not in the next one's fresh backend. */
    @After
    public void drainCalls() {
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t ->
                t.getName().startsWith("RxIoScheduler") && t.getState() == Thread.State.RUNNABLE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a user grants when the app asks: every permission the manifest requests. */
    protected static void grantRequestedPermissions() {
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static BackendServer backend() {
        return HostApplication.backend;
    }

    /**
     * Runs the main looper, letting time pass, until the condition holds (30 s at most). The
     * condition is read while the backend handles no request, as it may read the backend's state.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            synchronized (backend()) {
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static <T extends Activity> T waitForNext(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
    }

    /** Every text a view tree shows, in order, one per line. */
    protected static String shown(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(shown(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    protected static String shown(Dialog dialog) {
        return shown(dialog.getWindow().getDecorView());
    }

    /** The user logs in on the login screen with the seed's account and reaches the home screen. */
    protected static MainActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.input_account, ACCOUNT);
        setText(login, R.id.input_passwd, PASSWORD);
        click(login, R.id.btn_login);
        return waitForNext(login, MainActivity.class);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the home screen's tile of this resource id once the grid shows its tiles. */
    protected static void tapTile(MainActivity main, String resourceId) {
        GridView grid = main.findViewById(R.id.gv_resources);
        waitUntil(() -> grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((Resource) grid.getAdapter().getItem(i)).getThisId().equals(resourceId)) {
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
                return;
            }
        }
        fail("no tile " + resourceId);
    }

    /** Waits until every call's progress spinner is gone. */
    protected static void settle() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.getClass() == Dialog.class && d.isShowing()));
    }

    /** No dialog of any kind is showing: neither a call's progress spinner nor any other. */
    protected static boolean settled() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** A tap on a view bound by ButterKnife, which takes the next tap only once the looper ran. */
    protected static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list or grid row showing text (with id: the view id in that row), popups included. */
    protected static boolean tap(Activity activity, String text, int id) {
        return tap(activity.getWindow().getDecorView(), text, id);
    }

    protected static boolean tap(View view, String text, int id) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i), target = id == 0 ? row : row.findViewById(id);
                if (shown(row).contains(text) && target != null && target.isShown()) {
                    int position = list.getFirstVisiblePosition() + i;
                    return id == 0 ? list.performItemClick(row, position, list.getItemIdAtPosition(position))
                            : target.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text, id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
