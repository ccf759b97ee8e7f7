/*
 * Hosts a fixed tab strip with one order list page per order state. mTabs and mOrderStates are
 * parallel arrays: index i pairs a tab label with a state code. initViews builds one
 * OrdersFragment per pair, passing both as arguments, then hands the fragments and labels to a
 * pager adapter linked to the tab layout.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.view.TabsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends TntNavigatorActivity{
    private final int[] mTabs = new int[] {
            R.string.order_tab_todo,
            R.string.order_tab_topay,
            R.string.order_tab_toevaluate,
            R.string.order_tab_done
    };
    /**
     * The loop below walks this array and reads mTabs at the same index, so it must not be longer
     * than mTabs. For example, index 1 pairs "10I" with order_tab_topay.
     */
    private final String[] mOrderStates = new String[] {
            "10A",
            "10I",
            "10P",
            "10S"
    };

    TabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(OrderActivity.this);

        initViews();
    }

    private void initViews() {
        setTitle(R.string.order_title);

        for (int tab : mTabs)
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(tab)));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        List<Fragment> fragments = new ArrayList<Fragment>(mTabs.length);
        for (int i = 0; i<mOrderStates.length; i++) {
            OrdersFragment fragment = new OrdersFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_state", mOrderStates[i]);
            bundle.putSerializable("order_state_str", getString(mTabs[i]));
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
        TabsAdapter adapter = new TabsAdapter(this, getSupportFragmentManager(), fragments, mTabs);
        mViewPager.setAdapter(adapter);

        // After this call, swiping the pager moves the tab indicator and tapping a tab turns the
        // pager. The tabs are also rebuilt from the adapter here.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
