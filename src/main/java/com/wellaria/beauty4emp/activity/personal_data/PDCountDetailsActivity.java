/*
 * Loads paged count details for one performance type and redraws an expandable list when a page
 * arrives. onCreate sets the layout, binds views, then builds the title from mTypeStr followed by
 * a fixed string resource. newQuery resets the page to 1 and loadMore advances it; both then call
 * doQuery. doQuery picks one of three request kinds by comparing mTypePfm with the Performance
 * type constants, ignoring case. Each success callback stores the reported total and tells
 * mAdapterDetails to redraw, and each failure shows the error text.
 */
package com.wellaria.beauty4emp.activity.personal_data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Performance;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeMdseCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRechargeCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeMdseCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRechargeCountDetailResult;

public class PDCountDetailsActivity extends TntNavigatorActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it can only be used after that call.
     */
    @BindView(R.id.elv_details)
    ExpandableListView mElvDetails;

    /**
     * Checked against the item, merchandise and recharge constants in doQuery; a value matching
     * none of them sends no request.
     */
    private String mTypePfm;
    private String mTypeDate;
    private String mBgnDate;
    private String mEndDate;
    /**
     * Role filter, sent only with the item request.
     */
    private String mItemRoleId;
    /**
     * Category filter, sent with both the merchandise and the recharge requests.
     */
    private String mCategoryId;
    /**
     * Text placed in front of the fixed title string in initViews.
     */
    private String mTypeStr;

    /**
     * Page number starting at 1: newQuery sets it to 1, loadMore adds one, and doQuery sends it
     * with a page size of 20.
     */
    private int mPage;
    /**
     * Total from whichever detail result arrived last.
     */
    private int mTotal;
    private CountDetailListAdapter mAdapterDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pd_count_details);
        // Must follow setContentView, because binding looks up views in the layout just set.
        ButterKnife.bind(this);
        // Runs before initViews, so any field it fills is ready when the title is built.
        initDatas();
        initViews();
    }

    private void initDatas() {

    }

    private void initViews() {

        setTitle(String.format("%s%s", mTypeStr,
                getString(R.string.personal_data_count_details_title)));
    }

    /**
     * Starts again from the first page rather than continuing from the current one.
     */
    private void newQuery() {
        mPage = 1;
        doQuery();
    }

    /**
     * All three branches send the same date type, range, page and page size of 20. They differ
     * only in the extra filter and the API method. Results come back later through the listener,
     * not as a return value.
     */
    private void doQuery() {
        if(mTypePfm.equalsIgnoreCase(Performance.TYPE_PERFORMANCE_ITEM)) {
            EmployeeItemCountDetailRequest request = new EmployeeItemCountDetailRequest();
            request.setTypeDate(mTypeDate);
            request.setBgnDate(mBgnDate);
            request.setEndDate(mEndDate);
            request.setPage(mPage);
            request.setPageSize(20);
            request.setRoleId(mItemRoleId);
            // The activity is passed together with the listener; onSuccess or onFail runs once the
            // response comes back.
            mApiClient.employeeItemCountDetail(request, this, new ResponseListener<EmployeeItemCountDetailResult>() {
                @Override
                public void onSuccess(String message, EmployeeItemCountDetailResult result) {
                    // Only the total is read from the result before the list is told to redraw.
                    mTotal = result.getTotal();
                    mAdapterDetails.notifyDataSetChanged();
                }

                @Override
                public void onFail(String errMsg) {
                    showMessage(errMsg);
                }
            });
        } else if(mTypePfm.equalsIgnoreCase(Performance.TYPE_PERFORMANCE_MDSE)) {
            EmployeeMdseCountDetailRequest request = new EmployeeMdseCountDetailRequest();
            request.setTypeDate(mTypeDate);
            request.setBgnDate(mBgnDate);
            request.setEndDate(mEndDate);
            request.setPage(mPage);
            request.setPageSize(20);
            request.setCategoryId(mCategoryId);
            mApiClient.employeeMdseCountDetail(request, this, new ResponseListener<EmployeeMdseCountDetailResult>() {
                @Override
                public void onSuccess(String message, EmployeeMdseCountDetailResult result) {
                    mTotal = result.getTotal();
                    mAdapterDetails.notifyDataSetChanged();
                }

                @Override
                public void onFail(String errMsg) {
                    showMessage(errMsg);
                }
            });
        } else if(mTypePfm.equalsIgnoreCase(Performance.TYPE_PERFORMANCE_RECHARGE)) {
            EmployeeRechargeCountDetailRequest request = new EmployeeRechargeCountDetailRequest();
            request.setTypeDate(mTypeDate);
            request.setBgnDate(mBgnDate);
            request.setEndDate(mEndDate);
            request.setPage(mPage);
            request.setPageSize(20);
            request.setCategoryId(mCategoryId);
            mApiClient.employeeRechargeCountDetail(request, this, new ResponseListener<EmployeeRechargeCountDetailResult>() {
                @Override
                public void onSuccess(String message, EmployeeRechargeCountDetailResult result) {
                    mTotal = result.getTotal();
                    mAdapterDetails.notifyDataSetChanged();
                }

                @Override
                public void onFail(String errMsg) {
                    showMessage(errMsg);
                }
            });
        }
    }

    /**
     * Increments before querying, so calling it right after newQuery asks for page 2.
     */
    private void loadMore() {
        mPage++;
        doQuery();
    }

    /**
     * As written it reports zero groups and zero children, so the expandable list shows no rows.
     */
    public class CountDetailListAdapter extends BaseExpandableListAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        /**
         * Keeps the context and an inflater created from it.
         */
        public CountDetailListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getGroupCount() {
            return 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

    }
}
