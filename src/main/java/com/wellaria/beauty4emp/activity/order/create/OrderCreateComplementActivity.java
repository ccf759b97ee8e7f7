/*
 * Screen where each order detail's schedule slots get an employee assigned before the order is
 * posted. initDatas reads the order context from the launching intent, refills each detail's slot
 * list from the data model, and presets officer slots with the officer. initViews shows the
 * details as always-expanded groups and their slots as children; tapping an open slot opens a grid
 * dialog of employees, and picking one edits that slot in place. The toolbar button sends
 * everything in one request and, on success, opens the accomplish screen. The detail list is the
 * one piece of state shared by the list, the dialog and the request.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Employee;
import com.wellaria.beauty4emp.network.bean.OrderPostDetail;
import com.wellaria.beauty4emp.network.bean.OrderPostSche;
import com.wellaria.beauty4emp.network.bean.request.OrderPostRequest;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPostResult;
import com.wellaria.beauty4emp.view.EmployeeGridAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lanbezo.utils.UiUtil;
import net.lanbezo.view.TntIconText;

/**
 * All intent values are read once in onCreate; apart from the detail list, they pass unchanged
 * into the post request.
 */
public class OrderCreateComplementActivity extends TntNavigatorActivity {

    @BindView(R.id.elv_sche)
    ExpandableListView mElvSche;

    /**
     * When this is null or empty the post counts as a new order, otherwise as a modification, and
     * that flag goes to the next screen.
     */
    private String mOrderId;
    private String mVipId;
    private String mAppointmentId;
    private String mSource;
    private String mDesignated;
    /**
     * Read directly both when presetting officer slots and when posting, so the launching intent
     * must supply it for either step to work.
     */
    private Employee mOfficer;
    private ActivityInfoResult mVipActivity;
    /**
     * Groups of the list, targets of the dialog's edits and the request's detail list are all this
     * single list, so edits reach the request without copying.
     */
    private ArrayList<OrderPostDetail> mOrderPostDetails;
    private ScheExpandableListAdapter mAdapterSche;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create_complement);
        // Binding has to come before initViews, which uses mElvSche.
        ButterKnife.bind(this);
        // initDatas must run first because the adapter and the expand loop in initViews read the
        // detail list it prepares.
        initDatas();
        initViews();
    }

    private void initDatas() {
        mOrderId = getIntent().getStringExtra("order_id");
        mVipId = getIntent().getStringExtra("vip_id");
        mAppointmentId = getIntent().getStringExtra("appointment_id");
        mSource = getIntent().getStringExtra("source");
        mDesignated = getIntent().getStringExtra("designated");
        mOfficer = (Employee) getIntent().getSerializableExtra("officer");
        mVipActivity = (ActivityInfoResult) getIntent().getSerializableExtra("vip_activity");
        mOrderPostDetails = getIntent().getParcelableArrayListExtra("order_post_details");

        // The extra can be missing; the adapter then reports zero groups.
        if (mOrderPostDetails != null) {
            for (OrderPostDetail detail : mOrderPostDetails) {
                // The slot list is replaced from the data model by item id or merchandise id
                // depending on type; a detail of any other type keeps the slot list it arrived
                // with.
                if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_ITEM)) {
                    detail.setScheList(mDataModel.getOrderPostSches(OrderPostDetail.TYPE_ORDER_POST_ITEM, detail.getItemId()));
                } else if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_MDSE)) {
                    detail.setScheList(mDataModel.getOrderPostSches(OrderPostDetail.TYPE_ORDER_POST_MDSE, detail.getMdseId()));
                }
                if (detail.getScheList() != null) {
                    for (OrderPostSche sche : detail.getScheList()) {
                        // Officer slots are filled with the officer here; the list later draws
                        // them without an arrow and refuses their clicks.
                        if (sche.isOfficer()) {
                            sche.setEmployeeId(mOfficer.getThisId());
                            sche.setEmployeeName(mOfficer.getName());
                        }
                    }
                }
            }
        }
    }

    private void initViews() {
        setTitle(R.string.order_create_complement_title);
        setToolBarRight(getString(R.string.order_create_complement_btn_next), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built from the current state on each tap, so every pick made in
                // the dialog so far is included.
                OrderPostRequest orderPostRequest = new OrderPostRequest();
                orderPostRequest.setOrderId(mOrderId);
                orderPostRequest.setVipId(mVipId);
                orderPostRequest.setOfficerId(mOfficer.getThisId());
                if (mVipActivity != null) {
                    orderPostRequest.setActivityId(mVipActivity.getThisId());
                }
                orderPostRequest.setAppointmentId(mAppointmentId);
                orderPostRequest.setDesignated(mDesignated);
                orderPostRequest.setSource(mSource);
                orderPostRequest.setDetailList(mOrderPostDetails);

                mApiClient.orderPost(orderPostRequest, OrderCreateComplementActivity.this, new ResponseListener<OrderPostResult>() {
                    @Override
                    public void onSuccess(String message, OrderPostResult object) {
                        // TextUtils.isEmpty is true for both null and zero length, so an order id
                        // absent from the intent gives false.
                        boolean isModifyOrder = !TextUtils.isEmpty(mOrderId);
                        Intent intent = new Intent(OrderCreateComplementActivity.this, OrderCreateAccomplishActivity.class);
                        intent.putExtra("is_modify_order", isModifyOrder);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the message is shown and the user stays here with all picks
                        // kept.
                        showMessage(message);
                    }
                });
            }
        });

        mAdapterSche = new ScheExpandableListAdapter(this);
        mElvSche.setAdapter(mAdapterSche);

        // Every group is expanded at once; with the group click listener below consuming clicks,
        // they stay open.
        if (mOrderPostDetails != null) {
            for (int i = 0; i < mOrderPostDetails.size(); i++) {
                mElvSche.expandGroup(i);
            }
        }

        // Returning true marks the click handled, so the list never collapses or expands a group.
        mElvSche.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // Only enabled children reach this listener, and isChildSelectable disables officer and
        // already-only slots.
        mElvSche.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                OrderPostSche sche = mOrderPostDetails.get(groupPosition).getScheList().get(childPosition);
                showDialogEmployee(sche);
                return true;
            }
        });
    }

    private void showDialogEmployee(final OrderPostSche sche) {
        // Candidates are the employees in the slot's role range; the slot object itself is
        // captured and edited in place when one is picked.
        List<Employee> employees = mDataModel.getEmployeesInRoleRange(sche.getRoleRange());
        final EmployeeGridAdapter adapterEmployee = new EmployeeGridAdapter(OrderCreateComplementActivity.this);
        adapterEmployee.setEmployees(employees);

        // Margins are given in dp and converted to pixels: 10 left, 20 top, 10 right and 50
        // bottom, around a three-column grid.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setMargin(UiUtil.dip2px(OrderCreateComplementActivity.this, 10), UiUtil.dip2px(this, 20), UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 50))
                .setContentHolder(new GridHolder(3))
                .setAdapter(adapterEmployee)
                .setHeader(R.layout.dialog_header)
                .setContentBackgroundResource(android.R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        Employee employee = adapterEmployee.getItem(position);
                        // A null item is ignored and the dialog stays open.
                        if (employee == null) {
                            return;
                        }
                        sche.setEmployeeId(employee.getThisId());
                        sche.setEmployeeName(employee.getName());
                        // For an only slot, every other slot with the same role id, across all
                        // details, becomes already-only: blank, grey and unclickable.
                        if (sche.isOnly()) {
                            handleOnlySche(sche);
                        }
                        // The whole list is redrawn because handleOnlySche may have changed rows
                        // in other groups.
                        mAdapterSche.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }).create();

        // The cast holds because the content holder was set to GridHolder above.
        GridView gridView = (GridView) dialog.getHolderView();
        gridView.setBackgroundColor(getResources().getColor(R.color.color_white));
        gridView.setCacheColorHint(0);
        TextView tvTitle = (TextView) dialog.getHeaderView().findViewById(R.id.tv_title);
        tvTitle.setText(R.string.order_create_complement_dialog_employee_title);
        View btnClose = dialog.getHeaderView().findViewById(R.id.icon_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 处理唯一支持排班
     */
    private void handleOnlySche(OrderPostSche sche) {
        // The picked slot is excluded through equals, and role ids are compared ignoring case;
        // flags set here are not cleared anywhere in this activity.
        for (OrderPostDetail detail : mOrderPostDetails) {
            if (detail.getScheList() != null) {
                for (OrderPostSche orderPostSche : detail.getScheList()) {
                    if (!orderPostSche.equals(sche) && orderPostSche.getRoleId().equalsIgnoreCase(sche.getRoleId())) {
                        orderPostSche.setAlreadyOnly(true);
                    }
                }
            }
        }
    }

    /**
     * 明细排班是否完成
     */
    private boolean isDetailsComplete() {
        // A slot counts as open only when it is not already-only and has neither an employee id
        // nor a name; the first open slot ends the scan with false.
        for (OrderPostDetail detail : mOrderPostDetails) {
            if (detail.getScheList() != null) {
                for (OrderPostSche orderPostSche : detail.getScheList()) {
                    if (!orderPostSche.isAlreadyOnly() && orderPostSche.getEmployeeId() == null && orderPostSche.getEmployeeName() == null) {
                        return false;
                    }
                }
            }
        }
        // Also true when no detail has a slot list.
        return true;
    }

    /**
     * The adapter reads the activity's detail list directly instead of keeping its own copy, so
     * notifyDataSetChanged after an in-place edit is enough to refresh.
     */
    public class ScheExpandableListAdapter extends BaseExpandableListAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public ScheExpandableListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getGroupCount() {
            // The other lookups assume the list exists, which holds because they are only asked
            // for positions below this count.
            return mOrderPostDetails == null ? 0 : mOrderPostDetails.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null detail or a null slot list makes an empty group.
            return mOrderPostDetails.get(groupPosition) == null || mOrderPostDetails.get(groupPosition).getScheList() == null ? 0 : mOrderPostDetails.get(groupPosition).getScheList().size();
        }

        @Override
        public OrderPostDetail getGroup(int groupPosition) {
            return mOrderPostDetails == null ? null : mOrderPostDetails.get(groupPosition);
        }

        @Override
        public OrderPostSche getChild(int groupPosition, int childPosition) {
            return mOrderPostDetails.get(groupPosition) == null || mOrderPostDetails.get(groupPosition).getScheList() == null ? null : mOrderPostDetails.get(groupPosition).getScheList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every id is 0, matching hasStableIds returning false; the click handler looks slots
            // up by position and ignores the id.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
            ViewHolderGroup holderGroup;

            // Rows are recycled: a new row is inflated and its holder kept as the view tag only
            // when no old view is passed in.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_sche_group, viewGroup, false);
                holderGroup = new ViewHolderGroup(convertView);
                convertView.setTag(holderGroup);
            } else {
                holderGroup = (ViewHolderGroup) convertView.getTag();
            }

            OrderPostDetail detail = mOrderPostDetails.get(groupPosition);
            // %d needs an integral amount and prints it as a plain whole number.
            holderGroup.mTvAmount.setText(String.format("%d", detail.getAmount()));

            // Items show the bare name, while merchandise appends the count; for example a name
            // Shampoo with num 2 gives Shampoo x2. For any other type a recycled row keeps its
            // previous name and icon.
            if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_ITEM)) {
                holderGroup.mTvName.setText(detail.getName());
                holderGroup.mIconType.setText(R.string.iconfont_items);
            } else if (detail.getType().equalsIgnoreCase(OrderPostDetail.TYPE_ORDER_POST_MDSE)) {
                holderGroup.mTvName.setText(String.format("%s x%d", detail.getName(), detail.getNum()));
                holderGroup.mIconType.setText(R.string.iconfont_mdses);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
            ViewHolderChild holderChild;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_sche_child, viewGroup, false);
                holderChild = new ViewHolderChild(convertView);
                convertView.setTag(holderChild);
            } else {
                holderChild = (ViewHolderChild) convertView.getTag();
            }

            // Unlike getChild this assumes a non-null slot list, which holds because
            // getChildrenCount returns 0 for a null list.
            final OrderPostSche sche = mOrderPostDetails.get(groupPosition).getScheList().get(childPosition);
            holderChild.mTvRoleName.setText(sche.getRoleName());
            // Three states: an assigned slot shows the employee in grey, an unassigned
            // already-only slot is blank grey, and any other unassigned slot shows the unchosen
            // prompt in the highlight color. Only the name is checked, so a slot with an id but no
            // name is drawn as unassigned.
            if (sche.getEmployeeName() != null) {
                holderChild.mTvEmployeeName.setText(sche.getEmployeeName());
                holderChild.mTvEmployeeName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                if (sche.isAlreadyOnly()) {
                    holderChild.mTvEmployeeName.setText(null);
                    holderChild.mTvEmployeeName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                } else {
                    holderChild.mTvEmployeeName.setText(mContext.getString(R.string.order_create_complement_text_unchoose));
                    holderChild.mTvEmployeeName.setTextColor(mContext.getResources().getColor(R.color.color_ff9597));
                }
            }
            // Officer slots get no arrow because isChildSelectable makes them unclickable.
            if (sche.isOfficer()) {
                holderChild.mIconIndicator.setText(null);
            } else {
                holderChild.mIconIndicator.setText(mContext.getString(R.string.iconfont_indicator_right));
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            OrderPostSche sche = mOrderPostDetails.get(groupPosition).getScheList().get(childPosition);
            // Already-only slots keep their arrow but are still disabled here.
            return !sche.isOfficer() && !sche.isAlreadyOnly();
        }

        class ViewHolderGroup {
            @BindView(R.id.icon_type)
            TntIconText mIconType;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_amount)
            TextView mTvAmount;

            ViewHolderGroup(View view) {
                // A holder is made once per inflated row and reused with that row through its tag.
                ButterKnife.bind(this, view);
            }

        }

        class ViewHolderChild {
            @BindView(R.id.tv_role_name)
            TextView mTvRoleName;
            @BindView(R.id.icon_indicator)
            TntIconText mIconIndicator;
            @BindView(R.id.tv_employee_name)
            TextView mTvEmployeeName;

            ViewHolderChild(View view) {
                // Fills the three annotated fields from the row's views, which are looked up by
                // their ids.
                ButterKnife.bind(this, view);
            }
        }
    }
}
