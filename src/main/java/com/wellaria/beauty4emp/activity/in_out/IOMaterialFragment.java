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
import com.wellaria.beauty4emp.network.bean.Material;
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

/**
 * Shows categories in the left list and the stocked materials of the selected category in the
 * right list. Quantities picked here are kept in step with the trolley through EventInOutChanged
 * events. The twin of IOMdseFragment.
 */
public class IOMaterialFragment extends TntCacheFragment {

    @BindView(R.id.lv_group)
    ListView mLvGroup;
    @BindView(R.id.lv_child)
    ListView mLvChild;

    private CategoryListAdapter mAdapterCategory;
    private IOMaterialListAdapter mAdapterMaterial;

    private List<Material> mMaterials;
    private List<BusinessCategory> mCategories;

    Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same two-list layout as the merchandise tab.
        return setContentView(inflater, container, R.layout.fragment_ocd_mdse, new IFirstViewCreated() {
            // This runs only when the view is first inflated. initViews needs mCategories, and the
            // storeInfoList callback needs both adapters.
            @Override
            public void onFirstViewCreated(View view) {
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
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initDatas() {
        mCategories = DataModel.getInstance().getCategoriesWithMaterials();
    }

    private void initViews() {
        mAdapterCategory = new CategoryListAdapter(getActivityContext());
        mAdapterCategory.setCategories(mCategories);
        mLvGroup.setAdapter(mAdapterCategory);
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categorySelected(position);
                mAdapterCategory.notifyDataSetChanged();
                // categorySelected replaces mMaterials, so the adapter must get the new list
                // before it redraws.
                mAdapterMaterial.setMaterials(mMaterials);
                mAdapterMaterial.notifyDataSetChanged();
            }
        });

        mAdapterMaterial = new IOMaterialListAdapter(getActivityContext());
        mAdapterMaterial.setMaterials(mMaterials);
        mLvChild.setAdapter(mAdapterMaterial);
    }

    private void storeInfoList() {
        StoreInfoListRequest request = new StoreInfoListRequest();
        ApiClient.getInstance().storeInfoList(request, getActivityContext(), new ResponseListener<StoreInfoListResult>() {
            @Override
            public void onSuccess(String msg, StoreInfoListResult result) {
                // 将库存数据组合入物料中
                combinDatas(result.getList());

                categorySelected(0);
                mAdapterCategory.notifyDataSetChanged();
                mAdapterMaterial.setMaterials(mMaterials);
                mAdapterMaterial.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Keeps in each category only the materials that have a stock record of the material type
     * with a matching id, compared ignoring case, and copies the record's id and count onto them.
     * If either list is null or empty, nothing is filtered.
     */
    private void combinDatas(List<StoreInfo> stores) {
        if (mCategories != null && mCategories.size() > 0 && stores != null && stores.size() > 0) {
            for (BusinessCategory category : mCategories) {
                List<Material> materials = new ArrayList<>();
                if (category.getMaterials() == null) {
                    continue;
                }
                for (Material material : category.getMaterials()) {
                    for (StoreInfo storeInfo : stores) {
                        if (storeInfo.getType().equalsIgnoreCase(StoreInfo.TYPE_STORE_MATERIAL)
                            && storeInfo.getBusinessId().equalsIgnoreCase(material.getThisId())) {
                            material.setStoreId(storeInfo.getThisId());
                            material.setStore(storeInfo.getNum());
                            materials.add(material);
                        }
                    }
                }
                category.setMaterials(materials);
            }
        }
    }

    /**
     * The position must be a valid index into a non-empty list. Exactly one category ends up
     * selected.
     */
    private void categorySelected(int position) {
        if (mCategories == null || mCategories.size() == 0) return;
        for (BusinessCategory category : mCategories) {
            category.setSelected(false);
        }
        BusinessCategory selectedCategory = mCategories.get(position);
        selectedCategory.setSelected(true);
        mMaterials = selectedCategory.getMaterials();
    }

    /**
     * Sets the quantity on every matching material, with ids compared ignoring case, across all
     * categories.
     */
    private void materialChanged(StoreInfoUse use) {
        if (mCategories == null) return;
        for (BusinessCategory category : mCategories) {
            if (category.getMaterials() == null) {
                continue;
            }
            for (Material material : category.getMaterials()) {
                if (material.getThisId().equalsIgnoreCase(use.getBusinessId())) {
                    material.setNum(use.getNum());
                }
            }
        }
    }

    /**
     * Sets every quantity in every category to zero.
     */
    private void allMaterialClear() {
        if (mCategories == null) return;
        for (BusinessCategory category : mCategories) {
            if (category.getMaterials() == null) {
                continue;
            }
            for (Material material : category.getMaterials()) {
                material.setNum(0);
            }
        }
    }

    /**
     * Events this adapter posts itself carry "from_list" and match neither branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMaterialChanged(EventInOutChanged event) {
        String from = event.getFrom();
        if (from == "from_trolley") {
            StoreInfoUse use = event.getStoreInfoUse();
            if (use.getType().equalsIgnoreCase(StoreInfo.TYPE_STORE_MATERIAL)) {
                materialChanged(use);
                mAdapterMaterial.notifyDataSetChanged();
            }
        } else if (from == "from_trolley_clear") {
            allMaterialClear();
            mAdapterMaterial.notifyDataSetChanged();
        }
    }

    /**
     * Holds the list it is given, not a copy, so setMaterials must be called again whenever the
     * fragment replaces mMaterials.
     */
    public class IOMaterialListAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        private List<Material> mMaterials;

        public IOMaterialListAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setMaterials(List<Material> materials) {
            this.mMaterials = materials;
        }

        @Override
        public int getCount() {
            if (mMaterials == null) return 0;
            return mMaterials.size();
        }

        @Override
        public Material getItem(int position) {
            return mMaterials.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_io_detail, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Material material = mMaterials.get(position);
            // The row layout also has a merchandise section, hidden here.
            holder.mLayoutMdse.setVisibility(View.GONE);
            holder.mLayoutMaterial.setVisibility(View.VISIBLE);
            holder.mTvName.setText(material.getName());
            holder.mTvStore.setText(String.format("%d", material.getStore()));
            holder.mTvSpec.setText(material.getSpec());
            // The count appears only for a positive quantity; the trolley takes it back out.
            if (material.getNum() <= 0) {
                holder.mTvMaterialNum.setVisibility(View.GONE);
            } else {
                holder.mTvMaterialNum.setVisibility(View.VISIBLE);
                holder.mTvMaterialNum.setText(String.format("%d", material.getNum()));
            }

            // icon_func keeps the layout's plus sign here; each tap adds one.
            holder.mIconFunc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    material.setNum(material.getNum() + 1);
                    StoreInfoUse use = getStoreInfoUse(material);
                    EventBus.getDefault().post(new EventInOutChanged(use, "from_list"));
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Copies the row's state for the trolley, which shows the material part (count and spec)
         * for the material type.
         */
        private StoreInfoUse getStoreInfoUse(Material material) {
            StoreInfoUse use = new StoreInfoUse();
            use.setStoreId(material.getStoreId());
            use.setStore(material.getStore());
            use.setBusinessId(material.getThisId());
            use.setName(material.getName());
            use.setSpec(material.getSpec());
            use.setNum(material.getNum());
            use.setType(StoreInfo.TYPE_STORE_MATERIAL);
            return use;
        }

        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_store)
            TextView mTvStore;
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
