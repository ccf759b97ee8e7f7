/*
 * Tests the order list and order detail screens. The order list holds one fragment per order
 * state, found by its "order_state" argument; list() and count() read that fragment's ListView,
 * and count() gives -1 while the list is not ready. The tests cover paging with a failed page
 * request retried by scrolling, recycled rows showing only the right avatar, and reassigning an
 * assistant. They also cover reposting a modified order under its id, refusing changes to a
 * completed order, and opening an order without details. Backend state is edited under
 * synchronized(backend()).
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateAccomplishActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateComplementActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateDetailActivity;
import com.wellaria.beauty4emp.network.bean.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A phone's height: the detail screen's header leaves the 470 dp default screen no room for its lines. */
@Config(qualifiers = "w360dp-h800dp")
public class OrderHandleTest extends AppTest {

    @Test
    public void ordersPagedThenDetailWithStaffReassigned() {
        // An image on the test backend's own port, given to VIP004 only.
        String photo = "http://127.0.0.1:" + backend().getPort() + "/img/employee.png";
        for (JsonElement e : backend().state().getAsJsonArray("vips")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("VIP004")) {
                e.getAsJsonObject().addProperty("photo", photo);
            }
        }
        MainActivity main = login();
        settle();
        tap(main, "订单", 0);
        OrderActivity orders = waitForNext(main, OrderActivity.class);
        // Waits for the first page: at least 10 pending rows.
        waitUntil(() -> count(orders, "10A") >= 10);
        ListView todo = list(orders, "10A");
        // The user scrolls a screen down: the rows that leave are used again for the rows that
        // come, and only 刘洋's (VIP004) orders show his photo.
        todo.scrollListBy(todo.getHeight());
        // Runs the main looper's pending work, so the rows for the new position are laid out and
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < todo.getChildCount(); i++) {
            Order row = (Order) todo.getItemAtPosition(todo.getFirstVisiblePosition() + i);
            String image = String.valueOf(((SimpleDraweeView) todo.getChildAt(i).findViewById(R.id.iv_avatar)).getController());
            // The order number is the failure message; a row shows the photo exactly when its VIP
            // is VIP004.
            assertEquals(row.getOrderNo(), "VIP004".equals(row.getVipId()), image.contains(photo));
        }
        // The server fails the first ask for page 2; the next scroll to the end asks for it again.
        JsonArray all = backend().state().getAsJsonArray("orders");
        // Holds the backend's lock while changing the array it serves orders from.
        synchronized (backend()) {
            all.add(JsonNull.INSTANCE);
        }
        todo.setSelection(9); // the user scrolls to the last row
        String failed = orders.getString(R.string.order_message_no_orders1);
        // The failure toast starts with the no-orders text; the rest of it is not compared.
        waitUntil(() -> toast() != null && toast().startsWith(failed));
        synchronized (backend()) {
            all.remove(all.size() - 1);
        }
        // Only a scroll to the end asks for the next page, so each check scrolls again; 12 pending
        // orders is the full count once page 2 arrives.
        waitUntil(() -> {
            todo.setSelection(9);
            return count(orders, "10A") == 12;
        });
        todo.setSelection(11);
        String oldest = seeded(11).get("orderNo").getAsString();
        // Row 11 holds the oldest pending order, shown only after page 2 has loaded.
        waitUntil(() -> shown(todo).contains(oldest));

        // The newest pending order: 周航 (E002) with 小李 (E004) assisting on 精剪 and 头皮护理.
        JsonObject order = seeded(3);
        String no = order.get("orderNo").getAsString();
        // Scrolls back to the top so the newest order's row is on screen to tap.
        todo.setSelection(0);
        waitUntil(() -> tap(orders, no, 0));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals(no, text(detail, R.id.tv_no));
        waitUntil(() -> shown(detail.findViewById(R.id.elv_details)).contains("小李"));
        assertEquals("周航", text(detail, R.id.tv_officer));
        waitUntil(() -> tap(detail, "助理", 0));
        waitUntil(() -> tap(detail, "陈静", 0));
        // The second schedule is the assistant's; the test polls the backend record until its
        // employee is E003.
        JsonObject assistant = order.getAsJsonArray("schedules").get(1).getAsJsonObject();
        waitUntil(() -> "E003".equals(assistant.get("employeeIds").getAsString()));
        waitUntil(() -> shown(detail.findViewById(R.id.elv_details)).contains("陈静"));
    }

    @Test
    public void modifiedOrderIsPostedAgainUnderItsId() {
        login();
        settle();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // 林雅's order for a non-member: 洗吹造型 and one 定型喷雾.
        waitUntil(() -> tap(orders, seeded(2).get("orderNo").getAsString(), 0));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        click(detail, R.id.icon_modify);
        OrderCreateDetailActivity trolley = waitForNext(detail, OrderCreateDetailActivity.class);
        waitUntil(() -> tap(trolley, "造型产品", 0));
        waitUntil(() -> tap(trolley, "定型喷雾", R.id.icon_plus));
        waitUntil(() -> tap(trolley, "精剪", R.id.icon_plus));
        click(trolley, R.id.tv_right);
        OrderCreateComplementActivity staff = next(trolley, OrderCreateComplementActivity.class);
        click(staff, R.id.tv_right);
        OrderCreateAccomplishActivity done = waitForNext(staff, OrderCreateAccomplishActivity.class);
        assertEquals(done.getString(R.string.order_modify_accomplish_text_accomplish), text(done, R.id.tv_accomplish));

        // The backend still holds 22 orders, the same count as before the change.
        assertEquals(22, backend().state().getAsJsonArray("orders").size()); // no new order: the same one changed
        StringBuilder details = new StringBuilder();
        for (JsonElement e : seeded(2).getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            details.append(d.has("serviceItemId") ? d.get("serviceItemId").getAsString() : d.get("mdseId").getAsString())
                    .append('x').append(d.get("mdseNum").getAsString()).append('=').append(d.get("amount").getAsString()).append(' ');
        }
        // M03 went from one unit to two, and one I01 was added, in the order's own detail list.
        assertEquals("I02x1=58 M03x2=176 I01x1=128 ", details.toString());
    }

    @Test
    public void completedOrderCannotBeModifiedOrReassigned() {
        login();
        settle();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // 陈晨's completed 精剪 by 林雅, 小李 assisting.
        String no = seeded(18).get("orderNo").getAsString();
        waitUntil(() -> tap(orders, no, 0));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitUntil(() -> shown(detail.findViewById(R.id.elv_details)).contains("小李"));
        assertFalse(detail.findViewById(R.id.icon_modify).isShown());
        // tap returns false because the assistant row takes no tap.
        assertFalse(tap(detail, "助理", 0)); // the row takes no tap: no staff grid
        // No staff choice for the assistant row appears anywhere in the screen's window.
        assertFalse(shown(detail.getWindow().getDecorView()).contains("陈静"));
    }

    @Test
    public void orderWithoutDetailsOpens() {
        login();
        settle();
        JsonObject order = seeded(2); // 林雅's order for a non-member
        synchronized (backend()) {
            // Removes the detail list from the order in the backend, under the backend's lock.
            order.remove("detailList");
        }
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitUntil(() -> tap(orders, order.get("orderNo").getAsString(), 0));
        next(orders, OrderDetailActivity.class);
        settle(); // the order's staff have come
        // Opening the order showed no error toast.
        assertNull(toast());
    }

    /** The seed's orders in their order: 0-11 10A (3 is the newest), 12-13 10I, 14-16 10P, 17-21 10S. */
    private static JsonObject seeded(int i) {
        // Indexes the live backend array, so edits made by the app are seen here.
        return backend().state().getAsJsonArray("orders").get(i).getAsJsonObject();
    }

    private static ListView list(OrderActivity orders, String state) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // A fragment counts only once its view exists, since the pager can hold fragments
            // without views.
            if (state.equals(f.getArguments().getString("order_state")) && f.getView() != null) {
                return (ListView) f.getView().findViewById(R.id.lv_orders);
            }
        }
        return null;
    }

    private static int count(OrderActivity orders, String state) {
        ListView list = list(orders, state);
        // Returns -1 when the list or its adapter is missing, telling "not loaded" apart from an
        // empty list.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }
}
