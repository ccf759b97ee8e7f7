/*
 * Collects stock in/out entries on a two-tab screen. The material and merchandise fragments send
 * EventInOutChanged events, which arrive on the main thread while the activity is started and are
 * merged into one shared StoreInfoUse list. Each event leads to reCountDetailData, which shows the
 * entry count and quantity total in the bottom bar and, once it has been opened, in the trolley
 * popup. showTrolley opens a bottom DialogPlus whose IOTrolleyListAdapter reads and edits that
 * same list directly and posts events so the counts follow. The toolbar commit sends the list to
 * storeInfoUse and, on success, empties it and posts a clear event.
 */
package com.wellaria.beauty4emp.activity.in_out;

import android.content.Context;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.event.EventInOutChanged;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.StoreInfo;
import com.wellaria.beauty4emp.network.bean.StoreInfoUse;
import com.wellaria.beauty4emp.network.bean.request.StoreInfoUseRequest;
import com.wellaria.beauty4emp.network.bean.result.StoreInfoUseResult;
import com.wellaria.beauty4emp.view.TabsAdapter;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import net.lanbezo.view.TntIconText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InOutActivity extends TntNavigatorActivity {
    /**
     * Tab label resources, in the same order as the fragments added in initViews: material first,
     * then merchandise.
     */
    private final int[] mTabs = {R.string.inout_tab_material, R.string.inout_tab_mdse};

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * The trolley entries, matched by business id ignoring case. The list is null until the first
     * event and is shared with the adapter, which changes it in place.
     */
    private ArrayList<StoreInfoUse> mStoreInfoUses;

    /**
     * The count is the number of entries and the total is the sum of their quantities; both are
     * rebuilt from scratch by reCountDetailData.
     */
    private int mCount;
    private int mTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_out);
        // Binding must come before initViews and before any event arrives, since both touch the
        // bound views.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events posted while the activity is
        // stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        setTitle(R.string.inout_title);
        setToolBarRight(getString(R.string.inout_btn_commit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doInOut();
            }
        });

        // Each label resource becomes one fixed-width tab.
        for (int i : mTabs) {
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(i)));
        }
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(new IOMaterialFragment());
        fragments.add(new IOMdseFragment());
        TabsAdapter adapter = new TabsAdapter(this, getSupportFragmentManager(), fragments, mTabs);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Sends the whole trolley as one request; the same list object is passed and then cleared on
     * success.
     */
    private void doInOut() {
        // A null or empty list stops the commit with a prompt, and no request is sent.
        if (mStoreInfoUses == null || mStoreInfoUses.size() == 0) {
            showMessage(getString(R.string.inout_msg_commit));
            return;
        }

        StoreInfoUseRequest request = new StoreInfoUseRequest();
        request.setList(mStoreInfoUses);
        mApiClient.storeInfoUse(request, this, new ResponseListener<StoreInfoUseResult>() {
            @Override
            public void onSuccess(String message, StoreInfoUseResult data) {
                showMessage(message);
                // Clearing in place keeps the adapter, which reads this same list, consistent. The
                // clear event comes back to onEventInOutChanged, which skips the merge and
                // recounts, hiding the count and showing a total of 0.
                mStoreInfoUses.clear();
                EventBus.getDefault().post(new EventInOutChanged(null, "from_trolley_clear"));
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInOutChanged(EventInOutChanged event) {
        // Only events tagged from_list are merged. Trolley and clear events go straight to the
        // recount, because the trolley has already changed the list itself.
        if (event.getFrom() == "from_list") {
            if (mStoreInfoUses != null) {
                StoreInfoUse storeInfoUse = null;
                // A linear search; the first entry whose business id matches ignoring case wins.
                for (StoreInfoUse use : mStoreInfoUses) {
                    if (use.getBusinessId().equalsIgnoreCase(event.getStoreInfoUse().getBusinessId())) {
                        storeInfoUse = use;
                        break;
                    }
                }
                if (storeInfoUse != null) {
                    // A positive quantity overwrites the stored number, and zero or less removes
                    // the entry. Example: stored 3 with event 5 gives 5; with event 0 the entry is
                    // removed.
                    if (event.getStoreInfoUse().getNum() > 0)
                        storeInfoUse.setNum(event.getStoreInfoUse().getNum());
                    else
                        mStoreInfoUses.remove(storeInfoUse);
                } else {
                    // An unknown id joins only with a positive quantity; the event's own object is
                    // stored, so later edits to it show up here.
                    if (event.getStoreInfoUse().getNum() > 0)
                        mStoreInfoUses.add(event.getStoreInfoUse());
                }
            } else {
                // The first event creates the list and adds its entry as it arrives.
                mStoreInfoUses = new ArrayList<>();
                mStoreInfoUses.add(event.getStoreInfoUse());
            }
        }

        reCountDetailData();
    }

    /**
     * Recomputes the count and total from the list and writes them to the bar and to the popup if
     * it exists.
     */
    private void reCountDetailData() {
        // Before any event there is nothing to count, and the views keep their layout values.
        if (mStoreInfoUses == null) return;

        // Example: entries with quantities 2 and 3 give a count of 2 and a total of 5; an emptied
        // list gives 0 and 0.
        mCount = mStoreInfoUses.size();
        mTotal = 0;
        for (StoreInfoUse use : mStoreInfoUses) {
            mTotal += use.getNum();
        }

        // At zero the count badges are made INVISIBLE, so they keep their space and their old
        // text, while the totals still show 0.
        if (mCount == 0) {
            mTvCount.setVisibility(View.INVISIBLE);
            // The popup views are null until showTrolley first runs, hence the checks.
            if (mPopupTvCount != null) mPopupTvCount.setVisibility(View.INVISIBLE);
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

    @OnClick(R.id.icon_trolley)
    public void showTrolley() {
        // Each tap builds a new adapter and dialog, and the popup fields below are pointed at the
        // new dialog's views.
        final IOTrolleyListAdapter adapterIOTrolley = new IOTrolleyListAdapter(this);
        final DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setMargin(0, 0, 0, 0)
                .setAdapter(adapterIOTrolley)
                .setHeader(R.layout.popup_trolley_header)
                .setFooter(R.layout.popup_trolley_footer)
                .setContentBackgroundResource(android.R.color.transparent)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();

        // The cast assumes the dialog's holder view is a ListView.
        final ListView listView = (ListView) dialogPlus.getHolderView();
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setEnabled(true);

        TextView tvTotalDesc = (TextView) dialogPlus.getFooterView().findViewById(R.id.tv_total_desc);
        tvTotalDesc.setText(R.string.inout_text_total);

        // Tapping the trolley icon inside the popup closes it.
        mPopupIconTrolley = (TntIconText) dialogPlus.getHeaderView().findViewById(R.id.icon_trolley);
        mPopupIconTrolley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

        mPopupTvCount = (TextView) dialogPlus.getHeaderView().findViewById(R.id.tv_count);

        // icon_clear and tv_clear behave the same way: they empty the list in place, post the
        // clear event so the activity recounts, and redraw the popup rows.
        dialogPlus.getHeaderView().findViewById(R.id.icon_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStoreInfoUses != null) mStoreInfoUses.clear();
                EventBus.getDefault().post(new EventInOutChanged(null, "from_trolley_clear"));
                adapterIOTrolley.notifyDataSetChanged();
            }
        });
        dialogPlus.getHeaderView().findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStoreInfoUses != null) mStoreInfoUses.clear();
                EventBus.getDefault().post(new EventInOutChanged(null, "from_trolley_clear"));
                adapterIOTrolley.notifyDataSetChanged();
            }
        });

        mPopupTvTotal = (TextView) dialogPlus.getFooterView().findViewById(R.id.tv_total);

        dialogPlus.show();

        // The recount runs after the popup views are found, so they start with the current count
        // and total.
        reCountDetailData();
    }

    /**
     * Views inside the most recently built popup; null until showTrolley first runs.
     */
    private TntIconText mPopupIconTrolley;
    private TextView mPopupTvCount;
    private TextView mPopupTvTotal;

    /**
     * An inner class so it can read and edit the activity's mStoreInfoUses directly; changes made
     * here are seen by the activity at once.
     */
    public class IOTrolleyListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public IOTrolleyListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // A null list shows as no rows.
            if (mStoreInfoUses == null) return 0;
            return mStoreInfoUses.size();
        }

        @Override
        public StoreInfoUse getItem(int position) {
            return mStoreInfoUses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when entries are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row gets a ViewHolder kept in its tag, and a reused row
            // reads that holder back.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_io_detail, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Final so that the click listeners act on this row's entry object rather than on a
            // position that may shift.
            final StoreInfoUse storeInfoUse = mStoreInfoUses.get(position);

            holder.mTvName.setText(storeInfoUse.getName());
            holder.mTvStore.setText(String.format("%d", storeInfoUse.getStore()));

            // The type is compared ignoring case against the StoreInfo types ("METERIAL" as
            // written). Any other type leaves the layouts as the recycled view had them.
            if (storeInfoUse.getType().equalsIgnoreCase(StoreInfo.TYPE_STORE_MATERIAL)) {
                holder.mLayoutMaterial.setVisibility(View.VISIBLE);
                holder.mLayoutMdse.setVisibility(View.GONE);

                holder.mTvMaterialNum.setVisibility(View.VISIBLE);
                holder.mTvSpec.setVisibility(View.VISIBLE);

                // Material rows show the subtract icon on icon_func, and one tap removes the whole
                // entry.
                holder.mIconFunc.setText(R.string.iconfont_subtract);

                holder.mTvMaterialNum.setText(String.format("%d", storeInfoUse.getNum()));
                holder.mTvSpec.setText(storeInfoUse.getSpec());
                holder.mIconFunc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is set to 0 before posting, so subscribers receive this entry
                        // with a zero quantity; the activity itself only recounts, because the tag
                        // is from_trolley.
                        storeInfoUse.setNum(0);
                        mStoreInfoUses.remove(storeInfoUse);
                        EventBus.getDefault().post(new EventInOutChanged(storeInfoUse, "from_trolley"));
                        notifyDataSetChanged();
                    }
                });
            } else if (storeInfoUse.getType().equalsIgnoreCase(StoreInfo.TYPE_STORE_MDSE)) {
                holder.mLayoutMaterial.setVisibility(View.GONE);
                holder.mLayoutMdse.setVisibility(View.VISIBLE);

                holder.mTvMdseNum.setText(String.format("%d", storeInfoUse.getNum()));
                // Listeners are reset on every bind, replacing those left from whichever entry the
                // recycled row showed before.
                holder.mIconPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = storeInfoUse.getNum();
                        // Example: a quantity of 2 becomes 3, then the event triggers a recount
                        // and the rows redraw.
                        num = num + 1;
                        storeInfoUse.setNum(num);
                        EventBus.getDefault().post(new EventInOutChanged(storeInfoUse, "from_trolley"));
                        notifyDataSetChanged();
                    }
                });
                holder.mIconSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = storeInfoUse.getNum();
                        num = num - 1;
                        storeInfoUse.setNum(num);
                        // Example: 1 becomes 0, the entry is removed, and the same object is still
                        // posted carrying 0.
                        if (num == 0) mStoreInfoUses.remove(storeInfoUse);
                        EventBus.getDefault().post(new EventInOutChanged(storeInfoUse, "from_trolley"));
                        notifyDataSetChanged();
                    }
                });
            }

            return convertView;
        }

        /**
         * Holds one row's views; ButterKnife fills them through the matching ViewBinding class.
         */
        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_store)
            TextView mTvStore;
            @BindView(R.id.icon_subtract)
            TntIconText mIconSubtract;
            @BindView(R.id.tv_mdse_num)
            TextView mTvMdseNum;
            @BindView(R.id.icon_plus)
            TntIconText mIconPlus;
            @BindView(R.id.layout_mdse)
            LinearLayout mLayoutMdse;

            @BindView(R.id.tv_material_num)
            TextView mTvMaterialNum;
            @BindView(R.id.tv_spec)
            TextView mTvSpec;
            @BindView(R.id.icon_func)
            TntIconText mIconFunc;
            @BindView(R.id.layout_material)
            LinearLayout mLayoutMaterial;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
