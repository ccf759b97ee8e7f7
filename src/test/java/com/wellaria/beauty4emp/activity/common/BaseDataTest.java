/*
 * Robolectric tests of the base-data cache in DataModel, where each table is kept as JSON text
 * together with a stamp. One test clears every stamp and logs in. It then changes one table in the
 * backend and another only in the cache, and checks that only the first is fetched again. The
 * other test opens the stock screen with the category table removed. Both put back the cached
 * tables they altered in finally blocks.
 */
package com.wellaria.beauty4emp.activity.common;


import com.google.gson.Gson;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.in_out.InOutActivity;
import com.wellaria.beauty4emp.activity.order.handle.OrderActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.bean.Mdse;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BaseDataTest extends AppTest {
    /**
     * Names of the cached tables; each one's stamp is stored under the name plus Date.
     */
    private static final String[] TABLES = {"codeInfo", "businessCategory", "item", "mdse", "material",
            "businessRole", "employeeRole", "employeeInfo", "employeeItem", "cardInfo", "cardApply", "payWay",
            "labelKind", "labelInfo"};

    @Test
    public void theTablesWhoseStampsChangedAreFetchedAndNoOthers() {
        DataModel data = DataModel.getInstance();
        for (String table : TABLES) {
            // A null stamp makes every table count as changed, so login fetches all of them.
            data.saveBaseDataDate(null, table + "Date");
        }
        login();
        waitUntil(AppTest::settled);
        // The server's "id" fields read back as ids; a code is found by its kind and value.
        assertEquals("I01", data.getAllItems().get(0).getThisId());
        assertEquals("E001", data.getAllEmployees().get(0).getThisId());
        assertEquals("已完成", data.getCodeName("ORDER_STATE", "10S"));
        assertEquals("已到店", data.getCodeName("APPOINTMENT_STATE", "10S"));

        // The tables are saved as JSON before anything changes, so the finally block can restore
        // them.
        String items = table(data.getAllItems());
        List<Mdse> mdses = data.getAllMdses();
        String mdse = table(mdses);
        backend().state().getAsJsonArray("items").get(0).getAsJsonObject().addProperty("name", "精剪造型");
        // Changed only in the cache: if the mdse table were fetched again, this name would be
        // overwritten and the check below would fail.
        mdses.get(0).setName("只在缓存里改过");
        data.saveBaseDataStr(table(mdses), "mdse");
        try {
            // Building the order screen is expected to check the stamps again, which the wait
            // below observes through the renamed item.
            Robolectric.buildActivity(OrderActivity.class).setup();
            waitUntil(() -> "精剪造型".equals(data.getAllItems().get(0).getName()) && settled());
            // The mdse table's stamp did not change: its cached rows are not fetched again.
            assertEquals("只在缓存里改过", data.getAllMdses().get(0).getName());
        } finally {
            // Later tests start from the seed's tables.
            data.saveBaseDataStr(items, "item");
            // Clearing the item stamp makes any later stamp check reload the item table from the
            // backend.
            data.saveBaseDataDate(null, "itemDate");
            data.saveBaseDataStr(mdse, "mdse");
        }
    }

    @Test
    public void stockScreenOpensWhileNoCategoriesAreStored() {
        MainActivity main = login();
        waitUntil(AppTest::settled);
        DataModel data = DataModel.getInstance();
        String categories = table(data.getAllBusinessCategories());
        // With null stored for categories, the stock screen must cope with no category rows.
        data.saveBaseDataStr(null, DataModel.KEY_BUSINESS_CATEGORY);
        try {
            tapTile(main, "EMP_IN_OUT");
            InOutActivity inOut = next(main, InOutActivity.class);
            // Both fragments built and no dialog showing means the screen finished loading without
            // categories.
            waitUntil(() -> inOut.getSupportFragmentManager().getFragments().size() == 2 && settled());
            assertEquals("0", text(inOut, R.id.tv_total));
        } finally {
            data.saveBaseDataStr(categories, DataModel.KEY_BUSINESS_CATEGORY);
        }
    }

    private static String table(List<?> rows) {
        // Wraps the rows in an object with a list field, the shape these tests hand to
        // saveBaseDataStr.
        return new Gson().toJson(Collections.singletonMap("list", rows));
    }
}
