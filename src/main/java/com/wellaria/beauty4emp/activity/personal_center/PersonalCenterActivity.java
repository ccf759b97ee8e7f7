/*
 * Shows the profile header of the employee held by the data model, above four tabbed fragments,
 * and keeps the avatar and name current. onCreate registers with EventBus and then inflates and
 * binds the views. initViews fills the header and builds the tabs, and onDestroy unregisters. When
 * an EventEmployeeInfosChanged event is posted, the avatar and name are reloaded on the main
 * thread; the other header fields are set only once.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.modify.ModifyInfosActivity;
import com.wellaria.beauty4emp.activity.prefrence.PrefrencesActivity;
import com.wellaria.beauty4emp.event.EventEmployeeInfosChanged;
import com.wellaria.beauty4emp.view.TabsAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lanbezo.view.TntIconText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends TntNavigatorActivity {

    /**
     * Both arrays are indexed by tab position and must follow the fragment order built in
     * initViews.
     */
    private final int[] mTabTexts = new int[] {
            R.string.personal_center_tab_evaluates,
            R.string.personal_center_tab_works,
            R.string.personal_center_tab_items,
            R.string.personal_center_tab_imgs
    };
    private final int[] mTabIcons = new int[] {
            R.string.iconfont_evaluates,
            R.string.iconfont_works,
            R.string.iconfont_items,
            R.string.iconfont_imgs
    };

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_pop)
    TextView mTvPop;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; without it the event bus would keep a reference
        // to the finished activity.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_personal_center);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        setTitle(R.string.personal_center_title);

        if (!TextUtils.isEmpty(mDataModel.getEmployeeInfo().getPhoto()))
            mIvAvatar.setImageURI(Uri.parse(mDataModel.getEmployeeInfo().getPhoto()));
        mTvName.setText(mDataModel.getEmployeeInfo().getName());
        mTvTitle.setText(mDataModel.getEmployeeInfo().getTitleName());
        // %.0f rounds the price to a whole number (88.5 shows as 89) after the label text; the two
        // %d formats need integer counts or formatting throws.
        mTvPrice.setText(String.format("%s%.0f", getString(R.string.personal_center_text_price), mDataModel.getEmployeeInfo().getPrice()));
        mTvPop.setText(String.format("%s%d", getString(R.string.personal_center_text_pop), mDataModel.getEmployeeInfo().getCollectionCount()));
        mTvOrder.setText(String.format("%s%d", getString(R.string.personal_center_text_order), mDataModel.getEmployeeInfo().getOrderCount()));

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> tabs = new ArrayList<>(4);
        tabs.add(new PCEvaluatesFragment());
        tabs.add(new PCWorksFragment());
        tabs.add(new PCItemsFragment());
        tabs.add(new PCImgsFragment());
        TabsAdapter adapter = new TabsAdapter(this, getSupportFragmentManager(), tabs, mTabTexts);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        setupTabs();

        setToolBarRight(getString(R.string.personal_center_btn_prefrences), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalCenterActivity.this, PrefrencesActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupTabs() {
        // Expects exactly four tabs after setupWithViewPager, one per fragment; getTabAt returns
        // null for a missing index, and the chained call would then throw.
        for (int i = 0; i < 4; i++)
            mTabLayout.getTabAt(i).setCustomView(getTab(i));

        // Marks the first custom view selected and selects its tab, so the screen opens on the
        // first fragment with its tab highlighted.
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);
        mTabLayout.getTabAt(0).select();
    }

    private View getTab(int i) {
        // Inflated with no parent, so the layout_ attributes on the tab layout's root view are not
        // applied.
        View v = getLayoutInflater().inflate(R.layout.tab_personal, null);
        ((TntIconText) v.findViewById(R.id.tab_icon)).setText(mTabIcons[i]);
        ((TextView) v.findViewById(R.id.tab_text)).setText(mTabTexts[i]);
        return v;
    }

    @OnClick(R.id.tv_modify)
    public void toModify() {
        // 跳转修改个人信息界面
        Intent intent = new Intent(this, ModifyInfosActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEmployeeInfosChanged(EventEmployeeInfosChanged event) {
        // Unlike initViews, this passes the photo string without the empty check, and the title,
        // price and counts are not refreshed here.
        mIvAvatar.setImageURI(mDataModel.getEmployeeInfo().getPhoto());
        mTvName.setText(mDataModel.getEmployeeInfo().getName());
    }
}
