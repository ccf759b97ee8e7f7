/*
 * Robolectric tests that drive order settlement end to end against a backend whose state is a JSON
 * document the tests read and edit directly. Each test reaches the settle screen through the order
 * list, the order's detail and its toolbar button. It then picks a pay-way tab by its label, pays,
 * and checks both the next screen and the backend's order and VIP rows. The order and vip helpers
 * return the live seed objects, so assertions made after paying see the backend's writes, and
 * edits made before login change what the app is sent. idle advances the main looper's fake clock
 * and also pauses briefly in real time, so replies from the backend can be posted.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateAccomplishActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateComplementActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateDetailActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.bean.Order;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSettleTest extends AppTest {

    @Test
    public void cashPaymentCommitsTheOrder() {
        login();
        // The returned object is the backend's own row, so the state and pay-way assertions after
        // paying read what the backend wrote.
        JsonObject order = order("VIP003", "I04");
        OrderSettleActivity settle = settle(order);
        pay(settle, "现金");
        OrderAccomplishActivity done = waitForNext(settle, OrderAccomplishActivity.class);
        assertEquals(done.getString(R.string.order_accomplish_text_pay_ok), text(done, R.id.tv_accomplish));
        // The state moves from 10A, the one order() selects, to 10P.
        assertEquals("10P", order.get("state").getAsString());
        assertEquals("XJ", order.get("payWay").getAsString());
    }

    @Test
    public void balancePaymentNeedsEnoughBalanceAndSendsTheAppointmentAmount() {
        login();
        JsonObject poor = order("VIP002", "I01");
        OrderSettleActivity settle = settle(poor);
        pay(settle, "余额");
        // Refused on the screen before anything is posted.
        assertEquals(settle.getString(R.string.order_settle_msg_balance), toast());
        // The state and the balance of 50 are both untouched by the refusal.
        assertEquals("10A", poor.get("state").getAsString());
        assertEquals(50, vip("VIP002").get("balance").getAsFloat(), 0.001);

        // VIP001's order comes from appointment AP00, 50 of it already paid; modifying it keeps that.
        JsonObject booked = order("VIP001", "I03");
        OrderDetailActivity detail = detail(booked);
        // Modifying the order runs it through the create flow (trolley, staff, accomplish) again
        // before it is settled.
        click(detail, R.id.icon_modify);
        OrderCreateDetailActivity trolley = waitForNext(detail, OrderCreateDetailActivity.class);
        // The toolbar's right button is waited for until it is shown before it is tapped.
        waitUntil(() -> trolley.findViewById(R.id.tv_right).isShown());
        click(trolley, R.id.tv_right);
        OrderCreateComplementActivity staff = next(trolley, OrderCreateComplementActivity.class);
        click(staff, R.id.tv_right);
        waitForNext(staff, OrderCreateAccomplishActivity.class);
        // The same live row is settled again, now carrying the appointment link the modification
        // kept.
        settle = settle(booked);
        pay(settle, "余额");
        waitForNext(settle, OrderAccomplishActivity.class);
        assertEquals("10P", booked.get("state").getAsString());
        // Should at the VIP's activity prices 390 + 284 = 674, less the 50 paid at booking.
        assertEquals("AP00", booked.get("appointmentId").getAsString());
        assertEquals(674, booked.get("shouldPay").getAsFloat(), 0.001);
        // The balance drops by 674 − 50 = 624, so 1000 becomes 376.
        assertEquals(1000 - 624, vip("VIP001").get("balance").getAsFloat(), 0.001);
    }

    @Test
    public void freePaymentNeedsAnEntitlementCoveringTheOrder() {
        login();
        JsonObject big = order("VIP001", "I03");
        OrderSettleActivity settle = settle(big);
        pay(settle, "免单");
        String refused = settle.getString(R.string.order_settle_msg_free);
        // Unlike the balance refusal, this toast is polled for rather than read at once.
        waitUntil(() -> refused.equals(toast()));
        assertEquals("10A", big.get("state").getAsString());

        JsonObject small = order("VIP001", "I05");
        settle = settle(small);
        pay(settle, "免单");
        waitForNext(settle, OrderAccomplishActivity.class);
        assertEquals("10P", small.get("state").getAsString());
        // The entitlement is used up: VIP001's orderFrees array is empty afterwards.
        assertEquals(0, vip("VIP001").getAsJsonArray("orderFrees").size());
    }

    @Test
    public void onlinePaymentShowsTheQrCodeAndWaitsUntilPaid() {
        login();
        JsonObject order = order("VIP002", "I01");
        OrderSettleActivity settle = settle(order);
        pay(settle, "微信支付");
        OrderQrCodeActivity qr = waitForNext(settle, OrderQrCodeActivity.class);
        View code = qr.findViewById(R.id.iv_qrcode);
        waitUntil(() -> code.getBackground() instanceof BitmapDrawable);
        // The QR image is only checked once its background has become a decoded bitmap, 300 pixels
        // wide.
        assertEquals(300, ((BitmapDrawable) code.getBackground()).getBitmap().getWidth());

        // Unpaid: three polls and a tap on done leave the screen where it is.
        for (int i = 0; i < 35; i++) {
            idle(1000);
        }
        click(qr, R.id.btn_done);
        idle(1000);
        // Tapping done on an unpaid order starts nothing and keeps the screen open.
        assertNull(shadowOf(qr).peekNextStartedActivity());
        assertFalse(qr.isFinishing());

        // The billing service reports it paid: the running poll moves on.
        order.addProperty("state", "10P");
        OrderAccomplishActivity done = waitForNext(qr, OrderAccomplishActivity.class);
        assertEquals(done.getString(R.string.order_accomplish_text_pay_ok), text(done, R.id.tv_accomplish));

        // Done checks at once, long before the first poll.
        qr = Robolectric.buildActivity(OrderQrCodeActivity.class, qr.getIntent()).setup().get();
        click(qr, R.id.btn_done);
        // This waits at most 100 × 20 ms = 2 s of fake time, well short of any poll, for the
        // completion screen to start.
        for (int i = 0; i < 100 && shadowOf(qr).peekNextStartedActivity() == null; i++) {
            idle(20);
        }
        next(qr, OrderAccomplishActivity.class);
        // The screen is done with, and so is its poll: no second completion screen comes.
        assertTrue(qr.isFinishing());
        // Ten seconds of fake time, long enough for a leftover poll to fire if it were still
        // scheduled.
        idle(10000);
        for (int i = 0; i < 100 && shadowOf(qr).peekNextStartedActivity() == null; i++) {
            idle(20);
        }
        assertNull(shadowOf(qr).peekNextStartedActivity());
    }

    @Test
    public void privilegeListPaintsTheChosenCardSelected() {
        login();
        OrderSettleActivity settle = settle(order("VIP001", "I03"));
        // The amount due is taken before a card is chosen, so the change can be checked
        // afterwards.
        String should = text(settle, R.id.tv_order_should);
        // The card count is empty or 0 until the VIP's cards have come.
        TextView cards = settle.findViewById(R.id.layout_card).findViewById(R.id.tv_card);
        waitUntil(() -> !cards.getText().toString().matches("0?"));
        click(settle, R.id.layout_order_card);
        View row = privilegeRow(settle);
        // Before any choice, the row's background is the normal drawable.
        assertEquals(R.drawable.shape_order_settle_list_item_normal,
                shadowOf(row.findViewById(R.id.layout_privilege).getBackground()).getCreatedFromResId());
        ExpandableListView list = (ExpandableListView) row.getParent();
        // Position 1 matches the child index privilegeRow returned.
        list.performItemClick(row, 1, 0);
        assertEquals("项目满200九折券", text(settle, R.id.tv_order_card));
        assertNotEquals(should, text(settle, R.id.tv_order_should));
        // The pending work gets two seconds of fake time before the dialog is reopened.
        idle(2000);

        click(settle, R.id.layout_order_card);
        row = privilegeRow(settle);
        // When reopened, the chosen card's row shows the selected drawable and a white name.
        assertEquals(R.drawable.shape_order_settle_list_item_selected,
                shadowOf(row.findViewById(R.id.layout_privilege).getBackground()).getCreatedFromResId());
        assertEquals(settle.getResources().getColor(R.color.color_white),
                ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void aCardOnOneLineKeepsTheOtherLinesPackage() {
        // 王丽 also holds a package of 修护洗发水, the second line of her 烫发 order.
        JsonObject pack = new JsonObject();
        pack.addProperty("id", "PS09");
        pack.addProperty("type", "MDSE");
        pack.addProperty("objectId", "M01");
        pack.addProperty("totalNum", 2);
        pack.addProperty("usedNum", 0);
        pack.addProperty("packageName", "洗发水两瓶装");
        // The package is added to the seed before login, so the app receives it with the VIP's
        // other schedules.
        vip("VIP001").getAsJsonArray("packageSchedules").add(pack);
        login();
        OrderSettleActivity settle = settle(order("VIP001", "I03"));
        TextView cards = settle.findViewById(R.id.layout_card).findViewById(R.id.tv_card);
        waitUntil(() -> !cards.getText().toString().matches("0?"));
        // tap's result is asserted, so the 修护洗发水 line must be on screen.
        assertTrue(tap(settle, "修护洗发水", 0));
        // The package option is polled for, because it appears only after the line has been
        // chosen.
        waitUntil(() -> tap(settle, "洗发水两瓶装", 0));
        idle(2000);
        assertTrue(tap(settle, "烫发", 0));
        waitUntil(() -> tap(settle, "烫染8折券", 0));
        // 烫发 488 at 0.8 and the package's two bottles free.
        assertEquals(settle.getString(R.string.order_settle_text_should) + 390, text(settle, R.id.tv_order_should));
    }

    @Test
    public void anOrderCardWithoutCategoryCoversEveryLine() {
        // 项目满200九折券's rule names no category: as for the lines' cards, it then covers all.
        for (JsonElement e : backend().state().getAsJsonArray("cardApplyRelas")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("KA1")) {
                // Only the KA1 rule loses its category; every other seeded rule keeps its own.
                e.getAsJsonObject().remove("categoryId");
            }
        }
        login();
        settle();
        OrderSettleActivity settle = settle(order("VIP001", "I03"));
        TextView cards = settle.findViewById(R.id.layout_card).findViewById(R.id.tv_card);
        waitUntil(() -> !cards.getText().toString().matches("0?"));
        click(settle, R.id.layout_order_card);
        View row = privilegeRow(settle);
        ((ExpandableListView) row.getParent()).performItemClick(row, 1, 0);
        // 0.9 of 烫发 488 and of two 修护洗发水 316.
        assertEquals(settle.getString(R.string.order_settle_text_should) + (439 + 284), text(settle, R.id.tv_order_should));

        // Leave the cached card rules as the seed has them for the tests that follow.
        backend().reset();
        login();
        settle();
    }

    /** The first card row of the privilege dialog now shown. */
    private static View privilegeRow(Activity activity) {
        // Half a second of fake time lets the dialog appear before its list is looked up.
        idle(500);
        // The list is looked up through the activity's window rather than through a dialog object.
        ExpandableListView list = activity.getWindow().getDecorView().findViewById(R.id.elv_privileges);
        assertNotNull(list);
        // Child 1, not 0, is the first card row.
        View row = list.getChildAt(1);
        assertNotNull(row);
        return row;
    }

    /** The seed's 10A order of this VIP whose first line is the given item or merchandise. */
    private static JsonObject order(String vipId, String first) {
        for (JsonElement e : backend().state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            // The first detail line is matched as JSON text containing the quoted id, so "I0"
            // cannot match a line holding "I03".
            String line = o.getAsJsonArray("detailList").get(0).toString();
            // Orders without a vipId are skipped rather than failing getAsString.
            if (o.get("state").getAsString().equals("10A") && o.has("vipId")
                    && o.get("vipId").getAsString().equals(vipId) && line.contains("\"" + first + "\"")) {
                return o;
            }
        }
        // A seed with no such order fails the test and names the missing VIP and line.
        throw new AssertionError("no order " + vipId + " " + first);
    }

    private static JsonObject vip(String id) {
        for (JsonElement e : backend().state().getAsJsonArray("vips")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                // The live row is returned, so balance and entitlement checks see the backend's
                // writes.
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no vip " + id);
    }

    /** From the order list's "to do" tab, the order's detail, then its settle button. */
    private static OrderSettleActivity settle(JsonObject order) {
        OrderDetailActivity detail = detail(order);
        // The toolbar is tapped only once the VIP's phone shows, meaning the detail has loaded.
        waitUntil(() -> !text(detail, R.id.tv_vip_phone).isEmpty());
        click(detail, R.id.tv_right);
        OrderSettleActivity settle = next(detail, OrderSettleActivity.class);
        // The appointment amount and the activity are required only when the order carries those
        // fields; the package text is always required.
        waitUntil(() -> !text(settle, R.id.tv_package).isEmpty()
                && (!order.has("appointmentId") || !text(settle, R.id.tv_appoinment_amount).isEmpty())
                && (!order.has("activityId") || !text(settle, R.id.tv_activity).isEmpty()));
        // A further half second lets the remaining replies land before the caller pays.
        idle(500);
        return settle;
    }

    /** The order's detail, from the order list's "to do" tab. */
    private static OrderDetailActivity detail(JsonObject order) {
        // The home screen's base data, the pay ways among it, is in first.
        waitUntil(() -> DataModel.getInstance().getAllPayWays() != null);
        String id = order.get("id").getAsString();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.lv_orders);
        // A one-element array lets the lambda store the row it found.
        int[] row = {-1};
        // The list is polled until its adapter holds the order, because the to-do tab fills after
        // a reply.
        waitUntil(() -> (row[0] = position(list.getAdapter(), id)) >= 0);
        // The row is clicked by position with a null view; only the position and the adapter's
        // item are needed.
        list.performItemClick(null, row[0], 0);
        return next(orders, OrderDetailActivity.class);
    }

    private static int position(ListAdapter adapter, String orderId) {
        // A missing adapter counts as not found, returning -1, so the poll simply retries.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items are matched by Order.getThisId; any other item type is passed over.
            if (item instanceof Order && orderId.equals(((Order) item).getThisId())) {
                return i;
            }
        }
        return -1;
    }

    /** Chooses the pay-way tab with this name and taps the toolbar's pay. */
    private static void pay(OrderSettleActivity settle, String payWay) {
        TabLayout tabs = settle.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // Tabs are matched on the text inside each tab's custom view, not on the tab's own
            // title.
            if (payWay.equals(((TextView) tab.getCustomView().findViewById(R.id.tab_text)).getText().toString())) {
                tab.select();
                // After a tab is chosen, the toolbar button must read as pay before it is tapped.
                assertEquals(settle.getString(R.string.order_settle_btn_pay), text(settle, R.id.tv_right));
                click(settle, R.id.tv_right);
                return;
            }
        }
        // An unknown pay-way label fails the test instead of tapping nothing.
        throw new AssertionError("no pay way " + payWay);
    }

    /** Lets fake time pass on the main looper, with a moment for the backend's replies. */
    private static void idle(long millis) {
        // idleFor moves the fake clock forward and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            // A real 20 ms pause gives replies from outside the main looper time to be posted.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // This runs whatever was posted during the pause, without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
