/*
 * Tests the stock issue screen, which pages between a materials fragment and a merchandise
 * fragment. Their list rows carry buttons that add to a trolley; tv_total counts the units added
 * and tv_right sends them. Stock is set up and checked by editing and reading the backend's
 * "storeInfos" records by id. open() logs in, waits for the base data the screen needs and for
 * both fragments. tap() and row() find a shown row by its tv_name text, so the named row must be
 * on screen.
 */
package com.wellaria.beauty4emp.activity.in_out;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.data.DataModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InOutTest extends AppTest {

    @Test
    public void materialsAndMerchandiseSentLowerTheStock() {
        InOutActivity inOut = open();
        // Two taps here plus three on the merchandise page make the total of 5 checked below.
        tap(material(inOut), "染膏", R.id.icon_func, 2);
        // Switches to the merchandise page so that its list rows are laid out and can be found.
        inOut.mViewPager.setCurrentItem(1);
        tap(mdse(inOut), "修护洗发水", R.id.icon_plus, 3);
        assertEquals("5", text(inOut, R.id.tv_total));

        click(inOut, R.id.tv_right);
        // The send is asynchronous; the success toast marks the backend as updated.
        waitUntil(() -> "操作成功".equals(toast()));
        assertEquals(17, stock("ST01"));
        assertEquals(28, stock("ST04"));
        // A successful send empties the trolley, so the count returns to 0.
        assertEquals("0", text(inOut, R.id.tv_total));
    }

    @Test
    public void emptyTrolleyIsNotSentAndClearsWithoutFailing() {
        InOutActivity inOut = open();
        click(inOut, R.id.tv_right);
        // An empty trolley is refused at once with a toast, before any request, so no wait is
        // needed.
        assertEquals(inOut.getString(R.string.inout_msg_commit), toast());

        click(inOut, R.id.icon_trolley);
        // The trolley panel is shown asynchronously, and its clear icon exists only once it is.
        waitUntil(() -> inOut.findViewById(R.id.icon_clear) != null);
        click(inOut, R.id.icon_clear);
        // tv_clear confirms the clear; with nothing in the trolley it must still leave the total
        // at 0.
        click(inOut, R.id.tv_clear);
        assertEquals("0", text(inOut, R.id.tv_total));
    }

    @Test
    public void moreThanTheStockIsRefused() {
        // Leaves one unit of ST05, so sending two is refused by the backend.
        setStock("ST05", 1);
        InOutActivity inOut = open();
        tap(material(inOut), "双氧乳", R.id.icon_func, 2);

        click(inOut, R.id.tv_right);
        waitUntil(() -> "双氧乳库存不足，现有1".equals(toast()));
        // The refused send leaves the backend stock and the trolley count as they were.
        assertEquals(1, stock("ST05"));
        assertEquals("2", text(inOut, R.id.tv_total));
    }

    /** Logs in and taps the home screen's EMP_IN_OUT tile once the base data is in. */
    private static InOutActivity open() {
        MainActivity main = login();
        DataModel dm = DataModel.getInstance();
        // The screen builds its pages from categories, materials and merchandise, so the tile is
        // tapped only once all three are loaded.
        waitUntil(() -> dm.getAllBusinessCategories() != null
                && dm.getAllMaterials() != null && dm.getAllMdses() != null);
        tapTile(main, "EMP_IN_OUT");
        InOutActivity inOut = next(main, InOutActivity.class);
        // Both pages' fragments must be attached before their lists are used.
        waitUntil(() -> inOut.getSupportFragmentManager().getFragments().size() == 2);
        return inOut;
    }

    private static ListView material(InOutActivity inOut) {
        // Reads the fragment's list field directly to reach the rows.
        return ((IOMaterialFragment) fragment(inOut, IOMaterialFragment.class)).mLvChild;
    }

    private static ListView mdse(InOutActivity inOut) {
        return ((IOMdseFragment) fragment(inOut, IOMdseFragment.class)).mLvChild;
    }

    private static Fragment fragment(InOutActivity inOut, Class<?> type) {
        for (Fragment f : inOut.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        // Fails the test when no attached fragment has the asked type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a button of the shown row named name, times times. */
    private static void tap(ListView list, String name, int button, int times) {
        // Looks the row up again before each tap, because the list can be redrawn after a tap and
        // an earlier row view may no longer show the named item.
        for (int n = 0; n < times; n++) {
            waitUntil(() -> row(list, name) != null);
            row(list, name).findViewById(button).performClick();
        }
        // Waits after the last tap until the row is shown again, so the following steps see the
        // redrawn list.
        waitUntil(() -> row(list, name) != null);
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the String with the CharSequence the TextView holds.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) return row;
        }
        // Null when no visible row has the name, for example while the list is still loading.
        return null;
    }

    private static JsonObject record(String id) {
        for (JsonElement e : backend().state().getAsJsonArray("storeInfos")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + id);
    }

    private static int stock(String id) {
        // Stock is the record's "num" field, read from the live backend state.
        return record(id).get("num").getAsInt();
    }

    private static void setStock(String id, int num) {
        // Changes the backend record in place; the app sees the change on its next request.
        record(id).addProperty("num", num);
    }
}
