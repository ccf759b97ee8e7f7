/*
 * Shows VIP analysis counts in three sections. onCreate inflates the layout, binds the three
 * section layouts, sets the title and sends one analysis request through mApiClient. On success
 * each section is emptied and refilled with one inflated row per entry of its result list. On
 * failure the message is shown and the sections keep whatever rows they had.
 */
package com.wellaria.beauty4emp.activity.vip_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.AnalyseLoyalty;
import com.wellaria.beauty4emp.network.bean.AnalyseRfm;
import com.wellaria.beauty4emp.network.bean.AnalyseSex;
import com.wellaria.beauty4emp.network.bean.request.VipAnalyseGetRequest;
import com.wellaria.beauty4emp.network.bean.result.VipAnalyseGetResult;

/**
 * Analysis of the employee's VIPs: the sex, loyalty and RFM distributions, each shown as rows of
 * a name and its count.
 */
public class VipManagerActivity extends TntNavigatorActivity {

    @BindView(R.id.layout_sex)
    LinearLayout mLayoutSex;
    @BindView(R.id.layout_loyalty)
    LinearLayout mLayoutLoyalty;
    @BindView(R.id.layout_rfm)
    LinearLayout mLayoutRfm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_manager);
        // Binding must follow setContentView, which puts the section layouts in place, and must
        // precede the request, whose callback writes into them.
        ButterKnife.bind(this);

        setTitle(R.string.vip_manager_title);

        // Sent on each creation, so a recreated activity asks again.
        vipAnalyseGet();
    }

    private void vipAnalyseGet() {
        VipAnalyseGetRequest request = new VipAnalyseGetRequest();
        mApiClient.vipAnalyseGet(request, this, new ResponseListener<VipAnalyseGetResult>() {
            @Override
            public void onSuccess(String message, VipAnalyseGetResult result) {
                // A null list leaves its section without rows.
                mLayoutSex.removeAllViews();
                if (result.getSexList() != null) {
                    // Example: a sex list holding one entry named A with count 3 and one named B
                    // with count 5 gives two rows in mLayoutSex, in list order.
                    for (AnalyseSex sex : result.getSexList()) {
                        addRow(mLayoutSex, sex.getName(), sex.getCount());
                    }
                }
                // Each section is emptied before it is refilled, so a later success replaces its
                // rows instead of appending to them.
                mLayoutLoyalty.removeAllViews();
                if (result.getLoyaltyList() != null) {
                    for (AnalyseLoyalty loyalty : result.getLoyaltyList()) {
                        addRow(mLayoutLoyalty, loyalty.getName(), loyalty.getCount());
                    }
                }
                mLayoutRfm.removeAllViews();
                if (result.getRfmList() != null) {
                    for (AnalyseRfm rfm : result.getRfmList()) {
                        addRow(mLayoutRfm, rfm.getName(), rfm.getCount());
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // Nothing is retried and no section is cleared.
                showMessage(message);
            }
        });
    }

    /**
     * Inflates one list_item_analyse row into the section.
     */
    private void addRow(LinearLayout layout, String name, int count) {
        // The row is inflated with the section as parent but not attached, so it gets that
        // LinearLayout's layout params; addView then attaches it once.
        View row = getLayoutInflater().inflate(R.layout.list_item_analyse, layout, false);
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_count)).setText(String.format("%d", count));
        layout.addView(row);
    }
}
