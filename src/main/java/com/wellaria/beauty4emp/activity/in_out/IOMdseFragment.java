/*
 * Shows goods grouped by business category in two lists: tapping a category on the left fills the
 * right list with its goods, their stock and a chosen count that plus and minus icons change. On
 * first view creation it loads categories from the shared data model and builds both adapters. It
 * then fetches stock records and keeps in each category only the goods that have a matching
 * goods-type record. Count changes made here are posted as EventInOutChanged events, and trolley
 * events update or reset the counts while the fragment is started.
 */
package com.wellaria.beauty4emp.activity.in_out;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntCacheFragment;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.event.EventInOutChanged;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;
import com.wellaria.beauty4emp.network.bean.Mdse;
import com.wellaria.beauty4emp.network.bean.StoreInfo;
import com.wellaria.beauty4emp.network.bean.StoreInfoUse;
import com.wellaria.beauty4emp.network.bean.request.StoreInfoListRequest;
import com.wellaria.beauty4emp.network.bean.result.StoreInfoListResult;
import com.wellaria.beauty4emp.view.CategoryListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lanbezo.view.TntIconText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IOMdseFragment extends TntCacheFragment {

    @BindView(R.id.lv_group)
    ListView mLvGroup;
    @BindView(R.id.lv_child)
    ListView mLvChild;

    private CategoryListAdapter mAdapterCategory;
    private IOMdseListAdapter mAdapterMdse;

    private List<Mdse> mMdses;
    private List<BusinessCategory> mCategories;

    Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 每次fragment被加载到内容区，都先从缓存中得到该view，若不存在，则再inflate。要保留fragment的状态，就得设计如下代码：
        return setContentView(inflater, container, R.layout.fragment_ocd_mdse, new IFirstViewCreated() {
            // Order matters here: initViews needs mCategories from initDatas, and the success
            // callback of storeInfoList uses both adapters that initViews creates.
            @Override
            public void onFirstViewCreated(View view) {
                // 初始化业务调用
                mUnbinder = ButterKnife.bind(getFragmentContext(), view);
                initDatas();
                initViews();
                storeInfoList();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means trolley events reach this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initDatas() {
        mCategories = DataModel.getInstance().getCategoriesWithMdses();
    }

    private void initViews() {
        mAdapterCategory = new CategoryListAdapter(getActivityContext());
        mAdapterCategory.setCategories(mCategories);
        mLvGroup.setAdapter(mAdapterCategory);
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped category, switches mMdses to its goods, then refreshes both
                // lists. mAdapterMdse is created below this listener, before any tap can arrive.
                categorySelected(position);
                mAdapterCategory.notifyDataSetChanged();
                mAdapterMdse.setMdses(mMdses);
                mAdapterMdse.notifyDataSetChanged();
            }
        });

        mAdapterMdse = new IOMdseListAdapter(getActivityContext());
        mAdapterMdse.setMdses(mMdses);
        mLvChild.setAdapter(mAdapterMdse);
    }

    /**
     * On failure only the message is shown, so the goods list keeps the null list initViews gave
     * it and shows no rows.
     */
    private void storeInfoList() {
        StoreInfoListRequest request = new StoreInfoListRequest();
        ApiClient.getInstance().storeInfoList(request, getActivityContext(), new ResponseListener<StoreInfoListResult>() {
            @Override
            public void onSuccess(String msg, StoreInfoListResult result) {
                // 将库存数据组合入项目中
                combinDatas(result.getList());

                // categorySelected returns early when there are no categories, so index 0 is only
                // read from a non-empty list.
                categorySelected(0);
                mAdapterCategory.notifyDataSetChanged();
                mAdapterMdse.setMdses(mMdses);
                mAdapterMdse.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Replaces each category's goods with just those matched to a goods-type stock record by
     * business id, ignoring case, and copies the record's id and amount onto them. Nothing changes
     * when either list is null or empty. Example: goods A and B with one matching record for B
     * leave the category with [B]; with no matches its list becomes empty.
     */
    private void combinDatas(List<StoreInfo> stores) {
        if (mCategories != null && mCategories.size() > 0 && stores != null && stores.size() > 0) {
            for (BusinessCategory category : mCategories) {
                List<Mdse> mdses = new ArrayList<>();
                // Categories without a goods list are skipped and keep their null list.
                if (category.getMdses() == null) {
                    continue;
                }
                for (Mdse mdse : category.getMdses()) {
                    // 从项目表中找到商品
                    for (StoreInfo storeInfo : stores) {
                        if (storeInfo.getType().equalsIgnoreCase(StoreInfo.TYPE_STORE_MDSE)
                            && storeInfo.getBusinessId().equalsIgnoreCase(mdse.getThisId())) {
                            mdse.setStoreId(storeInfo.getThisId());
                            mdse.setStore(storeInfo.getNum());
                            mdses.add(mdse);
                        }
                    }
                }
                category.setMdses(mdses);
            }
        }
    }

    /**
     * Clears the flag on every category before setting it on the one at position, so one category
     * ends up marked; position must be inside the list.
     */
    private void categorySelected(int position) {
        if (mCategories == null || mCategories.size() == 0) return;
        for (BusinessCategory category : mCategories) {
            category.setSelected(false);
        }
        BusinessCategory selectedCategory = mCategories.get(position);
        selectedCategory.setSelected(true);
        mMdses = selectedCategory.getMdses();
    }

    /**
     * Copies the trolley's count onto each goods item, in any category, whose id matches the use's
     * business id ignoring case; stock values are left alone.
     */
    private void mdseChanged(StoreInfoUse use) {
        if (mCategories == null) return;
        for (BusinessCategory category : mCategories) {
            if (category.getMdses() == null) {
                continue;
            }
            for (Mdse mdse : category.getMdses()) {
                if (mdse.getThisId().equalsIgnoreCase(use.getBusinessId())) {
                    mdse.setNum(use.getNum());
                }
            }
        }
    }

    /**
     * Sets every chosen count to 0, which hides each row's count and minus icon on the next
     * redraw.
     */
    private void allMdseClear() {
        if (mCategories == null) return;
        for (BusinessCategory category : mCategories) {
            if (category.getMdses() == null) {
                continue;
            }
            for (Mdse mdse : category.getMdses()) {
                mdse.setNum(0);
            }
        }
    }

    /**
     * Runs on the main thread, so the adapter can be refreshed directly. A from value of
     * from_trolley with a goods-type use updates matching counts, from_trolley_clear resets all
     * counts, and any other value, such as the from_list events posted below, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMdseChanged(EventInOutChanged event) {
        String from = event.getFrom();
        if (from == "from_trolley") {
            StoreInfoUse use = event.getStoreInfoUse();
            if (use.getType().equalsIgnoreCase(StoreInfo.TYPE_STORE_MDSE)) {
                mdseChanged(use);
                mAdapterMdse.notifyDataSetChanged();
            }
        } else if (from == "from_trolley_clear") {
            allMdseClear();
            mAdapterMdse.notifyDataSetChanged();
        }
    }

    /**
     * Right-hand list adapter showing whatever goods list setMdses last gave it; a null list
     * counts as zero rows.
     */
    public class IOMdseListAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        private List<Mdse> mMdses;

        public IOMdseListAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setMdses(List<Mdse> mdses) {
            this.mMdses = mdses;
        }

        @Override
        public int getCount() {
            if (mMdses == null) return 0;
            return mMdses.size();
        }

        @Override
        public Mdse getItem(int position) {
            return mMdses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and its holder stored as the tag only when no
            // old view is passed in; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_io_detail, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Mdse mdse = mMdses.get(position);
            // The row layout also has a material section; this adapter always hides it and shows
            // the goods section.
            holder.mLayoutMaterial.setVisibility(View.GONE);
            holder.mLayoutMdse.setVisibility(View.VISIBLE);
            holder.mTvName.setText(mdse.getName());
            holder.mTvStore.setText(String.format("%d", mdse.getStore()));
            // A count of 0 or less hides both the count and the minus icon, so minus taps alone
            // cannot take the count below 0.
            if (mdse.getNum() <= 0) {
                holder.mTvMdseNum.setVisibility(View.GONE);
                holder.mIconSubtract.setVisibility(View.GONE);
            } else {
                holder.mTvMdseNum.setVisibility(View.VISIBLE);
                holder.mIconSubtract.setVisibility(View.VISIBLE);
                holder.mTvMdseNum.setText(String.format("%d", mdse.getNum()));
            }

            // Listeners are set again on every bind because a recycled row may hold an earlier
            // item; each captures this row's mdse. Plus adds 1, posts the new state marked
            // from_list and redraws.
            holder.mIconPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdse.setNum(mdse.getNum() + 1);
                    StoreInfoUse use = getStoreInfoUse(mdse);
                    EventBus.getDefault().post(new EventInOutChanged(use, "from_list"));
                    notifyDataSetChanged();
                }
            });
            // Minus subtracts 1, then posts and redraws the same way.
            holder.mIconSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdse.setNum(mdse.getNum() - 1);
                    StoreInfoUse use = getStoreInfoUse(mdse);
                    EventBus.getDefault().post(new EventInOutChanged(use, "from_list"));
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Builds a fresh goods-type use from the item's stock id, stock amount, id, name and
         * current count for each posted event.
         */
        private StoreInfoUse getStoreInfoUse(Mdse mdse) {
            StoreInfoUse use = new StoreInfoUse();
            use.setStoreId(mdse.getStoreId());
            use.setStore(mdse.getStore());
            use.setBusinessId(mdse.getThisId());
            use.setName(mdse.getName());
            use.setNum(mdse.getNum());
            use.setType(StoreInfo.TYPE_STORE_MDSE);
            return use;
        }

        /**
         * Row views, filled by ButterKnife from the row layout in the constructor.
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
