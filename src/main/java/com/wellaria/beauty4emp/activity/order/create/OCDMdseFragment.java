/*
 * Shows the merchandise an order can include, as a category list beside the merchandise of the
 * selected category. On first view creation it loads the categories from DataModel, copies
 * quantities from the merchandise-type order details in the arguments, and selects the first
 * category before the adapters are built from mCategories and mMdses. Quantities are stored on the
 * Mdse objects, so the trolley-change and clear events update them in place and then refresh the
 * merchandise adapter. Events arrive on the main thread between onStart and onStop.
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
import com.wellaria.beauty4emp.event.EventMdseChanged;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;
import com.wellaria.beauty4emp.network.bean.Mdse;
import com.wellaria.beauty4emp.network.bean.OrderPostDetail;
import com.wellaria.beauty4emp.view.CategoryListAdapter;
import com.wellaria.beauty4emp.view.OCDMdseListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OCDMdseFragment extends TntCacheFragment {

    ListView mLvGroup;
    ListView mLvChild;
    Unbinder mUnbinder;

    private List<BusinessCategory> mCategories;
    /**
     * Merchandise of the selected category as that category returns it; stays null when no
     * category can be selected.
     */
    private List<Mdse> mMdses;

    /**
     * Bundle.getFloat gives 0 when mdse_discount is missing; the value is passed to the
     * merchandise adapter.
     */
    private float mMdseDiscount;

    private CategoryListAdapter mAdapterCategory;
    private OCDMdseListAdapter mAdapterMdse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, container, R.layout.fragment_ocd_mdse, new IFirstViewCreated() {
            @Override
            public void onFirstViewCreated(View view) {
                mUnbinder = ButterKnife.bind(getFragmentContext(), view);

                // Order matters: initViews needs the lists that initDatas fills.
                initDatas();
                initViews();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events are handled only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initDatas() {
        mMdseDiscount = getArguments().getFloat("mdse_discount");
        mCategories = DataModel.getInstance().getCategoriesWithMdses();
        // Only details of the merchandise type are applied; item-type entries are skipped. Each
        // remaining detail sets its num on every merchandise entry whose id equals the detail's
        // merchandise id, ignoring case, in any category.
        List<OrderPostDetail> details = getArguments().getParcelableArrayList("order_post_details");
        if(details != null && mCategories != null) {
            for(OrderPostDetail detail : details) {
                if(!detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_MDSE)) continue;
                for(BusinessCategory category : mCategories) {
                    if(category.getMdses() == null) continue;
                    for(Mdse mdse : category.getMdses()) {
                        if(mdse.getThisId().equalsIgnoreCase(detail.getMdseId())) {
                            mdse.setNum(detail.getNum());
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
        // On a tap, selection is updated first so the category adapter redraws the new highlight
        // and the merchandise adapter receives the new category's list.
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                categorySelected(position);
                mAdapterCategory.notifyDataSetChanged();
                mAdapterMdse.setMdses(mMdses);
                mAdapterMdse.notifyDataSetChanged();
            }
        });
        mAdapterMdse = new OCDMdseListAdapter(getActivityContext());
        mAdapterMdse.setDiscount(mMdseDiscount);
        mAdapterMdse.setMdses(mMdses);
        mLvChild.setAdapter(mAdapterMdse);
    }

    /**
     * Unflags every category and then flags the one at position; a null or empty list returns
     * early, and an out-of-range position makes get throw.
     */
    private void categorySelected(int position) {
        if(mCategories == null || mCategories.size() == 0) return;
        for(BusinessCategory category : mCategories) {
            category.setSelected(false);
        }
        BusinessCategory category = mCategories.get(position);
        category.setSelected(true);
        mMdses = category.getMdses();
    }

    /**
     * Walks every category, so an entry hidden in an unselected category still gets the new
     * quantity.
     */
    private void mdseChanged(OrderPostDetail detail) {
        if(mCategories == null) return;
        for(BusinessCategory category : mCategories) {
            if(category.getMdses() == null) continue;
            for(Mdse mdse : category.getMdses()) {
                if(mdse.getThisId().equalsIgnoreCase(detail.getMdseId())) {
                    mdse.setNum(detail.getNum());
                }
            }
        }
    }

    /**
     * Resets the quantity of every merchandise entry in every category to 0.
     */
    private void allMdseClear() {
        if(mCategories == null) return;
        for(BusinessCategory category : mCategories) {
            if(category.getMdses() == null) continue;
            for(Mdse mdse : category.getMdses()) {
                mdse.setNum(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMdseChanged(EventMdseChanged event) {
        // Applies only changes that come from the trolley; a null or other origin is ignored.
        if("from_trolley".equals(event.getFrom())) {
            mdseChanged(event.getDetail());
            mAdapterMdse.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDetailClear(EventDetailClear event) {
        allMdseClear();
        mAdapterMdse.notifyDataSetChanged();
    }
}
