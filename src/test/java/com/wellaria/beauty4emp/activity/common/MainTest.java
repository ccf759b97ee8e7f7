/*
 * One Robolectric test of the home screen. It adds a tile and an advert to the backend, logs in
 * and waits until the grid, the figures and the dialogs settle. It then checks the title, today's
 * totals, the banner pages and that every backend resource shows as a tile. Next it taps each
 * mapped tile in turn, expecting its activity to start. Last it taps the added tile, which has no
 * screen and shows a notice dialog instead.
 */
package com.wellaria.beauty4emp.activity.common;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.appointment.AppointmentActivity;
import com.wellaria.beauty4emp.activity.contact.ContactActivity;
import com.wellaria.beauty4emp.activity.in_out.InOutActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateVipActivity;
import com.wellaria.beauty4emp.activity.order.handle.OrderActivity;
import com.wellaria.beauty4emp.activity.personal_center.PersonalCenterActivity;
import com.wellaria.beauty4emp.activity.personal_data.PersonalDataActivity;
import com.wellaria.beauty4emp.activity.personal_power.PersonalPowerActivity;
import com.wellaria.beauty4emp.activity.vip_manager.VipManagerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    @Test
    public void homeShowsTheBackendsDataAndEachTileOpensItsScreen() {
        JsonObject tile = new JsonObject();
        tile.addProperty("id", "EMP_SCHEDULE");
        tile.addProperty("name", "排班");
        tile.addProperty("type", "EMP");
        // EMP_SCHEDULE has no entry in the screen table below; it is tapped last to reach the
        // notice dialog.
        backend().state().getAsJsonArray("resources").add(tile);
        JsonObject advert = new JsonObject();
        advert.addProperty("id", "AD09");
        advert.addProperty("type", "EMP_HOME");
        advert.addProperty("pic", "http://127.0.0.1/img/test-advert.jpg");
        // A second advert with its own image path lets the banner checks find both images.
        backend().state().getAsJsonArray("adverts").add(advert);

        MainActivity main = login();
        GridView grid = main.findViewById(R.id.gv_resources);
        // Settled with no dialog left: the seed's version is this build's, so no update dialog.
        waitUntil(() -> grid.getCount() == 10 && !text(main, R.id.tv_vip_count).isEmpty() && settled());
        assertEquals("丽颜美业·人民路店", text(main, R.id.navigator_title));
        // E001's paid orders of today at E001's prices, each item shared with the helper:
        // (I01 128 + I05 168 + I04 368) / 2; M02 198 + M01 158; recharge RC01; VIP001..VIP003.
        assertEquals("332.0 356.0 1000.0 3", text(main, R.id.tv_item) + " " + text(main, R.id.tv_mdse)
                + " " + text(main, R.id.tv_recharge) + " " + text(main, R.id.tv_vip_count));
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner adapter reports its 3 adverts times 2000, so 6000 positions.
        assertEquals(3 * 2000, pager.getAdapter().getCount());
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page controllers are joined into one string that the checks below search for
            // image paths.
            pages.append(((com.facebook.drawee.view.SimpleDraweeView) pager.getChildAt(i)).getController());
        }
        // Splitting on /img/ yields one more piece than there are matches, so the minus one counts
        // 3 image paths.
        assertEquals(pages.toString(), 3, pages.toString().split("/img/").length - 1);
        // indexOf above 0 requires both the existing advert image and the added one to be among
        // the pages.
        assertTrue(pages.toString(), pages.indexOf("/img/advert.png") > 0 && pages.indexOf("/img/test-advert.jpg") > 0);
        String tiles = shown(grid);
        for (JsonElement r : backend().state().getAsJsonArray("resources")) {
            // Every resource name in the backend must appear in the grid's shown text.
            assertTrue(tiles, tiles.contains(r.getAsJsonObject().get("name").getAsString()));
        }

        Object[][] screens = {{"EMP_NEW_ORDER", OrderCreateVipActivity.class}, {"EMP_ORDER_LIST", OrderActivity.class},
                {"EMP_PERSONAL_CENTER", PersonalCenterActivity.class}, {"EMP_APPOINTMENT", AppointmentActivity.class},
                {"EMP_PERSONAL_DATA", PersonalDataActivity.class}, {"EMP_CONTACTS", ContactActivity.class},
                {"EMP_IN_OUT", InOutActivity.class}, {"EMP_PERSONAL_POWER", PersonalPowerActivity.class},
                {"EMP_VIP_MANGE", VipManagerActivity.class}};
        // Each tile must start its mapped activity; next() asserts the class and builds it.
        for (Object[] s : screens) {
            tapTile(main, (String) s[0]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) s[1];
            next(main, screen);
            // The opened screen's calls must finish before the next tap, so their dialogs don't
            // carry into the next check.
            waitUntil(AppTest::settled);
        }

        tapTile(main, "EMP_SCHEDULE");
        // The tile without a screen shows this notice in a dialog.
        assertTrue(shown(dialog()).contains("本功能近期更新，敬请关注更新提示!"));
        // No activity is started for it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
