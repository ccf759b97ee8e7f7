/*
 * Shows the service items an order can include, as a category list beside the items of the
 * selected category, for the employee id passed in the arguments. On first view creation it loads
 * the categories from DataModel, copies quantities from any order details passed in onto the
 * matching items, and selects the first category. It then builds both adapters, so the data has to
 * be ready before initViews because the adapters take mCategories and mItems. Quantities live on
 * the Item objects themselves, so the trolley-change and clear events update them in place and
 * only refresh the item adapter.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntCacheFragment;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.event.EventDetailClear;
import com.wellaria.beauty4emp.event.EventItemChanged;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;
import com.wellaria.beauty4emp.network.bean.Item;
import com.wellaria.beauty4emp.network.bean.OrderPostDetail;
import com.wellaria.beauty4emp.view.CategoryListAdapter;
import com.wellaria.beauty4emp.view.OCDItemListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OCDItemFragment extends TntCacheFragment {

    ListView mLvGroup;
    ListView mLvChild;
    Unbinder mUnbinder;

    private List<BusinessCategory> mCategories;
    /**
     * Items of the currently selected category as that category returns them; stays null if there
     * are no categories to select.
     */
    private List<Item> mItems;

    private String mOfficerId;
    /**
     * Read from the arguments with Bundle.getFloat, so a missing key gives 0, and passed to the
     * item adapter.
     */
    private float mItemDiscount;

    private CategoryListAdapter mAdapterCategory;
    private OCDItemListAdapter mAdapterItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, container, R.layout.fragment_ocd_item, new IFirstViewCreated() {
            @Override
            public void onFirstViewCreated(View view) {
                mUnbinder = ButterKnife.bind(getFragmentContext(), view);

                // initDatas must run first, because initViews hands mCategories and mItems to the
                // adapters.
                initDatas();
                initViews();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so trolley events posted while the fragment is stopped
        // are not applied here; MAIN delivery keeps the adapter updates on the UI thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initDatas() {
        mOfficerId = getArguments().getString("officer_id");
        mItemDiscount = getArguments().getFloat("item_discount");
        mCategories = DataModel.getInstance().getCategoriesWithItemsByEmployeeId(mOfficerId);
        // The details may mix item and merchandise entries. Only item-type entries are applied,
        // matched to items by id ignoring case. Example: a detail for id a1 with num 2 sets num 2
        // on every item whose id is a1 or A1, in any category.
        List<OrderPostDetail> details = getArguments().getParcelableArrayList("order_post_details");
        if(details != null && mCategories != null) {
            for(OrderPostDetail detail : details) {
                if(!detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_ITEM)) continue;
                for(BusinessCategory category : mCategories) {
                    if(category.getItems() == null) continue;
                    for(Item item : category.getItems()) {
                        if(item.getThisId().equalsIgnoreCase(detail.getItemId())) {
                            item.setNum(detail.getNum());
                        }
                    }
                }
            }
        }
        //默认选择第一项
        categorySelected(0);
    }

    private void initViews() {
        mAdapterCategory = new CategoryListAdapter(getActivityContext());
        mAdapterCategory.setCategories(mCategories);
        mLvGroup.setAdapter(mAdapterCategory);
        // A tap selects that category, redraws the category list for the new selection and then
        // points the item adapter at the newly selected items.
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                categorySelected(position);
                mAdapterCategory.notifyDataSetChanged();
                mAdapterItem.setItems(mItems);
                mAdapterItem.notifyDataSetChanged();
            }
        });
        mAdapterItem = new OCDItemListAdapter(getActivityContext());
        mAdapterItem.setItemDiscount(mItemDiscount);
        mAdapterItem.setItems(mItems);
        mLvChild.setAdapter(mAdapterItem);
    }

    /**
     * Clears the flag on every category first so exactly one is selected afterwards; a null or
     * empty list returns with nothing changed. A position outside the list makes get throw.
     */
    private void categorySelected(int position) {
        if(mCategories == null || mCategories.size() == 0) return;
        for(BusinessCategory category : mCategories) {
            category.setSelected(false);
        }
        BusinessCategory category = mCategories.get(position);
        category.setSelected(true);
        mItems = category.getItems();
    }

    /**
     * Searches all categories, not only the selected one, so items outside the visible list are
     * updated too.
     */
    private void itemChanged(OrderPostDetail detail) {
        if(mCategories == null) return;
        for(BusinessCategory category : mCategories) {
            if(category.getItems() == null) continue;
            for(Item item : category.getItems()) {
                if(item.getThisId().equalsIgnoreCase(detail.getItemId())) {
                    item.setNum(detail.getNum());
                }
            }
        }
    }

    /**
     * Sets the quantity of every item in every category to 0.
     */
    private void allItemsClear() {
        if(mCategories == null) return;
        for(BusinessCategory category : mCategories) {
            if(category.getItems() == null) continue;
            for(Item item : category.getItems()) {
                item.setNum(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventItemChanged(EventItemChanged event) {
        // Only changes whose origin is the trolley are applied and anything else is ignored; a
        // null origin counts as not from the trolley, because equals is called on the constant.
        if("from_trolley".equals(event.getFrom())) {
            itemChanged(event.getDetail());
            mAdapterItem.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDetailClear(EventDetailClear event) {
        allItemsClear();
        mAdapterItem.notifyDataSetChanged();
    }
}
