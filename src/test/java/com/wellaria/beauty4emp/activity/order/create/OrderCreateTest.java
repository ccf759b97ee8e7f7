/*
 * Tests the order creation flow: member lookup, officer choice, items and merchandise in a
 * trolley, staff complement, then the done screen. The main test reads the order the backend
 * stored last and reduces it with summary() to one string of details and schedules. Other tests
 * cover lookup by typed and scanned codes, failed lookups, fractional prices, and refusals when no
 * officer or no trolley item is chosen. Tests that edit backend data reset it, log in again and
 * settle at their end.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCreateTest extends AppTest {

    @Test
    public void memberOrderWithTrolleyAndStaffIsPosted() {
        MainActivity main = login();
        // Waits for the requests started by login, so the home tiles and the base data are in.
        settle();
        tap(main, "开单", 0);
        OrderCreateVipActivity vip = waitForNext(main, OrderCreateVipActivity.class);
        setText(vip, R.id.input_query, "V0001");
        click(vip, R.id.btn_query);
        // The serving employee appears only when the lookup returns, so it marks the lookup as
        // done.
        waitUntil(() -> "林雅".equals(text(vip, R.id.tv_serv_emp)));
        assertEquals("王丽 金卡会员", text(vip, R.id.tv_name) + " " + text(vip, R.id.tv_type));

        click(vip, R.id.tv_right);
        OrderCreateOfficerActivity officer = next(vip, OrderCreateOfficerActivity.class);
        settle(); // the member's activity: items at 0.8, merchandise at 0.9
        click(officer, R.id.tv_right);
        OrderCreateDetailActivity detail = next(officer, OrderCreateDetailActivity.class);
        // waitUntil repeats each tap until it reports success, because the rows load
        // asynchronously.
        waitUntil(() -> tap(detail, "精剪", R.id.icon_plus));
        waitUntil(() -> tap(detail, "修护洗发水", R.id.icon_plus));
        click(detail, R.id.icon_trolley);
        // The trolley panel's own plus button raises the merchandise to two units.
        waitUntil(() -> tap(detail, "修护洗发水", R.id.icon_mdse_plus));
        waitUntil(() -> "386".equals(text(detail, R.id.tv_total))); // 102 + 2 x 142.2
        // The trolley holds one 精剪 and two 修护洗发水 at this point.
        assertEquals("2", text(detail, R.id.tv_count));

        click(detail, R.id.tv_right);
        OrderCreateComplementActivity staff = next(detail, OrderCreateComplementActivity.class);
        // The role row is tapped first, then the employee for that role.
        waitUntil(() -> tap(staff, "助理", 0));
        waitUntil(() -> tap(staff, "陈静", 0));
        click(staff, R.id.tv_right);
        OrderCreateAccomplishActivity done = waitForNext(staff, OrderCreateAccomplishActivity.class);
        assertEquals(done.getString(R.string.order_create_accomplish_text_accomplish), text(done, R.id.tv_accomplish));

        JsonArray orders = backend().state().getAsJsonArray("orders");
        // The new order is the last entry of the backend's orders array.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("10A VIP001 E001 A01 EMP", order.get("state").getAsString() + " " + order.get("vipId").getAsString()
                + " " + order.get("officerId").getAsString() + " " + order.get("activityId").getAsString()
                + " " + order.get("source").getAsString());
        // summary() lists each detail as id, "x", count, "=", amount, then each schedule as role
        // id, ":", employee ids.
        assertEquals("I01x1=102 M01x2=284 BR1_I01:E001 BR2_I01:E003 BR3_M01:E001 ", summary(order));
    }

    @Test
    public void memberByScannedCodeAndLookupErrors() {
        login();
        OrderCreateVipActivity vip = Robolectric.buildActivity(OrderCreateVipActivity.class).setup().get();
        // An empty query is refused at once with a toast, without a request.
        click(vip, R.id.btn_query);
        assertEquals(vip.getString(R.string.order_create_vip_message_key), toast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the frame is done
        setText(vip, R.id.input_query, "V9999");
        click(vip, R.id.btn_query);
        waitUntil(() -> "会员卡号不存在".equals(toast()));
        // A number the backend does not know shows the empty-result text in tv_desc.
        assertEquals(vip.getString(R.string.order_create_vip_text_alert_empty), text(vip, R.id.tv_desc));

        click(vip, R.id.btn_scanner);
        OrderCreateVipScannerActivity scanner = next(vip, OrderCreateVipScannerActivity.class);
        Result code = new Result();
        code.setContents("V0002");
        ((ZBarScannerView) scanner.findViewById(R.id.view_barcode_scanner)).deliver(code);
        // Robolectric does not deliver results between screens, so the scanner's result code and
        // intent are handed to the lookup screen by hand.
        shadowOf(vip).receiveResult(new Intent(vip, OrderCreateVipScannerActivity.class),
                shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitUntil(() -> "张敏".equals(text(vip, R.id.tv_name)));
        // A successful lookup shows the member's info and the next button.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.sv_info_container).getVisibility());
        assertTrue(vip.findViewById(R.id.tv_right).isShown());

        // A failed lookup leaves no member to open an order for.
        setText(vip, R.id.input_query, "V9999");
        click(vip, R.id.btn_query);
        waitUntil(() -> vip.findViewById(R.id.sv_info_container).getVisibility() == View.GONE);
        assertFalse(vip.findViewById(R.id.tv_right).isShown());
    }

    @Test
    public void fractionalPricesAreCountedInFull() {
        // 林雅's 洗吹造型 at 58.5 and 定型喷雾 at 88.5, for a non-member: no discount.
        for (JsonElement e : backend().state().getAsJsonArray("employeeItems")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("E001_I02")) {
                // Edits the backend's price for this employee item in place, before login loads
                // it.
                e.getAsJsonObject().addProperty("price", 58.5);
            }
        }
        for (JsonElement e : backend().state().getAsJsonArray("mdses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("M03")) {
                e.getAsJsonObject().addProperty("price", 88.5);
            }
        }
        OrderCreateOfficerActivity officer = nonMemberOfficerNext();
        OrderCreateDetailActivity detail = next(officer, OrderCreateDetailActivity.class);
        // Opens the category whose rows are tapped next.
        waitUntil(() -> tap(detail, "造型产品", 0));
        for (int i = 0; i < 2; i++) {
            waitUntil(() -> tap(detail, "洗吹造型", R.id.icon_plus));
            waitUntil(() -> tap(detail, "定型喷雾", R.id.icon_plus));
        }
        // tv_total shows the sum rounded to a whole number. Here 294 is exact, but 382.5 after the
        // next tap shows as 383, and 386.4 in the member test shows as 386.
        waitUntil(() -> "294".equals(text(detail, R.id.tv_total))); // 2 x 58.5 + 2 x 88.5
        click(detail, R.id.icon_trolley);
        waitUntil(() -> tap(detail, "定型喷雾", R.id.icon_mdse_plus));
        waitUntil(() -> "383".equals(text(detail, R.id.tv_total))); // 117 + 3 x 88.5 = 117 + 265.5

        // Leave the cached prices as the seed has them for the tests that follow.
        backend().reset();
        login();
        settle();
    }

    @Test
    public void officerAndTrolleyAreRequired() {
        // An assistant opens the order for a non-member: no officer is chosen for them.
        for (JsonElement e : backend().state().getAsJsonArray("employees")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("E001")) {
                e.getAsJsonObject().addProperty("roleId", "R03");
            }
        }
        OrderCreateOfficerActivity officer = nonMemberOfficerNext();
        // With no officer chosen for the assistant, the officer screen refuses to go on and shows
        // this toast.
        assertEquals(officer.getString(R.string.order_create_officer_message_officer), toast());
        // Choosing an officer lets the next tap open the detail screen.
        waitUntil(() -> tap(officer, "周航", 0));
        click(officer, R.id.tv_right);
        OrderCreateDetailActivity detail = next(officer, OrderCreateDetailActivity.class);
        // An empty trolley is refused with a toast, and no order is posted.
        click(detail, R.id.tv_right);
        assertEquals(detail.getString(R.string.order_create_detail_message_detail), toast());

        // Leave the cached employees as the seed has them for the tests that follow.
        backend().reset();
        login();
        settle();
    }

    /** "I01x1=102 M01x2=284 BR1:E001 ...": the order's details and schedules as the backend holds them. */
    private static String summary(JsonObject order) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            // Each detail carries either a service item id or a merchandise id.
            sb.append(d.has("serviceItemId") ? d.get("serviceItemId").getAsString() : d.get("mdseId").getAsString())
                    .append('x').append(d.get("mdseNum").getAsString()).append('=').append(d.get("amount").getAsString()).append(' ');
        }
        for (JsonElement e : order.getAsJsonArray("schedules")) {
            JsonObject s = e.getAsJsonObject();
            sb.append(s.get("roleRelaId").getAsString()).append(':').append(s.get("employeeIds").getAsString()).append(' ');
        }
        return sb.toString();
    }

    /** Logs in, opens an order for a non-member and taps next on the officer screen. */
    private static OrderCreateOfficerActivity nonMemberOfficerNext() {
        login();
        settle();
        // Builds the lookup screen directly after login, instead of using the home tile.
        OrderCreateVipActivity vip = Robolectric.buildActivity(OrderCreateVipActivity.class).setup().get();
        click(vip, R.id.btn_vip);
        OrderCreateOfficerActivity officer = next(vip, OrderCreateOfficerActivity.class);
        click(officer, R.id.tv_right);
        return officer;
    }
}
