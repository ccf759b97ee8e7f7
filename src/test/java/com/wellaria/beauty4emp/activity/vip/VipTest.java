/*
 * Tests the VIP detail screen. One test reaches it through the new-order search by card number and
 * checks every profile field, the last visit and the tag grid, then checks that the right button
 * starts order creation for that VIP. The other test opens the screen directly: once for a VIP
 * whose visit history has been emptied, and once for an id the backend does not know.
 */
package com.wellaria.beauty4emp.activity.vip;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateOfficerActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateVipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipTest extends AppTest {

    @Test
    public void detailShowsProfileLastVisitLabelsAndRelationNameThenOrders() {
        MainActivity main = login();
        tapTile(main, "EMP_NEW_ORDER");
        OrderCreateVipActivity find = next(main, OrderCreateVipActivity.class);
        // Searches by card number; the info container becomes visible only once a match has come
        // back.
        setText(find, R.id.input_query, "V0001");
        click(find, R.id.btn_query);
        waitUntil(() -> find.findViewById(R.id.sv_info_container).getVisibility() == View.VISIBLE);
        click(find, R.id.layout_vip);
        VipActivity vip = next(find, VipActivity.class);

        // Name, last visit and tags arrive separately, so the test waits for all three before
        // asserting anything.
        waitUntil(() -> text(vip, R.id.tv_name).equals("王姐") && !text(vip, R.id.tv_serv_emp).isEmpty()
                && ((GridView) vip.findViewById(R.id.gv_tags)).getAdapter().getCount() == 3);
        assertEquals("女", text(vip, R.id.icon_sex));
        assertEquals("V3", text(vip, R.id.icon_level));
        assertTrue(vip.findViewById(R.id.icon_star).isShown());
        assertEquals("1000", text(vip, R.id.tv_balance));
        assertEquals("560", text(vip, R.id.tv_points));
        assertEquals("V0001", text(vip, R.id.tv_card));
        assertEquals("金卡会员", text(vip, R.id.tv_type));
        assertEquals("1990-05-12", text(vip, R.id.tv_birthday));
        assertEquals("偏好自然卷，染发前需做过敏测试。", text(vip, R.id.tv_remark));
        assertEquals("丽颜美业·人民路店", text(vip, R.id.tv_serv_shop));
        assertEquals("林雅", text(vip, R.id.tv_serv_emp));
        assertEquals("精剪、头皮护理", text(vip, R.id.tv_serv_item));
        // The last visit was seeded three days back; only its date prefix is compared, because a
        // time follows it.
        assertTrue(text(vip, R.id.tv_serv_time).startsWith(java.time.LocalDate.now().minusDays(3).toString()));
        // Each tag cell shows its group, its tag and a count, one per line.
        assertEquals("消费偏好\n注重护理\n5\n适合人群\n职场\n2\n风格\n清新\n1\n", shown(vip.findViewById(R.id.gv_tags)));

        click(vip, R.id.tv_right);
        // The screen only starts the intent and does not wait for it, so the test inspects the
        // started intent rather than a live activity.
        Intent order = shadowOf(vip).getNextStartedActivity();
        assertEquals(OrderCreateOfficerActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("VIP001", order.getStringExtra("vip_id"));
        assertEquals("EMP", order.getStringExtra("source"));
    }

    @Test
    public void vipOfAnotherEmployeeWithoutVisitsShowsItsOwnNameAndNoVisitAndAnUnknownOneTheMessage() {
        login();
        for (JsonElement v : backend().state().getAsJsonArray("vips")) {
            // Emptying VIP004's dynamics leaves it with no visit, so the three last-visit fields
            // must stay blank.
            if (v.getAsJsonObject().get("id").getAsString().equals("VIP004")) v.getAsJsonObject().add("dynamics", new JsonArray());
        }
        VipActivity vip = open("VIP004");
        waitUntil(() -> text(vip, R.id.tv_name).equals("刘洋") && text(vip, R.id.tv_balance).equals("2300"));
        assertEquals("男", text(vip, R.id.icon_sex));
        assertFalse(vip.findViewById(R.id.icon_star).isShown());
        assertEquals("", text(vip, R.id.tv_serv_emp) + text(vip, R.id.tv_serv_item) + text(vip, R.id.tv_serv_time));

        VipActivity unknown = open("VIP999");
        // An unknown id produces a toast and leaves the profile fields unfilled.
        waitUntil(() -> "会员不存在".equals(toast()));
        assertEquals("", text(unknown, R.id.tv_name));
    }

    private static VipActivity open(String vipId) {
        Intent intent = new Intent().putExtra("vip_id", vipId);
        // setup runs the activity through create, start and resume, so its loading starts at once
        // without any navigation.
        return Robolectric.buildActivity(VipActivity.class, intent).setup().get();
    }
}
