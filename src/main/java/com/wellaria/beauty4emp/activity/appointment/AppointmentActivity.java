/*
 * Shows an employee's appointments in a list that loads ten rows per page, with pull-to-refresh
 * reloading page 1 and load-more asking for the next page. mPage and mTotal are shared by every
 * query: newQuery and loadMore set mPage, then doQuery sends it, and the response decides whether
 * rows replace or extend the adapter's list. A row tap opens order creation for that appointment.
 * A booked row's confirm button calls appointmentPut, which reloads from page 1 on success.
 */
package com.wellaria.beauty4emp.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateOfficerActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Appointment;
import com.wellaria.beauty4emp.network.bean.AppointmentItem;
import com.wellaria.beauty4emp.network.bean.request.AppointmentPageRequest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentPutRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPostRequest;
import com.wellaria.beauty4emp.network.bean.result.AppointmentPageResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentPutResult;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import net.lanbezo.refresh.LoadMoreListView;

/**
 * Lists the employee's appointments page by page, with pull-to-refresh reloading from page 1 and
 * load-more appending the following pages. A row starts order creation for its VIP; a booked row
 * can be confirmed.
 */
public class AppointmentActivity extends TntNavigatorActivity {

    @BindView(R.id.lv_appointments)
    LoadMoreListView mLvAppointments;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    private AppointmentListAdapter mAdapterAppointment;

    /**
     * The page last requested. It stays at 1 after a failed refresh and falls back one after a
     * failed load-more.
     */
    private int mPage;
    /**
     * Overwritten by each successful response and compared with mPage to decide whether more pages
     * can be loaded.
     */
    private int mTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);

        // The adapter must exist before the first query returns.
        initViews();
        // Loads page 1 as soon as the activity is created, without waiting for a pull.
        newQuery();
    }

    private void initViews() {
        setTitle(R.string.appointment_title);

        mAdapterAppointment = new AppointmentListAdapter(this);
        mLvAppointments.setAdapter(mAdapterAppointment);

        mLvAppointments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Appointment appointment = mAdapterAppointment.getItem(position);

                // The extras OrderCreateOfficerActivity reads; it passes them on to the order.
                Intent intent = new Intent(AppointmentActivity.this, OrderCreateOfficerActivity.class);
                intent.putExtra("vip_id", appointment.getVipId());
                intent.putExtra("appointment_id", appointment.getThisId());
                intent.putExtra("designated", appointment.getDesignated());
                intent.putExtra("source", OrderPostRequest.SOURCE_ORDER_APT);

                startActivity(intent);
            }
        });

        // Keeps a horizontal swipe from being taken as a pull-down.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top; otherwise the
                // gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvAppointments, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                newQuery();
            }
        });
    }

    private void newQuery() {
        // Resetting to 1 makes the response take the replace branch, so a refresh drops any pages
        // appended before.
        mPage = 1;
        doQuery();
    }

    /**
     * Requests page mPage in pages of 10 rows.
     */
    private void doQuery() {
        AppointmentPageRequest req = new AppointmentPageRequest();
        req.setPage(mPage);
        req.setPageSize(10);

        // Passing this as the context lets the client tie the request to this activity.
        mApiClient.appointmentPage(req, this, new ResponseListener<AppointmentPageResult>() {
            @Override
            public void onSuccess(String msg, AppointmentPageResult result) {
                mTotal = result.getTotal();

                // Page 1 ends the refresh indicator and replaces the list. Any later page ends the
                // load-more indicator and appends.
                if (mPage == 1) {
                    mPtrFrame.refreshComplete();

                    mAdapterAppointment.setAppointments(result.getRows());
                } else {
                    mLvAppointments.onLoadMoreComplete();

                    mAdapterAppointment.addAppointments(result.getRows());
                }
                // Needed in both branches, since the adapter only swaps or extends its list and
                // does not redraw on its own.
                mAdapterAppointment.notifyDataSetChanged();

                // mTotal counts pages: the load-more listener stays attached only while pages after
                // mPage remain.
                if (mPage < mTotal) {
                    mLvAppointments.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMore();
                        }
                    });
                } else {
                    mLvAppointments.setOnLoadMoreListener(null);
                }
            }

            @Override
            public void onFail(String errMsg) {
                // Both indicators are stopped because the listener cannot tell whether a refresh
                // or a load-more failed.
                mPtrFrame.refreshComplete();
                mLvAppointments.onLoadMoreComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (mPage > 1) {
                    // Say page 3 fails: mPage goes back to 2, and the listener attached after page
                    // 2 is still in place, so the next scroll to the end asks for page 3 again.
                    mPage--;
                }

                showMessage(errMsg);
            }
        });
    }

    private void loadMore() {
        // Moved forward before the request; onFail moves it back if the page does not arrive.
        mPage++;

        doQuery();
    }

    /**
     * Sends the new state and reloads from page 1, so the row shows what the server now holds.
     */
    private void appointmentPut(Appointment appointment, String state) {
        AppointmentPutRequest req = new AppointmentPutRequest();
        req.setAppointmentId(appointment.getThisId());
        req.setState(state);

        mApiClient.appointmentPut(req, this, new ResponseListener<AppointmentPutResult>() {
            @Override
            public void onSuccess(String msg, AppointmentPutResult result) {
                showMessage(msg);
                // The whole list is reloaded rather than one row being patched, which also
                // recomputes the load-more state. On failure the list keeps its old rows.
                newQuery();
            }

            @Override
            public void onFail(String errMsg) {
                showMessage(errMsg);
            }
        });
    }

    // ////////////////////////////////////////////////////////////////////////
    // // Appointment Adapter
    // ////////////////////////////////////////////////////////////////////////

    public class AppointmentListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;
        /**
         * Null until the first successful page; getCount then reports 0 so the list shows nothing.
         */
        private List<Appointment> mAppointments;

        /**
         * Keeps the given list itself. addAppointments later calls addAll on that list, so it must
         * be mutable.
         */
        public void setAppointments(List<Appointment> appointments) {
            mAppointments = appointments;
        }

        public void addAppointments(List<Appointment> appointments) {
            if (mAppointments == null) {
                // With no list yet, the incoming page is adopted as is; a null page added to an
                // existing list changes nothing.
                mAppointments = appointments;
            } else if (appointments != null) {
                mAppointments.addAll(appointments);
            }
        }

        /**
         * The inflater is made once here and used for every row.
         */
        public AppointmentListAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mAppointments == null ? 0 : mAppointments.size();
        }

        @Override
        public Appointment getItem(int position) {
            return mAppointments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position stands in for one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // Rows are inflated only when the list has no view to recycle; a recycled view brings
            // back the holder stored in its tag, so ids are looked up once per view.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_appointment, parent, false);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Final so the confirm button's listener can reach this row's appointment after
            // getView returns.
            final Appointment appointment = mAppointments.get(position);

            holder.mTvTime.setText(appointment.getAppointmentTime());
            if (!TextUtils.isEmpty(appointment.getVipPhoto())) {
                holder.mIvAvatar.setImageURI(Uri.parse(appointment.getVipPhoto()));
            }
            holder.mTvName.setText(appointment.getVipName());

            // The item names joined by "、", e.g. "洗发、修眉".
            String items = "";
            if (appointment.getItems() != null) {
                for (AppointmentItem item : appointment.getItems()) {
                    // The separator goes before every name except the first; for example, names A
                    // and B give "A、B", and a null or empty item list leaves the text empty.
                    items += (items.length() == 0 ? "" : "、") + item.getItemName();
                }
            }
            holder.mTvItems.setText(items);

            // The state's name comes from the APPOINTMENT_STATE code table. Only a booked
            // appointment offers the confirm button.
            holder.mTvState.setText(mDataModel.getCodeName("APPOINTMENT_STATE", appointment.getState()));
            if (Appointment.STATE_WAIT.equalsIgnoreCase(appointment.getState())) {
                holder.mBtnConfirm.setVisibility(View.VISIBLE);
                holder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the confirmed state for this row's appointment; appointmentPut
                        // then reloads the list.
                        appointmentPut(appointment, Appointment.STATE_CONFIRMED);
                    }
                });
            } else {
                holder.mBtnConfirm.setVisibility(View.GONE);
                // A recycled view may still carry the listener of a booked row it showed before,
                // so the listener is cleared along with hiding the button.
                holder.mBtnConfirm.setOnClickListener(null);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.tv_state)
            TextView mTvState;
            @BindView(R.id.iv_avatar)
            SimpleDraweeView mIvAvatar;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.btn_confirm)
            Button mBtnConfirm;
            @BindView(R.id.tv_items)
            TextView mTvItems;

            /**
             * Fills the annotated fields from the row view; binding throws if the layout lacks one
             * of the ids or has a view of another type.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
