/*
 * Checks the contacts list of VIPs tied to the logged-in employee. The list is reached from the
 * home tile and from the order-creation search screen. Each row shows a name, a card number and a
 * card level on separate lines. Tapping a row opens the VIP screen with that VIP's id; that screen
 * then loads the balance and name from the backend.
 */
package com.wellaria.beauty4emp.activity.contact;

import android.widget.ListView;

import com.google.gson.JsonElement;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateVipActivity;
import com.wellaria.beauty4emp.activity.vip.VipActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ContactTest extends AppTest {

    @Test
    public void homeTileListsTheEmployeesVipsAndARowOpensTheVip() {
        // Without the employee's own name for a VIP, the row shows the VIP's name.
        for (JsonElement r : backend().state().getAsJsonArray("employeeVips")) {
            // Blanks the name of record EV03 in the backend state before login, so the list loads
            // the edited record.
            if (r.getAsJsonObject().get("id").getAsString().equals("EV03")) r.getAsJsonObject().addProperty("name", "");
        }
        MainActivity main = login();
        tapTile(main, "EMP_CONTACTS");
        ContactActivity contacts = next(main, ContactActivity.class);
        ListView list = contacts.findViewById(R.id.lv_contacts);
        // Rows arrive asynchronously; three entries are expected from the backend's data.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        // shown() joins each visible text with a newline, so three rows of three lines make nine
        // lines; the third row shows the VIP's own name because EV03's name was blanked.
        assertEquals("王姐\nV0001\n金卡\n敏敏\nV0002\n银卡\n陈晨\nV0003\n普通\n", shown(list));

        // Position 1 is the second row, whose VIP is VIP002.
        list.performItemClick(list.getChildAt(1), 1, 1);
        VipActivity vip = next(contacts, VipActivity.class);
        assertEquals("VIP002", vip.getIntent().getStringExtra("vip_id"));
        // The VIP screen fills its fields from a backend call, so the test waits for both the
        // balance and the name.
        waitUntil(() -> text(vip, R.id.tv_balance).equals("50") && text(vip, R.id.tv_name).equals("敏敏"));
    }

    @Test
    public void orderCreationsContactsButtonOpensTheList() {
        MainActivity main = login();
        tapTile(main, "EMP_NEW_ORDER");
        OrderCreateVipActivity find = next(main, OrderCreateVipActivity.class);
        // btn_contacts on the order search screen opens the same list.
        click(find, R.id.btn_contacts);
        ContactActivity contacts = next(find, ContactActivity.class);
        waitUntil(() -> ((ListView) contacts.findViewById(R.id.lv_contacts)).getAdapter().getCount() == 3);
    }
}
