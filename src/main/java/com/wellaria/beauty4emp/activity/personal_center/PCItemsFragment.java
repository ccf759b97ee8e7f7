/*
 * Shows the employee's categories in one list and the items of the chosen category in the other,
 * with the categories read from DataModel for the logged-in employee's id. Binding and setup run
 * inside the callback given to setContentView: initDatas reads the categories and selects the
 * first, then initViews builds both adapters from mCategories and mItems. categorySelected is the
 * one place that changes the selection flags and mItems; the click listener calls it and then
 * refreshes both adapters.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntCacheFragment;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;
import com.wellaria.beauty4emp.network.bean.Item;
import com.wellaria.beauty4emp.view.CategoryListAdapter;
import com.wellaria.beauty4emp.view.OCDItemListAdapter;

import java.util.List;

/**
 * 我的项目碎片类: the items the logged-in employee performs, with the employee's prices, by
 * category as the order item picker shows them, read-only.
 */
public class PCItemsFragment extends TntCacheFragment {

    @BindView(R.id.lv_group)
    ListView mLvGroup;
    @BindView(R.id.lv_child)
    ListView mLvChild;
    Unbinder mUnbinder;

    /**
     * Each category of the employee; after categorySelected runs on a non-empty list, exactly one
     * of them has its selected flag set.
     */
    private List<BusinessCategory> mCategories;
    /**
     * Whatever the selected category's getItems returned; null while no category has been
     * selected, as with an empty category list.
     */
    private List<Item> mItems;

    private CategoryListAdapter mAdapterCategory;
    private OCDItemListAdapter mAdapterItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, container, R.layout.fragment_ocd_item, new IFirstViewCreated() {
            @Override
            public void onFirstViewCreated(View view) {
                // Binding comes first because initViews sets adapters and a listener on mLvGroup
                // and mLvChild.
                mUnbinder = ButterKnife.bind(getFragmentContext(), view);

                // initDatas must run before initViews, which hands mCategories and mItems to the
                // adapters.
                initDatas();
                initViews();
            }
        });
    }

    private void initDatas() {
        mCategories = DataModel.getInstance().getCategoriesWithItemsByEmployeeId(DataModel.getInstance().getEmployeeInfo().getThisId());
        //默认选择第一项
        categorySelected(0);
    }

    private void initViews() {
        mAdapterCategory = new CategoryListAdapter(getActivityContext());
        mAdapterCategory.setCategories(mCategories);
        mLvGroup.setAdapter(mAdapterCategory);
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                categorySelected(position);
                mAdapterCategory.notifyDataSetChanged();
                // mItems now refers to the tapped category's items, so it is handed to the item
                // adapter again before the redraw.
                mAdapterItem.setItems(mItems);
                mAdapterItem.notifyDataSetChanged();
            }
        });
        // The order picker's rows, read-only: the counts stay 0, so the count and the minus icon
        // are already hidden, and the plus icon is hidden here.
        mAdapterItem = new OCDItemListAdapter(getActivityContext()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // This runs on every call, recycled rows included, so reused rows never bring the
                // plus icon back.
                view.findViewById(R.id.icon_plus).setVisibility(View.GONE);
                return view;
            }
        };
        mAdapterItem.setItems(mItems);
        mLvChild.setAdapter(mAdapterItem);
    }

    /**
     * Marks exactly one category as selected and points mItems at its items.
     */
    private void categorySelected(int position) {
        // With no categories nothing is flagged and mItems keeps its value, which is null on first
        // load.
        if(mCategories == null || mCategories.size() == 0) return;
        for(BusinessCategory category : mCategories) {
            category.setSelected(false);
        }
        // Example: tapping position 1 of [A, B] with A selected clears A, flags B and makes mItems
        // B's items.
        BusinessCategory category = mCategories.get(position);
        category.setSelected(true);
        mItems = category.getItems();
    }
}
