/*
 * Second step of creating an order. It shows an item tab and a merchandise tab, keeps one list of
 * order detail lines, and shows the number of lines and their summed amount in a bottom bar. It
 * also opens a bottom trolley dialog where quantities can be changed. Intent extras fill the
 * fields, and the list is handed to both tab fragments. Changes arrive as EventBus events while
 * the activity is started, and reCountDetailData then refreshes every label. The next button
 * forwards all extras and the list to the complement screen.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.event.EventDetailClear;
import com.wellaria.beauty4emp.event.EventItemChanged;
import com.wellaria.beauty4emp.event.EventMdseChanged;
import com.wellaria.beauty4emp.network.bean.Employee;
import com.wellaria.beauty4emp.network.bean.OrderPostDetail;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoResult;
import com.wellaria.beauty4emp.view.TabsAdapter;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import net.lanbezo.utils.NumberUtil;
import net.lanbezo.view.TntIconText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开单 细节
 */
public class OrderCreateDetailActivity extends TntNavigatorActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Bottom bar labels for the line count and the total amount, written only by
     * reCountDetailData.
     */
    TextView mTvTotal;
    TextView mTvCount;

    /**
     * Tab titles in display order. initViews builds its fragment list in the same order, item
     * fragment first, so the two must change together.
     */
    private final int[] mTabs = {
            R.string.order_create_detail_tab_item,
            R.string.order_create_detail_tab_mdse};

    /**
     * Read once from the launching intent and forwarded unchanged to the complement screen.
     */
    private String mOrderId = null;
    private String mVipId = null;
    private String mAppointmentId = null;
    private String mSource = null;
    private String mDesignated = null;
    private Employee mOfficer = null;
    private ActivityInfoResult mVipActivity = null;

    /**
     * Holds both item and merchandise lines, told apart by their type. It is null when the intent
     * carried none.
     */
    private ArrayList<OrderPostDetail> mOrderPostDetails = null;

    /**
     * mCount is the number of detail lines, not the sum of their quantities. mTotal is the sum of
     * the line amounts.
     */
    private int mCount = 0;
    private int mTotal = 0;

    /**
     * Views of the trolley dialog. They are null until showTrolley first runs, and after the
     * dialog closes they still point at its views.
     */
    private TntIconText mPopupIconTrolley = null;
    private TextView mPopupTvCount = null;
    private TextView mPopupTvTotal = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create_detail);
        ButterKnife.bind(this);

        // Order matters. Views are bound and extras read before initViews builds the fragments,
        // and reCountDetailData needs the bound labels.
        initDatas();

        initViews();

        reCountDetailData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so changes posted while the screen
        // is stopped do not reach the totals.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initDatas() {
        mOrderId = getIntent().getStringExtra("order_id");
        mVipId = getIntent().getStringExtra("vip_id");
        mAppointmentId = getIntent().getStringExtra("appointment_id");
        mSource = getIntent().getStringExtra("source");
        mDesignated = getIntent().getStringExtra("designated");
        mOfficer = (Employee) getIntent().getSerializableExtra("officer");
        mVipActivity = (ActivityInfoResult) getIntent().getSerializableExtra("vip_activity");
        // Null when the extra is absent. The event handlers then create the list on the first
        // matching change.
        mOrderPostDetails = getIntent().getParcelableArrayListExtra("order_post_details");
    }

    private void initViews() {
        setTitle(R.string.order_create_detail_title);
        setToolBarRight(getString(R.string.order_create_detail_btn_next), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complement screen opens only when there is at least one detail line. An
                // empty or missing list shows a message instead.
                if (mOrderPostDetails == null || mOrderPostDetails.size() <= 0) {
                    showMessage(getString(R.string.order_create_detail_message_detail));
                    return;
                }

                Intent intent = new Intent(OrderCreateDetailActivity.this, OrderCreateComplementActivity.class);
                intent.putExtra("vip_id", mVipId);
                intent.putExtra("officer", mOfficer);
                intent.putExtra("appointment_id", mAppointmentId);
                intent.putExtra("source", mSource);
                intent.putExtra("designated", mDesignated);
                intent.putExtra("vip_activity", mVipActivity);
                intent.putExtra("order_id", mOrderId);
                intent.putParcelableArrayListExtra("order_post_details", mOrderPostDetails);
                startActivity(intent);
            }
        });

        for (int tab : mTabs) {
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(tab)));
        }
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        List<Fragment> fragments = new ArrayList<>(2);

        OCDItemFragment fragmentOne = new OCDItemFragment();
        Bundle bundle = new Bundle();
        // The intent must carry an officer, because its id is read here without a null check.
        bundle.putSerializable("officer_id", mOfficer.getThisId());
        // A discount is passed to a fragment only when a member activity was given. Otherwise the
        // bundle has no discount key.
        if (mVipActivity != null) {
            bundle.putSerializable("item_discount", mVipActivity.getItemDiscount());
        }
        bundle.putParcelableArrayList("order_post_details", mOrderPostDetails);
        fragmentOne.setArguments(bundle);
        fragments.add(fragmentOne);

        OCDMdseFragment fragmentTwo = new OCDMdseFragment();
        Bundle bundleMdse = new Bundle();
        if (mVipActivity != null) {
            bundleMdse.putSerializable("mdse_discount", mVipActivity.getMdseDiscount());
        }
        bundleMdse.putParcelableArrayList("order_post_details", mOrderPostDetails);
        fragmentTwo.setArguments(bundleMdse);
        fragments.add(fragmentTwo);

        TabsAdapter adapter = new TabsAdapter(this, getSupportFragmentManager(), fragments, mTabs);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the tabs added above
        // are replaced by ones matching the pager pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventItemChanged(EventItemChanged event) {
        // Merges an item change: it finds the item line with the same item id, ignoring case. A
        // positive quantity copies num and amount onto that line, and zero or less removes it.
        // When no line matches, the event's detail is appended only if its quantity is positive.
        // Example: a line for item A with num 2 is removed by an event for A with num 0. Events
        // tagged from_trolley skip this branch, because the trolley already edited the line in
        // place.
        if (event.getFrom() == "from_list") {
            if (mOrderPostDetails != null) {
                OrderPostDetail orderPostDetail = null;
                for (OrderPostDetail detail : mOrderPostDetails) {
                    if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_ITEM) &&
                            detail.getItemId().equalsIgnoreCase(event.getDetail().getItemId())) {
                        orderPostDetail = detail;
                        break;
                    }
                }

                if (orderPostDetail != null) {
                    if (event.getDetail().getNum() > 0) {
                        orderPostDetail.setNum(event.getDetail().getNum());
                        orderPostDetail.setAmount(event.getDetail().getAmount());
                    } else {
                        mOrderPostDetails.remove(orderPostDetail);
                    }
                } else {
                    if (event.getDetail().getNum() > 0) {
                        mOrderPostDetails.add(event.getDetail());
                    }
                }
            } else {
                // With no list yet, the event's detail becomes the first line as it is, without
                // the quantity check.
                mOrderPostDetails = new ArrayList<>();
                mOrderPostDetails.add(event.getDetail());
            }
        }

        // Totals are recomputed after every item event, whatever its tag.
        reCountDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMdseChanged(EventMdseChanged event) {
        // Same merge as for items, but it only matches merchandise lines, by merchandise id.
        if (event.getFrom() == "from_list") {
            if (mOrderPostDetails != null) {
                OrderPostDetail orderPostDetail = null;
                for (OrderPostDetail detail : mOrderPostDetails) {
                    if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_MDSE) &&
                            detail.getMdseId().equalsIgnoreCase(event.getDetail().getMdseId())) {
                        orderPostDetail = detail;
                        break;
                    }
                }

                if (orderPostDetail != null) {
                    if (event.getDetail().getNum() > 0) {
                        orderPostDetail.setNum(event.getDetail().getNum());
                        orderPostDetail.setAmount(event.getDetail().getAmount());
                    } else {
                        mOrderPostDetails.remove(orderPostDetail);
                    }
                } else {
                    if (event.getDetail().getNum() > 0) {
                        mOrderPostDetails.add(event.getDetail());
                    }
                }
            } else {
                mOrderPostDetails = new ArrayList<>();
                mOrderPostDetails.add(event.getDetail());
            }
        }

        reCountDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDetailClear(EventDetailClear event) {
        // The trolley's clear controls empty the list before posting this event, so this only
        // refreshes the labels, bringing count and total to zero.
        reCountDetailData();
    }

    private void reCountDetailData() {
        // Without a list the labels keep the text from the layout.
        if (mOrderPostDetails == null) {
            return;
        }

        // Example: two lines with amounts 39 and 120 give a count of 2 and a total of 159. At a
        // count of 0 the count labels are hidden, but the total still shows 0.
        mCount = mOrderPostDetails.size();
        mTotal = 0;
        for (OrderPostDetail detail : mOrderPostDetails) {
            mTotal += detail.getAmount();
        }

        if (mCount == 0) {
            mTvCount.setVisibility(View.INVISIBLE);
            // The popup labels exist only once showTrolley has run.
            if (mPopupTvCount != null) {
                mPopupTvCount.setVisibility(View.INVISIBLE);
            }
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.format("%d", mCount));
            if (mPopupTvCount != null) {
                mPopupTvCount.setVisibility(View.VISIBLE);
                mPopupTvCount.setText(String.format("%d", mCount));
            }
        }
        mTvTotal.setText(String.format("%d", mTotal));
        if (mPopupTvTotal != null) {
            mPopupTvTotal.setText(String.format("%d", mTotal));
        }
    }

    /**
     * Builds a new bottom dialog on each call. Its list shows every detail line through
     * OCDTrolleyDetailListAdapter, its header holds the close icon, the clear controls and the
     * count, and its footer holds the total.
     */
    public void showTrolley() {
        final OCDTrolleyDetailListAdapter adapterTrolleyDetail = new OCDTrolleyDetailListAdapter(this);
        final DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setMargin(0, 0, 0, 0)
                .setAdapter(adapterTrolleyDetail)
                .setHeader(R.layout.popup_trolley_header)
                .setFooter(R.layout.popup_trolley_footer)
                .setContentBackgroundResource(android.R.color.transparent)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();

        ListView listView = (ListView) dialogPlus.getHolderView();
        listView.setCacheColorHint(0);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setEnabled(true);

        mPopupIconTrolley = (TntIconText) dialogPlus.getHeaderView().findViewById(R.id.icon_trolley);
        mPopupIconTrolley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

        mPopupTvCount = (TextView) dialogPlus.getHeaderView().findViewById(R.id.tv_count);
        // Both clear controls empty the list in place and post EventDetailClear so the labels
        // refresh. They then redraw the now empty dialog list. With no list they do nothing.
        dialogPlus.getHeaderView().findViewById(R.id.icon_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderPostDetails != null) {
                    mOrderPostDetails.clear();
                    EventBus.getDefault().post(new EventDetailClear());
                    adapterTrolleyDetail.notifyDataSetChanged();
                }
            }
        });
        dialogPlus.getHeaderView().findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderPostDetails != null) {
                    mOrderPostDetails.clear();
                    EventBus.getDefault().post(new EventDetailClear());
                    adapterTrolleyDetail.notifyDataSetChanged();
                }
            }
        });
        mPopupTvTotal = (TextView) dialogPlus.getFooterView().findViewById(R.id.tv_total);

        dialogPlus.show();

        // Runs after the popup labels are found, so the new dialog shows the current count and
        // total straight away.
        reCountDetailData();
    }

    /**
     * Reads and edits the activity's mOrderPostDetails directly. A quantity change made in the
     * dialog is therefore already in the list when the event it posts arrives at the activity.
     */
    public class OCDTrolleyDetailListAdapter extends BaseAdapter {

        private Context mContext = null;
        private LayoutInflater mInflater = null;

        public OCDTrolleyDetailListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mOrderPostDetails == null ? 0 : mOrderPostDetails.size();
        }

        @Override
        public OrderPostDetail getItem(int position) {
            // Unlike getCount, this assumes the list exists. The list only asks for positions
            // below getCount.
            return mOrderPostDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so a line's id shifts when an earlier line is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when there is none to reuse, and keeps its holder in the view's
            // tag for later reuse.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_trolley_detail, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The listeners below are set again on each bind, so a recycled row acts on the detail
            // it now shows.
            final OrderPostDetail detail = mOrderPostDetails.get(position);

            holder.mTvName.setText(detail.getName());
            holder.mTvPrice.setText(String.format("%.0f", detail.getPrice()));
            // An activity price of 0 means there is none. The list price then shows plainly, with
            // all paint flags reset so a recycled struck-through row is cleared. Otherwise the
            // list price is struck through and the activity price, rounded to no decimals, shows
            // beside it.
            if (detail.getActivity() == 0.0f) {
                holder.mTvPrice.getPaint().setFlags(0);
                holder.mTvActivity.setText(null);
            } else {
                holder.mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mTvActivity.setText(String.format("%.0f", NumberUtil.floatRoundUp(detail.getActivity(), 0)));
            }
            // Every row hides the delete icon and shows the quantity controls, whatever its type.
            holder.mIconItemDelete.setVisibility(View.GONE);

            holder.mLayoutMdse.setVisibility(View.VISIBLE);
            holder.mTvMdseNum.setText(String.format("%d", detail.getNum()));
            holder.mIconMdsePlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one to the quantity and recomputes the amount from the activity price
                    // when there is one, else from the list price. Example: an activity price of
                    // 12.5 and a new num of 2 give 25.
                    int num = detail.getNum() + 1;
                    detail.setNum(num);
                    if (detail.getActivity() == 0.0f) {
                        // The whole product is rounded to 0 decimals, so price 12.9 with num 3
                        // gives 38.7, so 39.
                        detail.setAmount((int) NumberUtil.floatRoundUp(detail.getPrice() * num, 0));
                    } else {
                        detail.setAmount((int) NumberUtil.floatRoundUp(detail.getActivity() * num, 0));
                    }

                    // The event kind follows the line's type. The from_trolley tag makes the
                    // activity skip its merge step and only refresh the totals.
                    if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_ITEM)) {
                        EventBus.getDefault().post(new EventItemChanged(detail, "from_trolley"));
                    } else if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_MDSE)) {
                        EventBus.getDefault().post(new EventMdseChanged(detail, "from_trolley"));
                    }

                    // Redraws the dialog rows. The bottom bar and popup labels refresh through the
                    // posted event.
                    notifyDataSetChanged();
                }
            });
            holder.mIconMdseSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At quantity 0 or less the line is removed from the list, and the event still
                    // carries the detail with that quantity. Otherwise the amount is recomputed as
                    // for the plus button.
                    int num = detail.getNum() - 1;
                    detail.setNum(num);
                    if (num <= 0) {
                        mOrderPostDetails.remove(detail);
                    } else {
                        if (detail.getActivity() == 0.0f) {
                            detail.setAmount((int) NumberUtil.floatRoundUp(detail.getPrice() * num, 0));
                        } else {
                            detail.setAmount((int) NumberUtil.floatRoundUp(detail.getActivity() * num, 0));
                        }
                    }
                    if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_ITEM)) {
                        EventBus.getDefault().post(new EventItemChanged(detail, "from_trolley"));
                    } else if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_MDSE)) {
                        EventBus.getDefault().post(new EventMdseChanged(detail, "from_trolley"));
                    }

                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView mTvName;
            TextView mTvPrice;
            TextView mTvActivity;
            TntIconText mIconItemDelete;
            TntIconText mIconMdseSubtract;
            TextView mTvMdseNum;
            TntIconText mIconMdsePlus;
            LinearLayout mLayoutMdse;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
