/*
 * Tests the VIP analysis screen opened from the home tile. After the sex layout has children, it
 * checks the counts in three distributions of the logged-in employee's VIPs: by sex, by loyalty
 * and by RFM class.
 */
package com.wellaria.beauty4emp.activity.vip_manager;

import android.widget.LinearLayout;

import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VipManagerTest extends AppTest {

    @Test
    public void homeTileShowsTheThreeDistributionsOfTheEmployeesVips() {
        // E001's VIPs: VIP001 (F, 3 paid orders, 1326 spent, lately), VIP002 (F, 1, 58), VIP003 (M, 1, 128).
        MainActivity main = login();
        tapTile(main, "EMP_VIP_MANGE");
        VipManagerActivity analysis = next(main, VipManagerActivity.class);
        LinearLayout sex = analysis.findViewById(R.id.layout_sex);
        // The layouts fill only after the data arrives; the sex layout having children is taken as
        // the sign they are ready.
        waitUntil(() -> sex.getChildCount() > 0);
        assertEquals("男\n1\n女\n2\n", shown(sex));
        // VIP001's 3 paid orders put it in the 2-4 band, while the two with a single order fall in
        // the 0-1 band.
        assertEquals("新客（到店0-1次）\n2\n熟客（到店2-4次）\n1\n忠实顾客（到店5次以上）\n0\n",
                shown(analysis.findViewById(R.id.layout_loyalty)));
        assertEquals("重要价值客户\n1\n重要保持客户\n0\n一般发展客户\n2\n一般挽留客户\n0\n",
                shown(analysis.findViewById(R.id.layout_rfm)));
    }
}
