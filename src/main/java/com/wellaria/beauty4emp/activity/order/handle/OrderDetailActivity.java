/*
 * Shows one order's detail screen: header fields from the Order passed in the launching intent,
 * the member's info, and an always-expanded list with one group per order line and one child row
 * per staff schedule. onCreate reads the extras, fills the views, then starts two requests: member
 * info, which supplies balance, phone and sex, and the schedule list, which is split across the
 * order's details by detail id before the adapter is refreshed. The state code decides which
 * toolbar action shows, whether schedule rows open an employee picker, and whether the modify link
 * is visible. Picking an employee updates the schedule on the server and then the local row;
 * modify rebuilds the order lines with member discounts and opens the create screen.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateDetailActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Employee;
import com.wellaria.beauty4emp.network.bean.Order;
import com.wellaria.beauty4emp.network.bean.OrderDetail;
import com.wellaria.beauty4emp.network.bean.OrderPostDetail;
import com.wellaria.beauty4emp.network.bean.OrderSchedule;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoByVipIdRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderScheduleUpdateRequest;
import com.wellaria.beauty4emp.network.bean.request.VipInfoGetByIdRequest;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoResult;
import com.wellaria.beauty4emp.network.bean.result.OrderScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderScheduleUpdateResult;
import com.wellaria.beauty4emp.network.bean.result.VipInfoGetResult;
import com.wellaria.beauty4emp.view.EmployeeGridAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lanbezo.utils.NumberUtil;
import net.lanbezo.utils.UiUtil;
import net.lanbezo.view.TntIconText;

public class OrderDetailActivity extends TntNavigatorActivity {
    /**
     * Comes from the "order" extra and is shared with the adapter, which reads its detail list
     * directly, so changes to that list appear only after notifyDataSetChanged.
     */
    private Order mOrder;
    /**
     * State code from the "order_state" extra. initViews calls methods on it, so the launching
     * intent has to supply it.
     */
    private String mState;

    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_cretime)
    TextView mTvCretime;
    @BindView(R.id.tv_officer)
    TextView mTvOfficer;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.elv_details)
    ExpandableListView mElvDetails;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_vip_phone)
    TextView mTvVipPhone;
    @BindView(R.id.icon_sex)
    TntIconText mIconSex;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @BindView(R.id.icon_modify)
    TntIconText mIconModify;


    private DetailExpandableListAdapter mAdapterDetails;
    /**
     * Display text for the state, shown exactly as passed in the "order_state_str" extra.
     */
    private String mStateStr;
    /**
     * Set only by the member info response. It stays 0 until then, and 0 is what toSettle passes
     * if it runs earlier.
     */
    private float mVipBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding has to happen before initViews, which writes to every bound view.
        ButterKnife.bind(this);

        // initViews reads mOrder and mState, so the extras must be loaded first.
        initDatas();
        initViews();

        // Both requests run asynchronously and independently; either one may finish first.
        vipInfoGetById();
        orderScheduleList();
    }

    private void initDatas() {
        mOrder = (Order) getIntent().getSerializableExtra("order");
        mState = getIntent().getStringExtra("order_state");
        mStateStr = getIntent().getStringExtra("order_state_str");
    }

    private void initViews() {
        setTitle(R.string.order_detail_title);
        mTvState.setText(mStateStr);
        mTvNo.setText(mOrder.getOrderNo());
        mTvCretime.setText(mOrder.getCreTime());
        mTvOfficer.setText(mOrder.getOfficerName());
        mTvSource.setText(mDataModel.getCodeName("ORDER_SOURCE", mOrder.getSource()));
        // %d needs an integral amount; an amount of 120 shows as "120" followed by the money unit
        // string.
        mTvAmount.setText(String.format("%d%s", mOrder.getAmount(), getString(R.string.text_money_unit)));

        mAdapterDetails = new DetailExpandableListAdapter(this);
        mElvDetails.setAdapter(mAdapterDetails);
        // Every group is expanded up front. The groups have no children until the schedule
        // response fills each detail's list.
        if (null != mOrder.getDetailList()) {
            for (int i = 0; i < mOrder.getDetailList().size(); i++) {
                mElvDetails.expandGroup(i);
            }
        }

        mElvDetails.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//不让Group折叠
            }
        });

        // In states 10S and 10P no child listener is set, so tapping a schedule row does nothing.
        if (!mState.equalsIgnoreCase("10S") && !mState.equalsIgnoreCase("10P")) {
            mElvDetails.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // A child exists at this position only if the detail's schedule list is
                    // non-null, so the chained get is reached only with filled data.
                    final OrderSchedule orderSchedule = mOrder.getDetailList().get(groupPosition).getScheList().get(childPosition);
                    showDialogEmployee(orderSchedule);
                    return true;
                }
            });
        }

        // Without a member id, a placeholder name is shown. With one, the avatar loads only when
        // the head URL is non-empty.
        if (TextUtils.isEmpty(mOrder.getVipId())) {
            mTvVipName.setText(getString(R.string.order_text_unvip));
        } else {
            if (!TextUtils.isEmpty(mOrder.getVipHead())) {
                mIvAvatar.setImageURI(Uri.parse(mOrder.getVipHead()));
            }
            mTvVipName.setText(mOrder.getVipName());
        }

        // The modify link shows only in state 10A; it is hidden in every other state.
        if (mState.equalsIgnoreCase("10A")) {
            mIconModify.setVisibility(View.VISIBLE);
            mTvModify.setVisibility(View.VISIBLE);
        } else {
            mIconModify.setVisibility(View.GONE);
            mTvModify.setVisibility(View.GONE);
        }

        // 10I shows the settle label and 10A the process label, but both run toSettle. 10P with a
        // member shows evaluate. Every other state gets no toolbar action.
        if (mState.equalsIgnoreCase("10A") || mState.equalsIgnoreCase("10I")) {
            setToolBarRight(
                    getString(mState.equalsIgnoreCase("10I") ? R.string.order_detail_btn_settle : R.string.order_detail_btn_process),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSettle();
                        }
                    });
        } else if (mState.equalsIgnoreCase("10P") && !TextUtils.isEmpty(mOrder.getVipId())) {
            setToolBarRight(getString(R.string.order_detail_btn_evaluate), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toEvaluate();
                }
            });
        }
    }

    /**
     * Hands the order and the member balance known at this moment to the settle screen.
     */
    private void toSettle() {
        Intent it = new Intent(this, OrderSettleActivity.class);
        it.putExtra("order", mOrder);
        it.putExtra("vip_balance", mVipBalance);
        startActivity(it);
    }

    private void toEvaluate() {
        // TODO: 评价页面
    }

    /**
     * Skipped without a member id, so the phone and sex icon keep their layout defaults.
     */
    private void vipInfoGetById() {
        if (!TextUtils.isEmpty(mOrder.getVipId())) {
            VipInfoGetByIdRequest request = new VipInfoGetByIdRequest();
            request.setVipId(mOrder.getVipId());
            mApiClient.vipInfoById(request, this, new ResponseListener<VipInfoGetResult>() {
                @Override
                public void onSuccess(String responseString, VipInfoGetResult response) {
                    mVipBalance = response.getBalance();
                    mTvVipPhone.setText(response.getHidePhone());
                    // Only "M", in any letter case, gives the male icon and colour; any other
                    // value falls to the female branch.
                    if (response.getSex().equalsIgnoreCase("M")) {
                        mIconSex.setText(R.string.iconfont_male);
                        mIconSex.setTextColor(getResources().getColor(R.color.color_44c2ce));
                    } else {
                        mIconSex.setText(R.string.iconfont_female);
                        mIconSex.setTextColor(getResources().getColor(R.color.color_ff9597));
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    showMessage(errorMsg);
                }
            });
        }
    }

    private void orderScheduleList() {
        OrderScheduleListRequest request = new OrderScheduleListRequest();
        request.setOrderId(mOrder.getThisId());
        mApiClient.orderScheduleList(request, this, new ResponseListener<OrderScheduleListResult>() {
            @Override
            public void onSuccess(String responseString, OrderScheduleListResult response) {
                // An order without details has nothing to share the schedules out to.
                if (mOrder.getDetailList() == null) {
                    return;
                }
                // Each detail scans the whole response list and keeps the schedules whose detail
                // id matches, ignoring case. With details A and B and schedules for A, A and B, A
                // gets two rows and B one. Schedules matching no detail are dropped, and each
                // detail's earlier list is replaced.
                for (OrderDetail orderDetail : mOrder.getDetailList()) {
                    List<OrderSchedule> orderSchedules = new ArrayList<>();
                    for (OrderSchedule sche : response.getList()) {
                        if (orderDetail.getThisId().equalsIgnoreCase(sche.getOrderDetailId())) {
                            // Each matched schedule goes through the data model before it is
                            // stored, so the rows show the fields it fills in.
                            mDataModel.completeOrderSchedule(sche);
                            orderSchedules.add(sche);
                        }
                    }
                    orderDetail.setScheList(orderSchedules);
                }
                mAdapterDetails.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                showMessage(errorMsg);
            }
        });
    }

    /**
     * With a member, the member's activity info is fetched first. A failed request falls back to
     * no discount rather than stopping the modify flow.
     */
    public void toModify(View view) {
        if (!TextUtils.isEmpty(mOrder.getVipId())) {
            ActivityInfoByVipIdRequest request = new ActivityInfoByVipIdRequest();
            request.setVipId(mOrder.getVipId());
            mApiClient.activityInfoByVipId(request, this, new ResponseListener<ActivityInfoResult>() {
                @Override
                public void onSuccess(String responseString, ActivityInfoResult response) {
                    toModifyByActivity(response);
                }

                @Override
                public void onFail(String errorMsg) {
                    toModifyByActivity(null);
                }
            });
        } else {
            toModifyByActivity(null);
        }
    }

    /**
     * Turns each order detail into an OrderPostDetail. A non-empty item id marks it as an item;
     * otherwise it is merchandise. It takes the matching discount from infoByVip when that
     * discount is 0 or more.
     */
    private void toModifyByActivity(ActivityInfoResult infoByVip){
        ArrayList<OrderPostDetail> orderPostDetails = new ArrayList<>();
        for (OrderDetail orderDetail : mOrder.getDetailList()) {
            OrderPostDetail orderPostDetail = new OrderPostDetail();
            orderPostDetail.setName(orderDetail.getName());
            orderPostDetail.setPrice(orderDetail.getPrice());
            orderPostDetail.setNum(orderDetail.getNum());

            float discount = 0;

            if (!TextUtils.isEmpty(orderDetail.getItemId())) {
                orderPostDetail.setItemId(orderDetail.getItemId());
                orderPostDetail.setType(OrderPostDetail.TYPE_ORDER_POST_ITEM);
                if (null != infoByVip && infoByVip.getItemDiscount() >= 0) {
                    discount = infoByVip.getItemDiscount();
                }
            } else {
                orderPostDetail.setMdseId(orderDetail.getMdseId());
                orderPostDetail.setType(OrderPostDetail.TYPE_ORDER_POST_MDSE);
                if (null != infoByVip && infoByVip.getMdseDiscount() >= 0) {
                    discount = infoByVip.getMdseDiscount();
                }
            }
            // A discount of exactly 0 covers both no activity info and a zero discount, and prices
            // at full rate. For price 100, discount 0.8 and num 2, the amount input is 160 and the
            // activity price is 80.
            if (discount == 0) {
                // The product goes through NumberUtil.floatRoundUp with 0 digits and is then cast
                // to int for the amount.
                orderPostDetail.setAmount((int) NumberUtil.floatRoundUp(orderPostDetail.getPrice() * orderPostDetail.getNum(), 0));
            } else {
                orderPostDetail.setAmount((int) NumberUtil.floatRoundUp(orderPostDetail.getPrice() * discount * orderPostDetail.getNum(), 0));
                orderPostDetail.setActivity(orderPostDetail.getPrice() * discount);
            }

            orderPostDetails.add(orderPostDetail);
        }

        // infoByVip may be null here, and it is passed on as is under "vip_activity".
        Intent it = new Intent(this, OrderCreateDetailActivity.class);
        it.putExtra("order_id", mOrder.getThisId());
        it.putExtra("officer", mDataModel.getEmployeeById(mOrder.getOfficerId()));
        it.putExtra("vip_id", mOrder.getVipId());
        it.putExtra("vip_activity", infoByVip);
        it.putExtra("source", mOrder.getSource());
        it.putParcelableArrayListExtra("order_post_details", orderPostDetails);
        startActivity(it);
    }

    private void showDialogEmployee(final OrderSchedule orderSchedule) {
        // Only employees whose role fits this schedule's role range are offered.
        final List<Employee> employees = mDataModel.getEmployeesInRoleRange(orderSchedule.getRoleRange());
        final EmployeeGridAdapter adapterEmployee = new EmployeeGridAdapter(this);
        adapterEmployee.setEmployees(employees);
        // A three-column grid dialog. Its dp margins are converted to pixels for this screen.
        final DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setMargin(UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 20), UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 50))
                .setContentHolder(new GridHolder(3))
                .setAdapter(adapterEmployee)
                .setHeader(R.layout.dialog_header)
                .setContentBackgroundResource(android.R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // A position with no employee is ignored and leaves the dialog open.
                        final Employee employee = adapterEmployee.getItem(position);
                        if (employee == null)
                            return;
                        // The dialog closes right after the request starts; the row changes only
                        // when the update succeeds.
                        orderScheduleUpdate(employee, orderSchedule);
                        dialog.dismiss();
                    }
                })
                .create();

        // The content holder is a GridHolder, so its view is a GridView. A cache colour hint of 0
        // keeps the white background from going dark while the grid scrolls.
        GridView contentView = (GridView) dialogPlus.getHolderView();
        contentView.setBackgroundColor(getResources().getColor(R.color.color_white));
        contentView.setCacheColorHint(0);
        TextView tvTitle = (TextView) dialogPlus.getHeaderView().findViewById(R.id.tv_title);
        tvTitle.setText(R.string.order_create_complement_dialog_employee_title);
        dialogPlus.getHeaderView().findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * On success the local schedule is overwritten with this one employee's id and name, and the
     * list is redrawn. On failure only a message shows and the row keeps its old employee.
     */
    private void orderScheduleUpdate(final Employee employee, final OrderSchedule orderSchedule) {
        OrderScheduleUpdateRequest request = new OrderScheduleUpdateRequest();
        request.setOrderScheduleId(orderSchedule.getThisId());
        request.setOrderId(orderSchedule.getOrderId());
        request.setEmployeeId(employee.getThisId());
        mApiClient.orderScheduleUpdate(request, this, new ResponseListener<OrderScheduleUpdateResult>() {
            @Override
            public void onSuccess(String responseString, OrderScheduleUpdateResult response) {
                orderSchedule.setEmployeeIds(employee.getThisId());
                orderSchedule.setEmployeeNames(employee.getName());
                mAdapterDetails.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                showMessage(errorMsg);
            }
        });
    }

    /**
     * Has no data of its own: it reads groups and children straight from mOrder's detail list and
     * each detail's schedule list on every call.
     */
    public class DetailExpandableListAdapter extends BaseExpandableListAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public DetailExpandableListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            // A null detail list means no groups, so the list stays empty.
            if (null == mOrder.getDetailList()) return 0;
            return mOrder.getDetailList().size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null detail or null schedule list counts as no children. Each detail stays this
            // way until the schedule response sets its list.
            if (null == mOrder.getDetailList().get(groupPosition) ||
                    null == mOrder.getDetailList().get(groupPosition).getScheList()) return 0;
            return mOrder.getDetailList().get(groupPosition).getScheList().size();
        }

        @Override
        public OrderDetail getGroup(int groupPosition) {
            if (null == mOrder.getDetailList()) return null;
            return mOrder.getDetailList().get(groupPosition);
        }

        @Override
        public OrderSchedule getChild(int groupPosition, int childPosition) {
            if (null == mOrder.getDetailList().get(groupPosition) ||
                    null == mOrder.getDetailList().get(groupPosition).getScheList()) return null;
            return mOrder.getDetailList().get(groupPosition).getScheList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every id is 0, and hasStableIds returns false, so the list does not use ids to track
            // rows.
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

        /**
         * Returning false disables the row, so the child click listener does not open the employee
         * picker for officer rows or rows marked already-only.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            final OrderSchedule orderSchedule = mOrder.getDetailList().get(groupPosition).getScheList().get(childPosition);
            if (orderSchedule.isOfficer() || orderSchedule.isAlreadyOnly())
                return false;
            return true;
        }

        /**
         * Rows are recycled: a new view gets a holder stored in its tag, and a reused view takes
         * its holder back from the tag.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
            ViewHolderGroup groupHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_sche_group, viewGroup, false);
                groupHolder = new ViewHolderGroup(convertView);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (ViewHolderGroup) convertView.getTag();
            }

            final OrderDetail orderDetail = mOrder.getDetailList().get(groupPosition);

            // %.0f drops the decimals, so an amount of 168.0 shows as the label, a full-width
            // colon and "168".
            groupHolder.mTvAmount.setText(String.format("%s：%.0f",
                    getString(R.string.order_detail_text_amount), orderDetail.getAmount()));

            // Items show only their name. Merchandise adds the count, as in "name x2", and each
            // type gets its own icon.
            if (!TextUtils.isEmpty(orderDetail.getItemId())) {
                groupHolder.mTvName.setText(orderDetail.getName());
                groupHolder.mIconType.setText(R.string.iconfont_items);
            } else {
                groupHolder.mTvName.setText(String.format("%s x%d", orderDetail.getName(), orderDetail.getNum()));
                groupHolder.mIconType.setText(R.string.iconfont_mdses);
            }

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
            ViewHolderChild childHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_sche_child, viewGroup, false);
                childHolder = new ViewHolderChild(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ViewHolderChild) convertView.getTag();
            }

            final OrderSchedule orderSchedule = mOrder.getDetailList().get(groupPosition).getScheList().get(childPosition);

            childHolder.mTvRoleName.setText(orderSchedule.getRoleName());
            childHolder.mTvEmployeeName.setText(orderSchedule.getEmployeeNames());
            // The colour is set on every bind because recycled rows may come from any position.
            childHolder.mTvEmployeeName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            // Officer rows get no arrow; they are also the rows isChildSelectable disables.
            if (orderSchedule.isOfficer()) {
                childHolder.mIconIndicator.setText(null);
            } else {
                childHolder.mIconIndicator.setText(mContext.getString(R.string.iconfont_indicator_right));
            }

            return convertView;
        }

        /**
         * Holds the group row's views, bound by ButterKnife when the row is first inflated.
         */
        class ViewHolderGroup {
            @BindView(R.id.icon_type)
            TntIconText mIconType;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_amount)
            TextView mTvAmount;

            ViewHolderGroup(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holds the schedule row's views, bound once per inflated row and reused through the view
         * tag.
         */
        class ViewHolderChild {
            @BindView(R.id.tv_role_name)
            TextView mTvRoleName;
            @BindView(R.id.icon_indicator)
            TntIconText mIconIndicator;
            @BindView(R.id.tv_employee_name)
            TextView mTvEmployeeName;

            ViewHolderChild(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
