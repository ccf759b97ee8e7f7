/*
 * Shows an employee's performance and commission broken down for one performance type (item,
 * merchandise or recharge) over a chosen date period. Launch extras supply the Performance, the
 * date type and the current date. initViews picks the title and description by type, fills the
 * ranking line and sets up the list, the date bar and the period radio buttons. The date bar calls
 * onDateChanged, which formats the begin date and calls counts to send the request that matches
 * the type. Each success handler gives the list to the adapter and totals performance and
 * commission. The adapter reads the outer mPerformance to decide which list to show.
 */
package com.wellaria.beauty4emp.activity.personal_data;

import android.content.Context;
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
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.EmployeeCount;
import com.wellaria.beauty4emp.network.bean.EmployeeItemRoleCount;
import com.wellaria.beauty4emp.network.bean.Performance;
import com.wellaria.beauty4emp.network.bean.request.EmployeeCountRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemRoleCountRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeCountResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemRoleCountResult;
import com.wellaria.beauty4emp.view.DateBarView;

import java.util.Date;
import java.util.List;

import net.lanbezo.utils.DateUtil;
import net.lanbezo.view.TntMeasureListView;

public class PDCountActivity extends TntNavigatorActivity implements DateBarView.IDateChangedListener, RadioGroup
		.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	@BindView(R.id.view_datebar)
	DateBarView mViewDatebar;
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
	@BindView(R.id.tv_desc)
	TextView mTvDesc;
	@BindView(R.id.lv_employee_count)
	TntMeasureListView mLvEmployeeCount;
	@BindView(R.id.tv_total_performance)
	TextView mTvTotalPerformance;
	@BindView(R.id.tv_total_commision)
	TextView mTvTotalCommision;
	@BindView(R.id.tv_ranking)
	TextView mTvRanking;

	/**
	 * Read from the launch intent. Its type decides which request counts sends and which list the
	 * adapter reads, and every one of those paths calls getType, so the extra must be present.
	 */
	private Performance mPerformance;

	/**
	 * Period code: "D", "W", "M" or "Y" from the radio buttons, or "" for custom; it is sent as
	 * the request type.
	 */
	private String mDateType;
	private Date mCurDate;
	/**
	 * yyyyMMdd form of the date the date bar last reported; sent as the request's begin date.
	 */
	private String mBgnDate;
	/**
	 * Sent as the request's end date; this class only ever sets it to null, which happens whenever
	 * a fixed period is picked.
	 */
	private String mEndDate;

	private EmployeeCountListAdapter mAdapterCounts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pd_count);
		// Binding has to come before initViews, which reads the bound views.
		ButterKnife.bind(this);

		// initDatas runs first because initViews reads mPerformance, mDateType and mCurDate.
		initDatas();
		initViews();
	}

	private void initDatas() {
		mPerformance = (Performance) getIntent().getSerializableExtra("performance");
		mDateType = getIntent().getStringExtra("date_type");
		mCurDate = (Date) getIntent().getSerializableExtra("cur_date");
	}

	private void initViews() {
		// Both stay null when the type matches none of the three, and are then passed on as null.
		String title = null;
		String desc = null;
		if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_ITEM)) {
			title = getString(R.string.personal_data_item_count_title);
			desc = getString(R.string.personal_data_count_text_item_role);
		} else if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_MDSE)) {
			title = getString(R.string.personal_data_mdse_count_title);
			desc = getString(R.string.personal_data_count_text_mdse_category);
		} else if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_RECHARGE)) {
			title = getString(R.string.personal_data_recharge_count_title);
			desc = getString(R.string.personal_data_count_text_recharge_category);
		}
		setTitle(title);
		mTvDesc.setText(desc);
		// The ranking line joins the total-order and shop-order labels with their counts. For
		// example, counts 12 and 3 give the total label followed by 12, a full-width comma, then
		// the shop label followed by 3. %d requires integer values.
		mTvRanking.setText(String.format("%s%d，%s%d", getString(R.string.personal_data_count_text_total_order),
				mPerformance.getTotalOrder(), getString(R.string.personal_data_count_text_shop_order),
				mPerformance.getShopOrder()));
		mAdapterCounts = new EmployeeCountListAdapter(this);
		mLvEmployeeCount.setAdapter(mAdapterCounts);
		mLvEmployeeCount.setOnItemClickListener(this);

		// Set before the date is handed over, so any date change the bar reports from
		// setCurDateByType reaches onDateChanged.
		mViewDatebar.setOnDateChangedListener(this);
		mViewDatebar.setCurDateByType(mCurDate, mDateType);
		// A null date type selects day, and "" selects custom. Any other code, "D" included, falls
		// through to the final branch, which also selects day.
		if (mDateType == null) {
			mRbDay.setChecked(true);
		} else if (mDateType.equalsIgnoreCase("W")) {
			mRbWeek.setChecked(true);
		} else if (mDateType.equalsIgnoreCase("M")) {
			mRbMonth.setChecked(true);
		} else if (mDateType.equalsIgnoreCase("Y")) {
			mRbYear.setChecked(true);
		} else if (mDateType.equalsIgnoreCase("")) {
			mRbCustom.setChecked(true);
		} else {
			mRbDay.setChecked(true);
		}
		// The listener is set after the initial check, so the date bar keeps the date handed in.
		mRgCount.setOnCheckedChangeListener(this);
	}

	/**
	 * Sends one request chosen by the performance type, using mDateType, mBgnDate and mEndDate as
	 * they are now; a type that matches none of the three sends nothing. Item rows are named by
	 * role and the other two by category.
	 */
	private void counts() {
		if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_ITEM)) {
			EmployeeItemRoleCountRequest request = new EmployeeItemRoleCountRequest();
			request.setType(mDateType);
			request.setBgnDate(mBgnDate);
			request.setEndDate(mEndDate);
			mApiClient.employeeItemRoleCount(request, this, new ResponseListener<EmployeeItemRoleCountResult>() {
				@Override
				public void onSuccess(String info, EmployeeItemRoleCountResult result) {
					// The adapter keeps this list reference as it is; a null list shows as zero
					// rows.
					mAdapterCounts.setEmployeeItemRoleCounts(result.getList());
					mAdapterCounts.notifyDataSetChanged();

					// Totals are summed here from the returned rows. For example, performances 10
					// and 5.5 show "15.5", and commissions 1.25 and 0.5 show "1.75". An empty or
					// null list shows "0.0" and "0.00".
					float totalPerformance = 0;
					float totalCommision = 0;
					if (result.getList() != null) {
						for (EmployeeItemRoleCount count : result.getList()) {
							totalPerformance += count.getPerformance();
							totalCommision += count.getCommision();
						}
					}
					mTvTotalPerformance.setText(String.format("%.1f", totalPerformance));
					mTvTotalCommision.setText(String.format("%.2f", totalCommision));
				}

				@Override
				public void onFail(String warn) {
					// On failure the warning is shown and the previous list and totals stay on
					// screen.
					showMessage(warn);
				}
			});
		} else if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_MDSE)) {
			// Merchandise and recharge share EmployeeCountRequest and EmployeeCountResult and
			// differ only in the API method called.
			EmployeeCountRequest request = new EmployeeCountRequest();
			request.setType(mDateType);
			request.setBgnDate(mBgnDate);
			request.setEndDate(mEndDate);
			mApiClient.employeeMdseCount(request, this, new ResponseListener<EmployeeCountResult>() {
				@Override
				public void onSuccess(String info, EmployeeCountResult result) {
					mAdapterCounts.setEmployeeCounts(result.getList());
					mAdapterCounts.notifyDataSetChanged();

					float totalPerformance = 0;
					float totalCommision = 0;
					if (result.getList() != null) {
						for (EmployeeCount count : result.getList()) {
							totalPerformance += count.getPerformance();
							totalCommision += count.getCommision();
						}
					}
					mTvTotalPerformance.setText(String.format("%.1f", totalPerformance));
					mTvTotalCommision.setText(String.format("%.2f", totalCommision));
				}

				@Override
				public void onFail(String warn) {
					showMessage(warn);
				}
			});
		} else if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_RECHARGE)) {
			EmployeeCountRequest request = new EmployeeCountRequest();
			request.setType(mDateType);
			request.setBgnDate(mBgnDate);
			request.setEndDate(mEndDate);
			mApiClient.employeeRechargeCount(request, this, new ResponseListener<EmployeeCountResult>() {
				@Override
				public void onSuccess(String info, EmployeeCountResult result) {
					mAdapterCounts.setEmployeeCounts(result.getList());
					mAdapterCounts.notifyDataSetChanged();

					float totalPerformance = 0;
					float totalCommision = 0;
					if (result.getList() != null) {
						for (EmployeeCount count : result.getList()) {
							totalPerformance += count.getPerformance();
							totalCommision += count.getCommision();
						}
					}
					mTvTotalPerformance.setText(String.format("%.1f", totalPerformance));
					mTvTotalCommision.setText(String.format("%.2f", totalCommision));
				}

				@Override
				public void onFail(String warn) {
					showMessage(warn);
				}
			});
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the checked button to a period code. An id outside these five leaves mDateType
		// unchanged but still clears mEndDate and passes the type to the date bar again.
		switch (checkedId) {
		case R.id.rb_day:
			mDateType = "D";
			break;
		case R.id.rb_week:
			mDateType = "W";
			break;
		case R.id.rb_month:
			mDateType = "M";
			break;
		case R.id.rb_year:
			mDateType = "Y";
			break;
		case R.id.rb_custom:
			// Custom returns before mEndDate is cleared, so the end date keeps whatever value it
			// had.
			mDateType = "";
			mViewDatebar.setType(mDateType);
			return;
		}
		mEndDate = null;
		// No request is sent here; a new query depends on the date bar reporting a date back
		// through onDateChanged.
		mViewDatebar.setType(mDateType);
	}

	@Override
	public void onDateChanged(Date curDate) {
		// A null date is ignored, so no request is sent and mBgnDate keeps its previous value.
		if (curDate == null) {
			return;
		}

		// yyyyMMdd gives eight digits (year, month, day) with no separators.
		mBgnDate = DateUtil.stringFromDate(curDate, "yyyyMMdd");
		counts();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

	}

	/**
	 * Serves the count list from one of two lists and picks between them by the outer activity's
	 * performance type on every call, so only the list that matches the type is shown.
	 */
	public class EmployeeCountListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;
		private List<EmployeeItemRoleCount> mItemRoleCounts;
		private List<EmployeeCount> mCounts;

		public EmployeeCountListAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		public void setEmployeeItemRoleCounts(List<EmployeeItemRoleCount> itemRoleCounts) {
			mItemRoleCounts = itemRoleCounts;
		}

		public void setEmployeeCounts(List<EmployeeCount> counts) {
			mCounts = counts;
		}

		/**
		 * A null list counts as zero rows, so getView is never asked for a row before data
		 * arrives.
		 */
		@Override
		public int getCount() {
			if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_ITEM)) {
				return mItemRoleCounts == null ? 0 : mItemRoleCounts.size();
			} else {
				return mCounts == null ? 0 : mCounts.size();
			}
		}

		@Override
		public Object getItem(int i) {
			if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_ITEM)) {
				return mItemRoleCounts == null ? null : mItemRoleCounts.get(i);
			} else {
				return mCounts == null ? null : mCounts.get(i);
			}
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			// Reuses recycled rows. A new row is inflated and its ViewHolder is stored in the tag;
			// a recycled row gets its holder back from the tag.
			if (view == null) {
				view = mInflater.inflate(R.layout.list_item_performance, viewGroup, false);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Reads the list with no null check and relies on getCount returning zero for a null
			// list, so no row is requested.
			if (mPerformance.getType().equalsIgnoreCase(Performance.TYPE_PERFORMANCE_ITEM)) {
				EmployeeItemRoleCount item = mItemRoleCounts.get(i);
				holder.mTvType.setText(item.getRoleName());
				// Performance shows one decimal and commission two, the same formats used for the
				// totals.
				holder.mTvPerformance.setText(String.format("%.1f", item.getPerformance()));
				holder.mTvCommision.setText(String.format("%.2f", item.getCommision()));
			} else {
				EmployeeCount item = mCounts.get(i);
				holder.mTvType.setText(item.getCategoryName());
				holder.mTvPerformance.setText(String.format("%.1f", item.getPerformance()));
				holder.mTvCommision.setText(String.format("%.2f", item.getCommision()));
			}

			return view;
		}

		/**
		 * Holds the row's three text views, filled by Butter Knife through its generated
		 * ViewHolder binding.
		 */
		class ViewHolder {
			@BindView(R.id.tv_type)
			TextView mTvType;
			@BindView(R.id.tv_performance)
			TextView mTvPerformance;
			@BindView(R.id.tv_commision)
			TextView mTvCommision;

			ViewHolder(View itemView) {
				ButterKnife.bind(this, itemView);
			}
		}
	}

}
