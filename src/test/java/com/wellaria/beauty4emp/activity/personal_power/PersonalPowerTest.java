/*
 * Tests the personal power screen. It seeds one employee's recharges with empty orders and
 * evaluations, then waits for the WebView to load its generated HTML. The test then parses the
 * chart option JSON that follows the last setOption( call and checks the radar's legend, its five
 * indicators with their maxima, and the employee's and store's values.
 */
package com.wellaria.beauty4emp.activity.personal_power;

import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.StringReader;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalPowerTest extends AppTest {

    @Test
    public void radarPageCarriesTheBackendsIndicatorsAndValues() {
        // Only recharges earn in the 30 days up to yesterday: E001 3000 yesterday; today's 1000 lies outside.
        backend().state().add("orders", new JsonArray());
        // With no orders or evaluations, four of the five axes stay at zero and only the recharge
        // axis carries a value.
        backend().state().add("evaluations", new JsonArray());
        JsonArray recharges = new JsonArray();
        recharges.add(recharge(LocalDate.now().minusDays(1), 3000));
        recharges.add(recharge(LocalDate.now(), 1000));
        backend().state().add("recharges", recharges);
        MainActivity main = login();
        tapTile(main, "EMP_PERSONAL_POWER");
        PersonalPowerActivity power = next(main, PersonalPowerActivity.class);

        ShadowWebView web = shadowOf((WebView) power.findViewById(R.id.wv_personal_power));
        // The page is loaded with loadDataWithBaseURL once its data is ready, so the test polls
        // until a load has happened.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // Both template placeholders must have been replaced in the loaded page.
        assertFalse(html.contains("{js}") || html.contains("{option}"));
        assertTrue("echarts library inlined", html.length() > 100000 && html.contains("echarts"));
        // Skips the ten characters of "setOption(". The lenient reader accepts the script's object
        // literal, and parsing stops after the first value, so the script text after it is not
        // read.
        JsonReader reader = new JsonReader(new StringReader(html.substring(html.lastIndexOf("setOption(") + 10)));
        reader.setLenient(true);
        JsonObject option = new JsonParser().parse(reader).getAsJsonObject();

        assertEquals("[\"我的能力\",\"门店平均\"]", option.getAsJsonObject("legend").get("data").toString());
        // An axis with nothing earned gets a maximum of 1, while the recharge axis gets E001's
        // 3000. The replace call removes the ".0" that floating values print with.
        assertEquals("[{\"text\":\"项目业绩\",\"max\":1},{\"text\":\"商品业绩\",\"max\":1},{\"text\":\"充值业绩\",\"max\":3000},"
                        + "{\"text\":\"服务单数\",\"max\":1},{\"text\":\"好评数\",\"max\":1}]",
                option.getAsJsonArray("polar").get(0).getAsJsonObject().get("indicator").toString().replace(".0", ""));
        JsonArray data = option.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data");
        assertEquals("radar", option.getAsJsonArray("series").get(0).getAsJsonObject().get("type").getAsString());
        // The store average on the recharge axis is 750, a quarter of E001's 3000.
        assertEquals("[{\"name\":\"我的能力\",\"value\":[0,0,3000,0,0]},{\"name\":\"门店平均\",\"value\":[0,0,750,0,0]}]",
                data.toString().replace(".0", ""));
    }

    private static JsonObject recharge(LocalDate day, int amount) {
        JsonObject r = new JsonObject();
        r.addProperty("employeeId", "E001");
        r.addProperty("vipId", "VIP001");
        r.addProperty("categoryId", "RCG1");
        r.addProperty("categoryName", "储值充值");
        r.addProperty("amount", amount);
        r.addProperty("creTime", day + " 10:00:00");
        return r;
    }
}
