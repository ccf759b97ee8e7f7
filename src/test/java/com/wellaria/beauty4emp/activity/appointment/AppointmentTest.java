/*
 * Robolectric tests of the appointment list screen, reached by logging in and tapping the home
 * screen's EMP_APPOINTMENT tile. They check what a row shows, and that confirming a row changes
 * both its label and the backend's stored state. They also check that tapping a row starts order
 * creation with that row's VIP and appointment in the intent, and that scrolling to the last row
 * fetches another page. The helpers keep running the main looper until rows appear, because the
 * list fills from backend replies.
 */
package com.wellaria.beauty4emp.activity.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateDetailActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateOfficerActivity;
import com.wellaria.beauty4emp.data.DataModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppointmentTest extends AppTest {

    @Test
    public void listShowsTheAppointmentsAndConfirmChangesTheState() {
        AppointmentActivity activity = open();
        // row() waits until that VIP's row is laid out, so the reads below don't run ahead of the
        // first load.
        View row = row(activity, "陈晨");
        String list = shown(activity.mLvAppointments);
        // The message is the whole shown text, so a failure prints what the list held. A newline
        // between two values checks that they are shown one right after the other.
        assertTrue(list, list.contains("染发、头皮护理") && list.contains("刘洋") && list.contains("张敏\n精剪"));
        assertEquals("待确认", text(row, R.id.tv_state));

        row.findViewById(R.id.btn_confirm).performClick();
        // The row is looked up again by name because the list may rebind or replace its child
        // views once the reply arrives.
        waitUntil(() -> "已确认".equals(text(row(activity, "陈晨"), R.id.tv_state)));
        // The stored appointment in the backend must change too, not only the label on screen.
        assertEquals("10C", appointment("AP02").get("state").getAsString());
        // Once confirmed, the row no longer offers its confirm button.
        assertEquals(View.GONE, row(activity, "陈晨").findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void aRowStartsTheOrderForItsVipAndAppointment() {
        AppointmentActivity activity = open();
        ListView list = activity.mLvAppointments;
        View row = row(activity, "刘洋");
        int position = list.getPositionForView(row);
        // Clicks the row the way a user tap would, passing its position as the id as well.
        list.performItemClick(row, position, position);

        OrderCreateOfficerActivity officer = next(activity, OrderCreateOfficerActivity.class);
        // An order started from an appointment opens with the designated marker already checked.
        assertEquals(officer.getString(R.string.iconfont_circle_checked), text(officer, R.id.icon_designated));
        // tv_right moves on to the detail screen; only the started intent is inspected, and that
        // activity is not built.
        click(officer, R.id.tv_right);
        Intent intent = shadowOf(officer).getNextStartedActivity();
        assertEquals(OrderCreateDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("VIP004", intent.getStringExtra("vip_id"));
        assertEquals("AP03", intent.getStringExtra("appointment_id"));
        assertEquals("Y", intent.getStringExtra("designated"));
        assertEquals("APT", intent.getStringExtra("source"));
    }

    @Test
    public void theNextPageComesWhenTheListIsScrolledToItsEnd() {
        JsonArray all = backend().state().getAsJsonArray("appointments");
        for (int i = 0; i < 6; i++) {
            // Six copies of AP04 with new ids are appended to the backend's list. The waits below
            // expect 10 rows on the first page and 11 once the next page arrives.
            JsonObject copy = appointment("AP04").deepCopy();
            copy.addProperty("id", "APX" + i);
            all.add(copy);
        }
        AppointmentActivity activity = open();
        ListView list = activity.mLvAppointments;
        waitUntil(() -> list.getAdapter().getCount() >= 10);
        // Bringing the tenth row, the last one loaded, into view is what must trigger the next
        // page.
        list.setSelection(9);
        waitUntil(() -> list.getAdapter().getCount() == 11);
    }

    /** Logs in and taps the home screen's EMP_APPOINTMENT tile once the base data is in. */
    private static AppointmentActivity open() {
        MainActivity main = login();
        // The tile is tapped only after the codes and employees are cached, so the screen opens
        // with them available.
        waitUntil(() -> DataModel.getInstance().getAllCodes() != null
                && DataModel.getInstance().getAllEmployees() != null);
        tapTile(main, "EMP_APPOINTMENT");
        return next(main, AppointmentActivity.class);
    }

    /** The shown row of the VIP so named, once the list has it. */
    private static View row(AppointmentActivity activity, String vip) {
        ListView list = activity.mLvAppointments;
        // A one-slot array lets the lambda hand the found view back, since a lambda cannot assign
        // a local variable.
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (vip.equals(text(list.getChildAt(i), R.id.tv_name))) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // waitUntil fails the test when time runs out, so found[0] is set whenever this line is
        // reached.
        return found[0];
    }

    /**
     * Reads a TextView inside one row, where AppTest's text searches a whole activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JsonObject appointment(String id) {
        for (JsonElement e : backend().state().getAsJsonArray("appointments")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        // An absent id fails at once, instead of letting a null reach the assertion.
        throw new AssertionError("no " + id);
    }
}
