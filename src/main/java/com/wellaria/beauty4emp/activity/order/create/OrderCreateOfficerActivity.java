/*
 * Lets the user choose the employee who handles an order being created and toggle a Y/N
 * "designated" flag, then forwards these to OrderCreateDetailActivity. Along with them it forwards
 * the member id, appointment id and source taken from the intent, plus the member's activity info
 * fetched here. onCreate reads the extras and the officer list from mDataModel, marks the officer
 * whose id matches mDataModel's employee info as selected, fills the grid and then sends the
 * activity-info request. The next button reads mVipActivity when tapped, so if the request has not
 * answered or has failed, null is forwarded.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Employee;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoByVipIdRequest;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoResult;
import com.wellaria.beauty4emp.view.EmployeeGridAdapter;

import java.util.List;

import net.lanbezo.view.TntIconText;

public class OrderCreateOfficerActivity extends TntNavigatorActivity {

    /**
     * Holds the selection state; the next button reads it back through getSelectedEmployee.
     */
    private EmployeeGridAdapter mAdapterOfficer;

    private List<Employee> mOfficers;
    private String mVipId;
    private String mAppointmentId;
    private String mSource;
    /**
     * Holds "Y" or "N"; it becomes "N" when the intent carries no such extra.
     */
    private String mDesignated;

    /**
     * Filled asynchronously by activityInfo. It is null until a success arrives, and is set back
     * to null on failure.
     */
    private ActivityInfoResult mVipActivity;

    @BindView(R.id.gv_officers)
    GridView mGvOfficers;
    @BindView(R.id.icon_designated)
    TntIconText mIconDesignated;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create_officer);
        ButterKnife.bind(this);

        // initDatas must run first, because initViews hands mOfficers to the adapter and reads
        // mDesignated to draw the icon.
        initDatas();
        initViews();

        activityInfo();
    }

    private void initDatas() {
        mVipId = getIntent().getStringExtra("vip_id");
        mAppointmentId = getIntent().getStringExtra("appointment_id");
        mSource = getIntent().getStringExtra("source");
        mDesignated = getIntent().getStringExtra("designated");

        // A missing extra becomes "N" so that later equalsIgnoreCase calls never hit null. An
        // empty string is left as is, and the checks below treat it as not designated.
        if (mDesignated == null) {
            mDesignated = "N";
        }

        // May be null; then nothing is preselected and the null list goes to the adapter
        // unchanged.
        mOfficers = mDataModel.getOfficers();
        if (mOfficers != null) {
            for(Employee officer : mOfficers) {
                // Ids are compared ignoring case. If several officers share the matching id, each
                // of them is marked.
                if (officer.getThisId().equalsIgnoreCase(mDataModel.getEmployeeInfo().getThisId())) {
                    officer.setSelected(true);
                }
            }
        }

    }

    private void initViews() {

        setTitle(R.string.order_create_officer_title);

        mAdapterOfficer = new EmployeeGridAdapter(this);
        mGvOfficers.setAdapter(mAdapterOfficer);

        mGvOfficers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapterOfficer.setEmployeeSelected(position);
            }
        });

        // The list is handed over after initDatas has set the selected flags, so the preselection
        // shows on first draw.
        mAdapterOfficer.setEmployees(mOfficers);

        setToolBarRight(getString(R.string.order_create_officer_btn_next), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Employee officer = mAdapterOfficer.getSelectedEmployee();
                // With nothing selected the user gets a message and stays on this screen.
                if (officer == null) {
                    showMessage(getString(R.string.order_create_officer_message_officer));
                    return;
                }

                // Employee and ActivityInfoResult travel as intent extras, so they must be
                // Serializable or Parcelable. mVipId and mAppointmentId are null when this screen
                // was opened without them, for example from the non-member button, which sets only
                // source.
                Intent intent = new Intent(OrderCreateOfficerActivity.this, OrderCreateDetailActivity.class);
                intent.putExtra("vip_id", mVipId);
                intent.putExtra("officer", officer);
                intent.putExtra("appointment_id", mAppointmentId);
                intent.putExtra("source", mSource);
                intent.putExtra("designated", mDesignated);
                intent.putExtra("vip_activity", mVipActivity);
                startActivity(intent);
            }
        });

        // An empty value or "n" in any case counts as not designated. Any other value, such as "y"
        // or "yes", counts as designated.
        if (TextUtils.isEmpty(mDesignated) || mDesignated.equalsIgnoreCase("N")) {
            mIconDesignated.setText(R.string.iconfont_circle_unchecked);
            mIconDesignated.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        } else {
            mIconDesignated.setText(R.string.iconfont_circle_checked);
            mIconDesignated.setTextColor(getResources().getColor(R.color.color_44c2ce));
        }

    }

    private void activityInfo() {
        // With no member id (a non-member order) no request is sent and mVipActivity stays null.
        if (mVipId == null) {
            return;
        }

        ActivityInfoByVipIdRequest request = new ActivityInfoByVipIdRequest();
        request.setVipId(mVipId);
        mApiClient.activityInfoByVipId(request, this, new ResponseListener<ActivityInfoResult>() {
            @Override
            public void onSuccess(String message, ActivityInfoResult activity) {
                mVipActivity = activity;
            }

            @Override
            public void onFail(String message) {
                mVipActivity = null;
            }
        });

    }

    @OnClick({R.id.icon_designated,R.id.tv_designated})
    public void designated() {
        // Toggles the flag: empty or N becomes "Y" and any other value becomes "N". The icon is
        // redrawn in the same two styles initViews uses, so flag and icon stay in step.
        if (TextUtils.isEmpty(mDesignated) || mDesignated.equalsIgnoreCase("N")) {
            mDesignated = "Y";
            mIconDesignated.setText(R.string.iconfont_circle_checked);
            mIconDesignated.setTextColor(getResources().getColor(R.color.color_44c2ce));
        } else {
            mDesignated = "N";
            mIconDesignated.setText(R.string.iconfont_circle_unchecked);
            mIconDesignated.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
    }

}
