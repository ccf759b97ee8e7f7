/*
 * Shows an employee's performance and commission list, plus order and appointment counts, for a
 * chosen period. The radio group sets a period letter (D, W, M, Y, or empty for custom) and passes
 * it to the date bar. The date bar reports dates back through onDateChanged, which stores the
 * start date and sends the performance request and then the count request. The performance
 * callback also adds up the commissions into the total label. Tapping an item, or a merchandise or
 * recharge row, opens PDCountActivity with that performance, the period letter and the date bar's
 * current date.
 */
package com.wellaria.beauty4emp.activity.personal_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Performance;
import com.wellaria.beauty4emp.network.bean.request.EmployeeCountGetRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeePerformanceListRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeCountGetResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeePerformanceListResult;
import com.wellaria.beauty4emp.view.DateBarView;

import java.util.Date;
import java.util.List;

import net.lanbezo.utils.DateUtil;
import net.lanbezo.view.TntMeasureListView;

public class PersonalDataActivity extends TntNavigatorActivity implements DateBarView.IDateChangedListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    @BindView(R.id.rb_day)
    RadioButton mRbDay;
    @BindView(R.id.rb_week)
    RadioButton mRbWeek;
    @BindView(R.id.rb_month)
    RadioButton mRbMonth;
    @BindView(R.id.rb_year)
    RadioButton mRbYear;
    @BindView(R.id.rb_custom)
    RadioButton mRbCustom;
    @BindView(R.id.rg_count)
    RadioGroup mRgCount;
    @BindView(R.id.lv_performance)
    TntMeasureListView mLvPerformance;
    @BindView(R.id.tv_total_commision)
    TextView mTvTotalCommision;
    @BindView(R.id.view_datebar)
    DateBarView mViewDatebar;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_appoint)
    TextView mTvAppoint;

    private PerformanceListAdapter mAdapterPerformance;

    /**
     * Period letter sent as type in both requests and as date_type to PDCountActivity; it starts
     * as D.
     */
    private String mType;
    private String mBgnDate;
    /**
     * Sent as the end of the range in both requests; onCheckedChanged sets it to null for the
     * fixed periods.
     */
    private String mEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // Binding comes before initViews, because initViews uses the bound views.
        ButterKnife.bind(this);
        initDatas();
        initViews();
    }

    private void initDatas() {
        mType = "D";
    }

    private void initViews() {
        setTitle(R.string.personal_data_title);

        // The adapter is created here before any request can run, so the success callback always
        // has an adapter to fill.
        mAdapterPerformance = new PerformanceListAdapter(this);
        mLvPerformance.setAdapter(mAdapterPerformance);
        mLvPerformance.setOnItemClickListener(this);

        mViewDatebar.setOnDateChangedListener(this);
        mRgCount.setOnCheckedChangeListener(this);
        // Done after the listener is attached, so the check change reaches onCheckedChanged, which
        // passes D to the date bar.
        mRbDay.setChecked(true);
    }

    /**
     * Uses the current mType, mBgnDate and mEndDate, so it must run after onDateChanged has set
     * the start date.
     */
    private void performances() {
        EmployeePerformanceListRequest request = new EmployeePerformanceListRequest();
        request.setType(mType);
        request.setBgnDate(mBgnDate);
        request.setEndDate(mEndDate);
        mApiClient.employeePerformanceList(request, this, new ResponseListener<EmployeePerformanceListResult>() {
            @Override
            public void onSuccess(String message, EmployeePerformanceListResult result) {
                // The adapter keeps the list as given, which may be null; getCount then reports 0.
                mAdapterPerformance.setPerformances(result.getList());
                mAdapterPerformance.notifyDataSetChanged();
                List<Performance> performances = result.getList();
                // Summed as a float: commissions 12.5 and 7.25 give 19.75, shown as 19.75; a null
                // list leaves 0.00.
                float commision = 0;
                if(performances != null) {
                    for (Performance p : result.getList()) {
                        commision += p.getCommision();
                    }
                }
                mTvTotalCommision.setText(String.format("%.2f", commision));
            }

            @Override
            public void onFail(String errMsg) {
                showMessage(errMsg);
            }
        });
    }

    private void counts() {
        EmployeeCountGetRequest request = new EmployeeCountGetRequest();
        request.setType(mType);
        request.setBgnDate(mBgnDate);
        request.setEndDate(mEndDate);
        mApiClient.employeeCountGet(request, this, new ResponseListener<EmployeeCountGetResult>() {
            @Override
            public void onSuccess(String message, EmployeeCountGetResult result) {
                // Both counts are shown as whole numbers.
                mTvOrder.setText(String.format("%d", result.getOrderCount()));
                mTvAppoint.setText(String.format("%d", result.getAppointCount()));
            }

            @Override
            public void onFail(String errMsg) {
                showMessage(errMsg);
            }
        });
    }

    @Override
    public void onDateChanged(Date date) {
        // A null date is ignored, and no request is sent.
        if(date == null) {
            return;
        }
        // Formats the date as year, month and day digits with no separators; only the start date
        // changes here.
        mBgnDate = DateUtil.stringFromDate(date, "yyyyMMdd");
        performances();
        counts();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Turns each button into its period letter before the date bar is told about it.
        switch (id) {
            case R.id.rb_day:
                mType = "D";
                break;
            case R.id.rb_week:
                mType = "W";
                break;
            case R.id.rb_month:
                mType = "M";
                break;
            case R.id.rb_year:
                mType = "Y";
                break;
            // Custom clears the letter and returns early, so mEndDate keeps its previous value.
            case R.id.rb_custom:
                mType = "";
                mViewDatebar.setType(mType);
                return;
        }
        // For fixed periods the end date is dropped before the date bar switches type.
        mEndDate = null;
        mViewDatebar.setType(mType);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Looked up through the adapter, so it is the same row that was drawn at that position.
        Performance p = mAdapterPerformance.getItem(position);
        // Only item, merchandise and recharge rows open the detail screen; other types do nothing.
        if(!p.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_ITEM)
                && !p.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_MDSE)
                && !p.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_RECHARGE)) {
            return;
        }
        Intent intent = new Intent(this, PDCountActivity.class);
        // Passed as an intent extra, which needs Performance to be Serializable or Parcelable.
        intent.putExtra("performance", p);
        intent.putExtra("date_type", mType);
        intent.putExtra("cur_date", mViewDatebar.getCurDate());
        startActivity(intent);
    }

    /**
     * List adapter for the performance rows; the list reference is replaced through
     * setPerformances.
     */
    public class PerformanceListAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        private List<Performance> mPerformances;

        public PerformanceListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setPerformances(List<Performance> performances) {
            mPerformances = performances;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView can draw before the first response.
            return mPerformances == null ? 0 : mPerformances.size();
        }

        @Override
        public Performance getItem(int i) {
            return mPerformances == null ? null : mPerformances.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position itself serves as the row id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; otherwise the holder
            // stored in the tag is reused.
            if(convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_performance, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Performance p = mPerformances.get(i);
            // The type code is shown through its display name from mDataModel under the
            // performance-type code kind.
            holder.mTvType.setText(mDataModel.getCodeName(DataModel.CODE_KIND_PERFORMANCE_TYPE, p.getType()));
            // Performance is shown with one decimal place and commission with two.
            holder.mTvPerformance.setText(String.format("%.1f", p.getPerformance()));
            holder.mTvCommision.setText(String.format("%.2f", p.getCommision()));
            return convertView;
        }

        /**
         * Its fields are set by ButterKnife.bind in the constructor, and the holder is stored in
         * the row's tag for reuse.
         */
        class ViewHolder {
            @BindView(R.id.tv_type)
            TextView mTvType;
            @BindView(R.id.tv_performance)
            TextView mTvPerformance;
            @BindView(R.id.tv_commision)
            TextView mTvCommision;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
