/*
 * Tests the personal data screen, opened from the home tile. Recharges and appointments are seeded
 * into the backend state, then the test steps the date bar through the day, week, month and year
 * periods and their previous and next arrows. At each step, figures sums the seeded amounts whose
 * day falls in the period and waits for the screen to show that sum. Rows are found by type
 * through rowOf and opened through openRow. The breakdown screen is then checked against the row
 * it was opened from.
 */
package com.wellaria.beauty4emp.activity.personal_data;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.network.bean.Performance;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.WeekFields;
import java.util.Locale;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PersonalDataTest extends AppTest {
    /**
     * The expected figures are computed from the current date on every run, so the days in DAYS
     * move with it.
     */
    private static final LocalDate T = LocalDate.now();
    /** Recharges (and appointments) of E001 on these days, amounts 1, 2, 4 ... 128. */
    private static final LocalDate[] DAYS = {T, T.minusDays(1), T.plusDays(1), T.minusDays(8), T.plusDays(8),
            T.minusDays(40), T.plusDays(40), T.minusYears(1)};

    @Test
    public void figuresOfEachPeriodFollowTheDateBarAndARowBreaksDown() {
        JsonArray recharges = new JsonArray(), appointments = new JsonArray();
        for (int i = 0; i < DAYS.length; i++) {
            // Each day gets a distinct power of two: 1, 2, 4 and so on. So every set of days in a
            // period adds up to its own total, and a wrongly included or missing day always shows
            // in the sum.
            recharges.add(row("RCG1", "储值充值", DAYS[i], 1 << i));
            JsonObject a = new JsonObject();
            a.addProperty("employeeId", "E001");
            a.addProperty("appointmentTime", DAYS[i] + " 10:00:00");
            appointments.add(a);
        }
        // This second category lies only on yesterday, the one day whose breakdown is checked
        // below. figures adds its 256 on its own because it is not in DAYS.
        recharges.add(row("RCG2", "开卡充值", T.minusDays(1), 256));
        // The rows must be in the backend state before login, so that the first load of the screen
        // already sees them.
        backend().state().add("recharges", recharges);
        backend().state().add("appointments", appointments);
        MainActivity main = login();
        tapTile(main, "EMP_PERSONAL_DATA");
        PersonalDataActivity pd = next(main, PersonalDataActivity.class);

        figures(pd, T.toString(), d -> d.equals(T));
        // The order count is checked only here, on the default day view, and not recomputed by
        // figures.
        assertEquals("6", text(pd, R.id.tv_order));
        click(pd, R.id.icon_pre);
        figures(pd, T.minusDays(1).toString(), d -> d.equals(T.minusDays(1)));

        click(pd, R.id.rb_week);
        // The week starts on the first day of the default locale's week. So T.minusDays(1) or
        // T.plusDays(1) can fall outside it, and the predicate, not a fixed list, decides which
        // days count.
        LocalDate w = T.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1);
        figures(pd, w.toString(), d -> !d.isBefore(w) && d.isBefore(w.plusDays(7)));
        click(pd, R.id.icon_pre);
        figures(pd, w.minusDays(7).toString(), d -> !d.isBefore(w.minusDays(7)) && d.isBefore(w));

        click(pd, R.id.rb_month);
        // The month view is only checked for the current month; no arrow step is made from it.
        figures(pd, YearMonth.from(T).toString(), d -> YearMonth.from(d).equals(YearMonth.from(T)));

        click(pd, R.id.rb_year);
        // Going back a year takes in T.minusYears(1) (amount 128). Early in the year it can also
        // take in T.minusDays(40), T.minusDays(8) or T.minusDays(1), which the predicate handles.
        figures(pd, "" + T.getYear(), d -> d.getYear() == T.getYear());
        click(pd, R.id.icon_pre);
        figures(pd, "" + (T.getYear() - 1), d -> d.getYear() == T.getYear() - 1);
        // Stepping forward again must restore the current year's figures exactly.
        click(pd, R.id.icon_next);
        figures(pd, "" + T.getYear(), d -> d.getYear() == T.getYear());

        // Switching back to the day period lands on today again, whatever period was shown before.
        click(pd, R.id.rb_day);
        figures(pd, T.toString(), d -> d.equals(T));
        click(pd, R.id.icon_pre);
        figures(pd, T.minusDays(1).toString(), d -> d.equals(T.minusDays(1)));
        // The breakdown is of the day the bar shows, not of today.
        PDCountActivity count = openRow(pd, "RECHARGE");
        assertEquals("充值业绩", text(count, R.id.navigator_title));
        assertEquals(T.minusDays(1).toString(), text(count, R.id.tv_date));
        // For yesterday the total is 2 (the second entry in DAYS) plus 256 from the second
        // category, which gives 258.0. The total is polled because the breakdown loads after the
        // screen opens.
        waitUntil(() -> text(count, R.id.tv_total_performance).equals("258.0"));
        // Each line is category, amount and commission at 2%: 2.0 gives 0.04 and 256.0 gives 5.12.
        // The two add up to the 5.16 checked next.
        assertEquals("储值充值\n2.0\n0.04\n开卡充值\n256.0\n5.12\n", shown(count.findViewById(R.id.lv_employee_count)));
        assertEquals("5.16", text(count, R.id.tv_total_commision));
        assertEquals("我的订单数：1，门店订单数：1", text(count, R.id.tv_ranking));

        click(pd, R.id.rb_custom);
        // A custom range starts with no date on the bar. Stepping is disabled because there is no
        // fixed period length to step by.
        assertEquals("", text(pd, R.id.tv_date));
        assertFalse(pd.findViewById(R.id.icon_pre).isEnabled());
    }

    @Test
    public void itemAndMdseRowsBreakDownByRoleAndCategoryToTheRowsFigure() {
        MainActivity main = login();
        tapTile(main, "EMP_PERSONAL_DATA");
        PersonalDataActivity pd = next(main, PersonalDataActivity.class);
        String[][] cases = {{"ITEM", "项目业绩", "按服务角色统计", "主理发型师"}, {"MDSE", "商品业绩", "按商品分类统计", "洗护产品"}};
        // Waits for the three performance rows to load before any row is looked up by type.
        waitUntil(() -> ((ListView) pd.findViewById(R.id.lv_performance)).getAdapter().getCount() == 3);
        for (String[] c : cases) {
            ListView lv = pd.findViewById(R.id.lv_performance);
            // The row's Performance is read before it is opened, so the breakdown totals can be
            // compared with the figures the list showed.
            Performance p = (Performance) lv.getAdapter().getItem(rowOf(pd, c[0]));
            PDCountActivity count = openRow(pd, c[0]);
            // The total is formatted like the screen, with one decimal and the default locale.
            // Polling is needed because the breakdown loads asynchronously.
            waitUntil(() -> text(count, R.id.tv_total_performance).equals(String.format("%.1f", p.getPerformance())));
            assertEquals(c[1], text(count, R.id.navigator_title));
            assertEquals(c[2], text(count, R.id.tv_desc));
            assertEquals(String.format("%.2f", p.getCommision()), text(count, R.id.tv_total_commision));
            // The breakdown's first entry must be the role or category given in c[3], followed by
            // its figures on later lines.
            assertTrue(shown(count.findViewById(R.id.lv_employee_count)).startsWith(c[3] + "\n"));
        }
    }

    /**
     * Builds one recharge of E001 for VIP001 at 10:00 on the given day, in the field names the
     * backend state uses.
     */
    private static JsonObject row(String categoryId, String categoryName, LocalDate day, int amount) {
        JsonObject r = new JsonObject();
        r.addProperty("employeeId", "E001");
        r.addProperty("vipId", "VIP001");
        r.addProperty("categoryId", categoryId);
        r.addProperty("categoryName", categoryName);
        r.addProperty("amount", amount);
        r.addProperty("creTime", day + " 10:00:00");
        return r;
    }

    /** The bar shows the date, the RECHARGE row, the total commission and the appointments of the period. */
    private static void figures(PersonalDataActivity pd, String bar, Predicate<LocalDate> in) {
        // The 256 of the second category lies on yesterday only, so it counts just when the period
        // contains yesterday.
        int sum = in.test(T.minusDays(1)) ? 256 : 0, appoints = 0;
        for (int i = 0; i < DAYS.length; i++) {
            if (in.test(DAYS[i])) {
                sum += 1 << i;
                appoints++;
            }
        }
        // Commission is 2% of the sum. For a day view of today the sum is 1, so the row must read
        // 1.0 and 0.02.
        String recharge = String.format("充值业绩\n%.1f\n%.2f\n", (float) sum, sum * 0.02f);
        ListView lv = pd.findViewById(R.id.lv_performance);
        String appointCount = "" + appoints;
        // The date bar, the recharge row and the appointment count are all required together, so a
        // reply from the previous period cannot satisfy the wait early.
        waitUntil(() -> text(pd, R.id.tv_date).equals(bar) && shown(lv).contains(recharge)
                && text(pd, R.id.tv_appoint).equals(appointCount));
        // Every reply of the period is in: none still on its way can land after the next period's.
        settle();
        // The total commission label must equal the sum of every row's commission, not only the
        // recharge row's.
        float total = 0;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            total += ((Performance) lv.getAdapter().getItem(i)).getCommision();
        }
        // The item row stays first whatever period is shown.
        assertTrue(shown(lv).startsWith("项目业绩\n"));
        assertEquals(String.format("%.2f", total), text(pd, R.id.tv_total_commision));
    }

    /**
     * Returns the list position of the first row whose type matches. It fails the test if there is
     * none.
     */
    private static int rowOf(PersonalDataActivity pd, String type) {
        ListAdapter a = ((ListView) pd.findViewById(R.id.lv_performance)).getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (((Performance) a.getItem(i)).getType().equals(type)) {
                return i;
            }
        }
        throw new AssertionError("no row " + type);
    }

    private static PDCountActivity openRow(PersonalDataActivity pd, String type) {
        ListView lv = pd.findViewById(R.id.lv_performance);
        int i = rowOf(pd, type);
        // Uses the child view at the row's position, which matches the row only while the list is
        // not scrolled. The click is expected to start PDCountActivity, which next then builds.
        lv.performItemClick(lv.getChildAt(i), i, i);
        return next(pd, PDCountActivity.class);
    }
}
