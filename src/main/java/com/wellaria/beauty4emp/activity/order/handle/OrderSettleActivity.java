/*
 * Runs the checkout screen for one order. It reads the order and a balance from the launching
 * intent, then fetches activities, package schedules, card schedules and an appointment amount
 * through mApiClient. The user can attach cards and packages to the whole order or to single order
 * lines. Selection state lives on the schedule objects as selectedDetailId, holding either a line
 * id or the order id. Each selection runs a chain that rebuilds the allowed pay-way tabs,
 * recomputes every line's amount and should-pay, and writes the totals back into mOrder. doPay
 * then posts the settlement and opens a completion screen or a QR code screen.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.ActivityInfo;
import com.wellaria.beauty4emp.network.bean.CardApplyRela;
import com.wellaria.beauty4emp.network.bean.CardSchedule;
import com.wellaria.beauty4emp.network.bean.Order;
import com.wellaria.beauty4emp.network.bean.OrderDetail;
import com.wellaria.beauty4emp.network.bean.OrderFree;
import com.wellaria.beauty4emp.network.bean.PackageSchedule;
import com.wellaria.beauty4emp.network.bean.PayWay;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoByIdRequest;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoListRequest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentOrderAmountReuqest;
import com.wellaria.beauty4emp.network.bean.request.CardScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderFreeListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPayPostRequest;
import com.wellaria.beauty4emp.network.bean.request.PackageScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoListResult;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentOrderAmountResult;
import com.wellaria.beauty4emp.network.bean.result.CardScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderFreeListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPayPostResult;
import com.wellaria.beauty4emp.network.bean.result.PackageScheduleListResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lanbezo.utils.NumberUtil;
import net.lanbezo.utils.UiUtil;
import net.lanbezo.view.TntIconText;
import net.lanbezo.view.TntMeasureListView;

/**
 * Screen state is kept in fields that the inner adapters read directly, so the adapters show
 * whatever the latest calculation left there. mApiClient, mDataModel, showMessage and
 * setToolBarRight are not declared in this class and come from TntNavigatorActivity.
 */
public class OrderSettleActivity extends TntNavigatorActivity {

    /**
     * Holds the summed line amounts, formatted with %d. caculateTotalAmount rewrites it after
     * every recalculation.
     */
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    /**
     * Holds the summed should-pay. It starts as the order's own value and is replaced by
     * caculateTotalAmount once any recalculation runs.
     */
    @BindView(R.id.tv_order_should)
    TextView mTvOrderShould;

    @BindView(R.id.lv_details)
    TntMeasureListView mLvDetails;

    @BindView(R.id.tv_activity)
    TextView mTvActivity;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.tv_package)
    TextView mTvPackage;
    /**
     * Label for the cards attached at order level. actionAfterSelectOrderCoupon sets it to the
     * joined card names or the unchosen text. actionChooseActivity resets it when the activity
     * forbids cards.
     */
    @BindView(R.id.tv_order_card)
    TextView mTvOrderCard;

    @BindView(R.id.icon_card)
    TntIconText mIconCard;
    @BindView(R.id.icon_package)
    TntIconText mIconPackage;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Filled only when the appointment amount request returns a value above zero; otherwise it
     * keeps its layout text.
     */
    @BindView(R.id.tv_appoinment_amount)
    TextView mTvAppoinmentAmount;

    private DetailCardListAdapter mAdapterDetailCard;

    /**
     * Deserialised from the "order" extra. Its detail lines are changed in place by every
     * calculation method, and the same list is sent in doSettle, so what the user sees is what
     * gets posted.
     */
    private Order mOrder;
    /**
     * Read from "vip_balance" with 0 as the default. doPay checks it for the "YE" pay way, and
     * getPayWayText shows it.
     */
    private float mBalance;
    /**
     * Stays 0 until appointmentOrderAmount's callback stores the server value. doPay and
     * orderFrees subtract it from the should-pay before comparing.
     */
    private float mAppointmentAmount;

    /**
     * The full pay-way list from mDataModel. It is never filtered itself and serves as the source
     * every time resetAllPayWay rebuilds mAllowPayWays.
     */
    private List<PayWay> mPayWays;
    /**
     * Pay ways still allowed by the selected cards. Tab i of mTabLayout stands for element i, so
     * this list and the tabs must be rebuilt together, as reloadPayWayTabs does.
     */
    private List<PayWay> mAllowPayWays;
    /**
     * Stays null until either activityInfos or activityInfo fills it. Those two callbacks can
     * arrive in either order, and both merge into this same list.
     */
    private List<ActivityInfo> mActivityInfos;
    /**
     * The activity whose discounts are applied. Null means no activity, and both discounts are
     * then 1.
     */
    private ActivityInfo mCurActivity;
    /**
     * Starts empty rather than null, so callbacks can addAll into it. Each entry's
     * selectedDetailId names the order line it is used on.
     */
    private List<PackageSchedule> mPackageSchedules = new ArrayList<>();
    /**
     * Master list of the member's cards. selectedDetailId holds a line id for a line card, the
     * order id for an order card, or null when the card is not used.
     */
    private List<CardSchedule> mCardSchedules = new ArrayList<>();

    /**
     * The discount fields are multipliers where 1F means no change. For an item line priced 100,
     * an item discount of 0.8 and a pay-way ratio of 0.9 give 100 × 0.8 × 0.9 = 72 before
     * rounding.
     */
    private float mItemDiscount = 1F;
    private float mMdseDiscount = 1F;
    private float mPayWayDiscount = 1F;
    /**
     * Card-to-scope relations loaded once from mDataModel. getCardSchedules uses them to decide
     * which lines a card fits, and caculateDetailAmountByOrderCard uses them to decide which lines
     * an order card discounts.
     */
    private List<CardApplyRela> allCardApplyRelas;
    /**
     * Both maps are keyed by the pay-way code string that PayWay.getPayWay returns, and their
     * values are string resource ids.
     */
    private Map<String, Integer> mMapPayWayIconResId = new HashMap<>();
    private Map<String, Integer> mMapPayWayTextResId = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initDatas must run before initViews, because initViews reads mOrder and mAllowPayWays.
        // The four requests then run in parallel, and their callbacks may complete in any order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_settle);
        ButterKnife.bind(this);
        initDatas();
        initViews();
        activityInfos();
        packageSchedules();
        cardSchedules();
        appointmentOrderAmount();
        // When the order already carries an activity, activityInfo ends in actionChooseActivity,
        // which refreshes the card count. Otherwise the count is drawn now as grey 0, and
        // cardSchedules redraws it when the list arrives.
        if (!TextUtils.isEmpty(mOrder.getActivityId())) {
            activityInfo();
        } else {
            setCardInfoState();
        }
    }

    private void initDatas() {
        mMapPayWayIconResId.put("MD", R.string.iconfont_payway_free);
        mMapPayWayIconResId.put("YE", R.string.iconfont_payway_balance);
        mMapPayWayIconResId.put("XJ", R.string.iconfont_payway_cash);
        mMapPayWayIconResId.put("POS", R.string.iconfont_payway_pos);
        mMapPayWayIconResId.put("ZFB", R.string.iconfont_payway_alipay);
        mMapPayWayIconResId.put("WX", R.string.iconfont_payway_wechat);
        mMapPayWayIconResId.put("TG", R.string.iconfont_payway_coupon);
        mMapPayWayIconResId.put("ZZ", R.string.iconfont_payway_manual);
        mMapPayWayIconResId.put("ZX", R.string.iconfont_payway_online);

        mMapPayWayTextResId.put("MD", R.string.order_settle_text_payway_free);
        mMapPayWayTextResId.put("YE", R.string.order_settle_text_payway_balance);
        mMapPayWayTextResId.put("XJ", R.string.order_settle_text_payway_cash);
        mMapPayWayTextResId.put("POS", R.string.order_settle_text_payway_pos);
        mMapPayWayTextResId.put("ZFB", R.string.order_settle_text_payway_alipay);
        mMapPayWayTextResId.put("WX", R.string.order_settle_text_payway_wechat);
        mMapPayWayTextResId.put("TG", R.string.order_settle_text_payway_coupon);
        mMapPayWayTextResId.put("ZZ", R.string.order_settle_text_payway_manual);
        mMapPayWayTextResId.put("ZX", R.string.order_settle_text_payway_online);
        // "WY" reuses the text resource of "ZX" but has no entry in the icon map, so getPayWayTab
        // gives it the cash icon.
        mMapPayWayTextResId.put("WY", R.string.order_settle_text_payway_online);

        allCardApplyRelas = mDataModel.getAllCardApplyRelas();
        // Every later step dereferences mOrder, so the launching intent must supply the "order"
        // extra.
        mOrder = (Order) getIntent().getSerializableExtra("order");
        mBalance = getIntent().getFloatExtra("vip_balance", 0);
        // The boolean passed here is whether the order has a member id, so member and non-member
        // orders may receive different pay-way lists.
        mPayWays = mDataModel.getPayWays(!TextUtils.isEmpty(mOrder.getVipId()));
        // This is a separate list so that resetAllPayWay can clear and refill it while mPayWays
        // stays intact.
        mAllowPayWays = new ArrayList<>(mPayWays);
    }

    private void initViews() {
        setTitle(R.string.order_settle_title);
        // The amount uses %d while the should-pay uses %.0f, which matches an integer amount and a
        // float should-pay on Order.
        mTvOrderAmount.setText(String.format("%s%d", getString(R.string.order_settle_text_amount), mOrder.getAmount()));
        mTvOrderShould.setText(String.format("%s%.0f", getString(R.string.order_settle_text_should), mOrder.getShouldPay()));
        mAdapterDetailCard = new DetailCardListAdapter(this);
        mLvDetails.setAdapter(mAdapterDetailCard);
        mLvDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an order line opens the card and package picker for that line only.
                showPrivilegeDialog(mAdapterDetailCard.getItem(position));
            }
        });

        // The tabs are built before the listener is attached just below, so this first build does
        // not trigger actionAfterSelectPayway.
        reloadPayWayTabs();
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes mAllowPayWays directly. That holds only because
                // reloadPayWayTabs adds tabs in list order.
                actionAfterSelectPayway(mAllowPayWays.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setToolBarRight(getString(R.string.order_settle_btn_pay), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPay();
            }
        });
    }

    private void reloadPayWayTabs() {
        // Old tabs are removed first, so the tab count always equals mAllowPayWays.size() and
        // positions stay aligned with the list.
        mTabLayout.removeAllTabs();
        for (PayWay payWay : mAllowPayWays) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getPayWayTab(payWay)));
        }
    }

    private View getPayWayTab(PayWay payWay) {
        View view = getLayoutInflater().inflate(R.layout.tab_payway, null);
        // The icon comes from the code map and falls back to the cash icon for codes without an
        // entry. The label is the server-provided name, not the mapped text resource.
        if (mMapPayWayIconResId.get(payWay.getPayWay()) != null) {
            ((TntIconText) view.findViewById(R.id.tab_icon)).setText(mMapPayWayIconResId.get(payWay.getPayWay()));
        } else {
            ((TntIconText) view.findViewById(R.id.tab_icon)).setText(R.string.iconfont_payway_cash);
        }
        ((TextView) view.findViewById(R.id.tab_text)).setText(payWay.getName());
        return view;
    }

    private void setPackageInfoState() {
        // With any package schedule loaded, this shows the count in the highlight colour;
        // otherwise it shows grey 0. It runs only after the package list callback.
        if (mPackageSchedules != null && mPackageSchedules.size() > 0) {
            mTvPackage.setText(String.format("%d", mPackageSchedules.size()));
            mTvPackage.setTextColor(getResources().getColor(R.color.color_44c2ce));
            mIconPackage.setTextColor(getResources().getColor(R.color.color_44c2ce));
        } else {
            mTvPackage.setText(String.format("%d", 0));
            mTvPackage.setTextColor(getResources().getColor(R.color.color_aaaaaa));
            mIconPackage.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
    }

    private void setCardInfoState() {
        // Each call resets the view to grey 0 first, so it never keeps a highlight from an earlier
        // state.
        mIconCard.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        mTvCard.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        mTvCard.setText(String.format("%d", 0));
        if (mCardSchedules != null && mCardSchedules.size() > 0) {
            // The count is highlighted only when cards exist and either no activity is current or
            // the current activity allows cards. For example, 3 cards under an activity whose
            // useCardBool is false still show grey 0.
            if (mCurActivity == null || (mCurActivity != null && mCurActivity.useCardBool())) {
                mIconCard.setTextColor(getResources().getColor(R.color.color_44c2ce));
                mTvCard.setTextColor(getResources().getColor(R.color.color_44c2ce));
                mTvCard.setText(String.format("%d", mCardSchedules.size()));
            }
        }
    }

    /**
     * 结算付款
     */
    private void doPay() {
        // The allowed list can become empty when the selected cards exclude every pay way. In that
        // case the user gets a message instead of an index error.
        if (mAllowPayWays == null || mAllowPayWays.size() <= 0) {
            showMessage(getString(R.string.order_settle_msg_payway));
            return;
        }

        // The selected tab position picks the pay way, following the same tab/list alignment the
        // tab listener relies on.
        PayWay payWay = mAllowPayWays.get(mTabLayout.getSelectedTabPosition());
        float amount = mOrder.getShouldPay();
        // For "YE", the balance must cover the should-pay minus the appointment amount. With
        // should 300, appointment 100 and balance 150, 150 < 200 blocks payment; a balance of 200
        // passes.
        if (payWay.getPayWay().equalsIgnoreCase("YE") && mBalance < amount - mAppointmentAmount) {
            showMessage(getString(R.string.order_settle_msg_balance));
            return;
        }

        // "MD" requires a member. With a member, orderFrees checks the free entries and calls
        // doSettle itself, so this method returns to avoid settling twice.
        if (payWay.getPayWay().equalsIgnoreCase("MD")) {
            if (TextUtils.isEmpty(mOrder.getVipId())) {
                showMessage(getString(R.string.order_settle_msg_free));
                return;
            } else {
                // 会员是否有可用的赠送项目
                orderFrees();
                return;
            }
        }

        if (payWay.getPayWay().equalsIgnoreCase("MD")
                && (amount > mAppointmentAmount ? amount - mAppointmentAmount : amount) == 0) {
            showMessage(getString(R.string.order_settle_msg_online));
            return;
        }

        // Every other pay way settles straight away.
        doSettle();
    }

    /**
     * 收银结算
     */
    private void doSettle() {
        // The pay way is read again here because orderFrees calls this from an async callback,
        // after the selection may have changed.
        PayWay payWay = mAllowPayWays.get(mTabLayout.getSelectedTabPosition());
        OrderPayPostRequest request = new OrderPayPostRequest();
        request.setOrderId(mOrder.getThisId());
        request.setVipId(mOrder.getVipId());
        request.setAmount(mOrder.getAmount());
        // Both values are cast to int, so fractions are dropped. An appointment amount of 99.5 is
        // sent as 99.
        request.setShouldPay((int) mOrder.getShouldPay());
        request.setAppointmentAmount((int) mAppointmentAmount);
        request.setPayWay(payWay.getPayWay());
        if (mCurActivity != null) {
            request.setActivityId(mCurActivity.getThisId());
        }

        // 设置订单优惠券
        for (CardSchedule cardSchedule : mCardSchedules) {
            if (!TextUtils.isEmpty(cardSchedule.getSelectedDetailId())
                    && cardSchedule.getSelectedDetailId().equalsIgnoreCase(mOrder.getThisId())) {
                request.setCardScheduleId(cardSchedule.getThisId());
                break;
            }
        }

        // Line links are cleared before being reassigned, so a card or package deselected since an
        // earlier attempt does not stay on the line.
        for (OrderDetail orderDetail : mOrder.getDetailList()) {
            orderDetail.setCardScheduleId(null);
            orderDetail.setPackageScheduleId(null);
        }
        // 更新选中的优惠券
        for (CardSchedule cardSchedule : mCardSchedules) {
            // Each card is linked to the line its selectedDetailId names. If two cards name the
            // same line, the one later in mCardSchedules overwrites the earlier id.
            for (OrderDetail orderDetail : mOrder.getDetailList()) {
                if (!TextUtils.isEmpty(cardSchedule.getSelectedDetailId())
                        && cardSchedule.getSelectedDetailId().equalsIgnoreCase(orderDetail.getThisId())) {
                    orderDetail.setCardScheduleId(cardSchedule.getThisId());
                    break;
                }
            }
        }

        // 更新选中的项目次卡
        for (PackageSchedule packageSchedule : mPackageSchedules) {
            // Packages are linked the same way. A line can end up carrying both a card id and a
            // package id only if both still point at it.
            for (OrderDetail orderDetail : mOrder.getDetailList()) {
                if (!TextUtils.isEmpty(packageSchedule.getSelectedDetailId())
                        && packageSchedule.getSelectedDetailId().equalsIgnoreCase(orderDetail.getThisId())) {
                    orderDetail.setPackageScheduleId(packageSchedule.getThisId());
                    break;
                }
            }
        }

        request.setDetailList(mOrder.getDetailList());
        mApiClient.orderPayPost(request, this, new ResponseListener<OrderPayPostResult>() {
            @Override
            public void onSuccess(String msg, OrderPayPostResult data) {

                // An empty QR code means the payment finished on the server. The completion screen
                // gets the returned state; otherwise the QR screen gets the code and the order
                // number.
                if (TextUtils.isEmpty(data.getQrCode())) {
                    // 进入订单结算完成界面
                    Intent intent = new Intent(OrderSettleActivity.this, OrderAccomplishActivity.class);
                    intent.putExtra("order_accomplish_state", data.getState());
                    intent.putExtra("order_id", mOrder.getThisId());
                    intent.putExtra("vip_id", mOrder.getVipId());
                    startActivity(intent);
                } else {
                    // 进入结算二维码界面
                    Intent intent = new Intent(OrderSettleActivity.this, OrderQrCodeActivity.class);
                    intent.putExtra("order_qrcode", data.getQrCode());
                    intent.putExtra("order_id", mOrder.getThisId());
                    intent.putExtra("order_no", mOrder.getOrderNo());
                    intent.putExtra("vip_id", mOrder.getVipId());
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String code) {
                // On failure the server code is shown as a message and this screen stays open, so
                // the user can retry or change the pay way.
                showMessage(code);
            }
        });
    }

    /**
     * 查询可用优惠活动
     */
    private void activityInfos() {
        // Orders without a member skip the request. mActivityInfos then stays null unless
        // activityInfo creates it.
        if (TextUtils.isEmpty(mOrder.getVipId())) {
            return;
        }

        ActivityInfoListRequest request = new ActivityInfoListRequest();
        request.setVipId(mOrder.getVipId());
        mApiClient.activityInfoList(request, this, new ResponseListener<ActivityInfoListResult>() {
            @Override
            public void onSuccess(String msg, ActivityInfoListResult data) {
                // The order's own activity may have come first: the list then keeps it, selected.
                if (mActivityInfos == null) {
                    mActivityInfos = data.getList();
                } else if (data.getList() != null) {
                    for (ActivityInfo activityInfo : data.getList()) {
                        if (!activityInfo.getThisId().equalsIgnoreCase(mCurActivity.getThisId())) {
                            mActivityInfos.add(activityInfo);
                        }
                    }
                }
            }

            @Override
            public void onFail(String code) {
                // Any load failure opens the blocking dialog that finishes the screen.
                showDataErrorDialog(code);
            }
        });
    }

    /**
     * 查询会员可用项目次卡
     */
    private void packageSchedules() {
        // Packages are member-only. Without a member the list stays empty and the package count is
        // never refreshed from its layout value.
        if (TextUtils.isEmpty(mOrder.getVipId())) {
            return;
        }

        PackageScheduleListRequest request = new PackageScheduleListRequest();
        request.setVipId(mOrder.getVipId());
        mApiClient.packageScheduleList(request, this, new ResponseListener<PackageScheduleListResult>() {
            @Override
            public void onSuccess(String msg, PackageScheduleListResult data) {
                if (data.getList() != null) {
                    // Results are appended, not replaced. The list is built once per screen, so
                    // there is no earlier content to duplicate.
                    mPackageSchedules.addAll(data.getList());
                }
                setPackageInfoState();
            }

            @Override
            public void onFail(String code) {
                showDataErrorDialog(code);
            }
        });
    }

    /**
     * 查询会员可用优惠券
     */
    private void cardSchedules() {
        if (TextUtils.isEmpty(mOrder.getVipId())) {
            return;
        }

        CardScheduleListRequest request = new CardScheduleListRequest();
        request.setVipId(mOrder.getVipId());
        mApiClient.cardScheduleList(request, this, new ResponseListener<CardScheduleListResult>() {
            @Override
            public void onSuccess(String msg, CardScheduleListResult data) {
                // As with packages, the card list is appended once, and setCardInfoState then
                // applies the current activity's card rule.
                if (data.getList() != null) {
                    mCardSchedules.addAll(data.getList());
                }
                setCardInfoState();
            }

            @Override
            public void onFail(String code) {
                showDataErrorDialog(code);
            }
        });
    }

    /**
     * 预约金额
     */
    private void appointmentOrderAmount() {
        // Unlike the member lists, this runs for every order, because it is keyed by the order id.
        AppointmentOrderAmountReuqest request = new AppointmentOrderAmountReuqest();
        request.setOrderId(mOrder.getThisId());
        mApiClient.appointmentOrderAmount(request, this, new ResponseListener<AppointmentOrderAmountResult>() {
            @Override
            public void onSuccess(String msg, AppointmentOrderAmountResult data) {
                // Until this arrives mAppointmentAmount is 0, so a payment attempted earlier
                // compares against the full should-pay.
                mAppointmentAmount = data.getAmount();
                if (mAppointmentAmount > 0) {
                    // The text is shown only for a positive amount, with one decimal, wrapped in
                    // full-width parentheses.
                    mTvAppoinmentAmount.setText(String.format("（%s%.1f%s）", getString(R.string.order_settle_text_appoinment_amount1), mAppointmentAmount, getString(R.string.order_settle_text_appoinment_amount2)));
                }
            }

            @Override
            public void onFail(String code) {
                showDataErrorDialog(code);
            }
        });
    }

    /**
     * 查询指定的活动
     */
    private void activityInfo() {
        // This repeats onCreate's check, so a direct call for an order without an activity still
        // refreshes the card count.
        if (TextUtils.isEmpty(mOrder.getActivityId())) {
            setCardInfoState();
            return;
        }

        ActivityInfoByIdRequest request = new ActivityInfoByIdRequest();
        request.setActivityId(mOrder.getActivityId());
        mApiClient.activityInfoById(request, this, new ResponseListener<ActivityInfoResult>() {
            @Override
            public void onSuccess(String msg, ActivityInfoResult data) {
                mTvActivity.setText(data.getName());
                // If the activity list is already loaded, the matching entry is reused and marked
                // selected, so the picker dialog highlights the same object that mCurActivity
                // points to.
                if (mActivityInfos != null) {
                    boolean selectedExist = false;
                    for (ActivityInfo activityInfo : mActivityInfos) {
                        if (activityInfo.getThisId().equalsIgnoreCase(data.getThisId())) {
                            activityInfo.setSelected(true);
                            mCurActivity = activityInfo;
                            selectedExist = true;
                            break;
                        }
                    }

                    // If the order's activity is not in the member's list, the server object is
                    // appended and becomes current.
                    if (!selectedExist) {
                        ActivityInfo activityInfo = data.getActivityInfo();
                        activityInfo.setSelected(true);
                        mActivityInfos.add(activityInfo);
                        mCurActivity = activityInfo;
                    }
                } else {
                    // If the list has not arrived yet, it starts with this activity alone.
                    // activityInfos later appends the others and skips this id.
                    mActivityInfos = new ArrayList<>();
                    ActivityInfo activityInfo = data.getActivityInfo();
                    activityInfo.setSelected(true);
                    mActivityInfos.add(activityInfo);
                    mCurActivity = activityInfo;
                }

                // The activity's discounts replace the 1F defaults before actionChooseActivity
                // recomputes every line with them.
                if (mCurActivity != null) {
                    mItemDiscount = mCurActivity.getItemDiscount();
                    mMdseDiscount = mCurActivity.getMdseDiscount();
                }
                actionChooseActivity();
            }

            @Override
            public void onFail(String code) {
                showDataErrorDialog(code);
            }
        });
    }

    /**
     * 查询会员的赠送项目
     */
    private void orderFrees() {
        // The free list is fetched on each "MD" payment attempt, so it reflects the member's
        // entries at pay time.
        OrderFreeListRequest request = new OrderFreeListRequest();
        request.setVipId(mOrder.getVipId());
        mApiClient.orderFreeList(request, this, new ResponseListener<OrderFreeListResult>() {
            @Override
            public void onSuccess(String msg, OrderFreeListResult data) {
                boolean freeBool = false;
                float amount = mOrder.getShouldPay();
                // The appointment amount is taken off only when it is smaller than the should-pay.
                // With should 80 and appointment 100, the full 80 is compared.
                if (amount > mAppointmentAmount) {
                    amount = amount - mAppointmentAmount;
                }
                // One free entry whose amount covers the remainder is enough. Should 300 with an
                // appointment of 100 needs a free entry of at least 200. No list means no entry.
                if (data.getList() != null) {
                    for (OrderFree orderFree : data.getList()) {
                        if (orderFree.getAmount() >= amount) {
                            freeBool = true;
                            break;
                        }
                    }
                }

                // Settlement happens only after a covering entry is found; otherwise the user sees
                // the free-payway message.
                if (freeBool) {
                    doSettle();
                } else {
                    showMessage(getString(R.string.order_settle_msg_free));
                }
            }

            @Override
            public void onFail(String code) {
                showMessage(code);
            }
        });
    }

    /**
     * 数据错误提示
     */
    public void showDataErrorDialog(final String msg) {
        // The dialog cannot be cancelled, and its only button finishes the activity, so any data
        // load failure ends the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_alert);
        // The message puts the server code first, then the fixed data error text, separated by a
        // comma.
        builder.setMessage(String.format("%s,%s", msg, getString(R.string.order_settle_dialog_msg_data_error)));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderSettleActivity.this.finish();
            }
        });
        builder.show();
    }

    /**
     * 选择优惠活动对话框
     */
    public void showActivityDialog() {
        // The adapter reads mActivityInfos live, so the dialog lists whatever both activity
        // callbacks have merged so far.
        final ActivityListAdapter adapterActivities = new ActivityListAdapter(this);
        DialogPlusBuilder builder = DialogPlus.newDialog(this)
                .setMargin(UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 20),
                        UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 50))
                .setPadding(0, 0, 0, UiUtil.dip2px(this, 15))
                .setContentHolder(new ListHolder())
                .setAdapter(adapterActivities)
                .setHeader(R.layout.dialog_header)
                .setContentBackgroundResource(R.color.color_white)
                .setGravity(Gravity.CENTER)
                .setCancelable(true);

        builder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                // getItem returns null for out-of-range positions or an empty list, and such taps
                // are ignored.
                ActivityInfo activityInfo = adapterActivities.getItem(position);
                if (activityInfo == null) {
                    return;
                }

                // Tapping the activity that is already selected does nothing and leaves the dialog
                // open.
                if (activityInfo.isSelected()) {
                    return;
                }

                // All flags are cleared first, so at most one activity is marked selected when
                // actionAfterSelectActivity scans the list.
                for (ActivityInfo info : mActivityInfos) {
                    info.setSelected(false);
                }
                activityInfo.setSelected(true);

                actionAfterSelectActivity();
                dialog.dismiss();
            }
        });

        // An empty list gets a fixed 200dp content height so the dialog does not collapse to its
        // header.
        if (mActivityInfos == null || mActivityInfos.size() <= 0) {
            builder.setContentHeight(UiUtil.dip2px(this, 200));
        }
        final DialogPlus dialogPlus = builder.create();

        // Because the content holder is a ListHolder, the holder view is the ListView, and this
        // cast depends on that.
        ListView lvActivities = (ListView) dialogPlus.getHolderView();
        lvActivities.setBackgroundColor(getResources().getColor(R.color.color_white));
        //去掉item背景效果
        lvActivities.setCacheColorHint(0);
        //设置列表分隔线
        lvActivities.setDividerHeight(UiUtil.dip2px(this, 15));
        lvActivities.setDivider(new ColorDrawable(getResources().getColor(R.color.color_white)));
        TextView tv_title = (TextView) dialogPlus.getHeaderView().findViewById(R.id.tv_title);
        tv_title.setText(R.string.order_settle_dialog_activity_title);
        dialogPlus.getHeaderView().findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * 选择订单优惠券对话框
     */
    public void showOrderCardDialog() {
        // The candidates may be null when the current activity forbids cards. The adapter then
        // counts 0 children and shows the empty-group text.
        final List<CardSchedule> cardSchedules = getOrderCardSchedules();
        final PrivilegeExpandableListAdapter adapterPrivileges = new PrivilegeExpandableListAdapter(this);
        adapterPrivileges.setType(PrivilegeExpandableListAdapter.TYPE_ORDER);
        adapterPrivileges.setCards(cardSchedules);

        DialogPlusBuilder builder = DialogPlus.newDialog(this)
                .setMargin(UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 20),
                        UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 50))
                .setPadding(0, 0, 0, UiUtil.dip2px(this, 15))
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_order_privilege))
                .setHeader(R.layout.dialog_header)
                .setContentBackgroundResource(R.color.color_white)
                .setGravity(Gravity.CENTER)
                .setCancelable(true);
        if (cardSchedules == null || cardSchedules.size() <= 0) {
            builder.setContentHeight(UiUtil.dip2px(this, 200));
        }
        final DialogPlus dialogPlus = builder.create();

        TextView tv_title = (TextView) dialogPlus.getHeaderView().findViewById(R.id.tv_title);
        tv_title.setText(R.string.order_settle_dialog_order_privilege_title);
        dialogPlus.getHeaderView().findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

        ExpandableListView elvPrivileges = (ExpandableListView) dialogPlus.getHolderView().findViewById(R.id.elv_privileges);
        elvPrivileges.setAdapter(adapterPrivileges);
        // Only group 0 exists for TYPE_ORDER. It is expanded here, and the group click listener
        // below returns true, so it cannot be collapsed.
        elvPrivileges.expandGroup(0);
        elvPrivileges.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        elvPrivileges.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                if (groupPosition == 0) {
                    boolean shouldSelect = false;
                    CardSchedule cardSchedule = (CardSchedule) adapterPrivileges.getChild(groupPosition, childPosition);
                    // Tapping a selected card deselects it and refreshes the list in place. It
                    // returns without dismissing, so the user can pick another card.
                    if (!TextUtils.isEmpty(cardSchedule.getSelectedDetailId())) {
                        cardSchedule.setSelectedDetailId(null);
                        updateCardSchedule(cardSchedule);
                        adapterPrivileges.notifyDataSetChanged();
                        actionAfterSelectOrderCoupon();
                        return true;
                    } else {
                        // A non-stacking card is refused when any other card is already selected,
                        // on a line or the order, and is not among this dialog's candidates.
                        // Selected candidates are cleared further down instead.
                        if (!cardSchedule.cardSuperpositionBool()) {
                            for (CardSchedule cs : mCardSchedules) {
                                // (1)其他优惠券不是该优惠券
                                if (cs.getThisId().equalsIgnoreCase(cardSchedule.getThisId())) {
                                    continue;
                                }

                                // (2)其他优惠券已经被选中
                                if (TextUtils.isEmpty(cs.getSelectedDetailId())) {
                                    continue;
                                }

                                // (3)其他优惠券不能选了
                                if (inCardSchedules(cs, cardSchedules)) {
                                    continue;
                                }

                                // 其他优惠券，已经选中，而且不能选了
                                shouldSelect = false;
                                showMessage(getString(R.string.order_settle_dialog_msg_card_conflict));
                                return true;
                            }
                        } else {
                            // A stacking card conflicts only with another selected card that is
                            // itself non-stacking and not among the candidates. Another stacking
                            // card selected elsewhere is allowed.
                            for (CardSchedule cs : mCardSchedules) {
                                // (1)其他优惠券不是该优惠券
                                if (cs.getThisId().equalsIgnoreCase(cardSchedule.getThisId())) {
                                    continue;
                                }

                                // (2)其他优惠券已经被选中
                                if (TextUtils.isEmpty(cs.getSelectedDetailId())) {
                                    continue;
                                }

                                // (3)其他优惠券可以叠加
                                if (cs.cardSuperpositionBool()) {
                                    continue;
                                }

                                // (4)其他优惠券不能选了
                                if (inCardSchedules(cs, cardSchedules)) {
                                    continue;
                                }

                                // 其他优惠券，已经选中，而且不能选了
                                shouldSelect = false;
                                showMessage(String.format("%s%s%s", getString(R.string.order_settle_dialog_msg_card_conflict_used1), cs.getCardName(), getString(R.string.order_settle_dialog_msg_card_conflict_used2)));
                                return true;
                            }
                        }
                        shouldSelect = true;
                    }

                    // Every candidate is cleared before the tapped card takes the order id, so at
                    // most one order card from this list is selected.
                    if (shouldSelect) {
                        for (CardSchedule cs : cardSchedules) {
                            cs.setSelectedDetailId(null);
                        }
                        cardSchedule.setSelectedDetailId(mOrder.getThisId());
                        actionAfterSelectOrderCoupon();
                    }
                }
                dialogPlus.dismiss();

                return true;
            }
        });
        dialogPlus.show();
    }

    public void showAvailableCardDialog() {

    }

    public void showAvailablePackageDialog() {

    }

    /**
     * 获取结算方式的文字描述
     */
    private String getPayWayText(String payWay) {
        // "YE" shows its label, then the balance with one decimal and the money unit on a second
        // line. Codes missing from the text map give null.
        String payWayText = null;
        if (payWay.equalsIgnoreCase("YE")) {
            payWayText = String.format("%s\r\n%.1f%s", getString(mMapPayWayTextResId.get(payWay)), mBalance, getString(R.string.text_money_unit));
        } else {
            if (mMapPayWayTextResId.get(payWay) != null) {
                payWayText = getString(mMapPayWayTextResId.get(payWay));
            }
        }
        return payWayText;
    }

    /**
     * 显示具体会员权益对话框
     */
    private void showPrivilegeDialog(final OrderDetail orderDetail) {
        // Both candidate lists are filtered for this one line, and either may be null. The adapter
        // treats null as an empty group.
        final List<CardSchedule> cardSchedules = getCardSchedules(orderDetail);
        final List<PackageSchedule> packageSchedules = getPackageSchedules(orderDetail);

        final PrivilegeExpandableListAdapter adapterPrivileges = new PrivilegeExpandableListAdapter(this);
        adapterPrivileges.setType(PrivilegeExpandableListAdapter.TYPE_ORDER_DETAIL);
        adapterPrivileges.setCards(cardSchedules);
        adapterPrivileges.setPackages(packageSchedules);

        final DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setMargin(UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 20),
                        UiUtil.dip2px(this, 10), UiUtil.dip2px(this, 50))
                .setPadding(0, 0, 0, UiUtil.dip2px(this, 15))
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_order_privilege))
                .setHeader(R.layout.dialog_header)
                .setContentBackgroundResource(R.color.color_white)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        TextView tv_title = (TextView) dialogPlus.getHeaderView().findViewById(R.id.tv_title);
        tv_title.setText(R.string.order_settle_dialog_order_detail_privilege_title);
        dialogPlus.getHeaderView().findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

        ExpandableListView elvPrivileges = (ExpandableListView) dialogPlus.getHolderView().findViewById(R.id.elv_privileges);
        elvPrivileges.setAdapter(adapterPrivileges);
        // The line dialog has two groups, cards then packages. Both are expanded and kept open by
        // the group click listener.
        elvPrivileges.expandGroup(0);
        elvPrivileges.expandGroup(1);
        elvPrivileges.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        elvPrivileges.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Cards here follow the same deselect and conflict rules as the order dialog, but
                // a selection stores this line's id instead of the order id.
                if (groupPosition == 0) {
                    boolean shouldSelect = false;
                    CardSchedule cardSchedule = (CardSchedule) adapterPrivileges.getChild(groupPosition, childPosition);
                    if (!TextUtils.isEmpty(cardSchedule.getSelectedDetailId())) {
                        cardSchedule.setSelectedDetailId(null);
                        updateCardSchedule(cardSchedule);
                        adapterPrivileges.notifyDataSetChanged();
                        actionAfterSelectDetailCoupon();
                        return true;
                    } else {
                        if (!cardSchedule.cardSuperpositionBool()) {
                            for (CardSchedule cs : mCardSchedules) {
                                // (1)其他优惠券不是该优惠券
                                if (cs.getThisId().equalsIgnoreCase(cardSchedule.getThisId())) {
                                    continue;
                                }

                                // (2)其他优惠券已经被选中
                                if (TextUtils.isEmpty(cs.getSelectedDetailId())) {
                                    continue;
                                }

                                // (3)其他优惠券不能选了
                                if (inCardSchedules(cs, cardSchedules)) {
                                    continue;
                                }

                                // 其他优惠券，已经选中，而且不能选了
                                shouldSelect = false;
                                showMessage(getString(R.string.order_settle_dialog_msg_card_conflict));
                                return true;
                            }
                        } else {
                            for (CardSchedule cs : mCardSchedules) {
                                // (1)其他优惠券不是该优惠券
                                if (cs.getThisId().equalsIgnoreCase(cardSchedule.getThisId())) {
                                    continue;
                                }

                                // (2)其他优惠券已经被选中
                                if (TextUtils.isEmpty(cs.getSelectedDetailId())) {
                                    continue;
                                }

                                // (3)其他优惠券可以叠加
                                if (cs.cardSuperpositionBool()) {
                                    continue;
                                }

                                // (4)其他优惠券不能选了
                                if (inCardSchedules(cs, cardSchedules)) {
                                    continue;
                                }

                                // 其他优惠券，已经选中，而且不能选了
                                shouldSelect = false;
                                showMessage(String.format("%s%s%s", getString(R.string.order_settle_dialog_msg_card_conflict_used1), cs.getCardName(), getString(R.string.order_settle_dialog_msg_card_conflict_used2)));
                                return true;
                            }
                        }
                        shouldSelect = true;
                    }

                    // Choosing a card clears every package and card candidate of this line first,
                    // so the line keeps a single card or a single package, not both.
                    if (shouldSelect) {
                        for (PackageSchedule ps : packageSchedules) {
                            ps.setSelectedDetailId(null);
                        }
                        for (CardSchedule cs : cardSchedules) {
                            cs.setSelectedDetailId(null);
                        }
                        cardSchedule.setSelectedDetailId(orderDetail.getThisId());
                        actionAfterSelectDetailCoupon();
                    }
                } else {
                    // Packages are toggled without any conflict check. Choosing one clears this
                    // line's card and package candidates, then links the package to the line.
                    PackageSchedule packageSchedule = (PackageSchedule) adapterPrivileges.getChild(groupPosition, childPosition);
                    if (!TextUtils.isEmpty(packageSchedule.getSelectedDetailId())) {
                        packageSchedule.setSelectedDetailId(null);
                        updatePackageSchedule(packageSchedule);
                        adapterPrivileges.notifyDataSetChanged();
                        actionAfterSelectDetailPackage();
                        return true;
                    } else {
                        for (PackageSchedule ps : packageSchedules) {
                            ps.setSelectedDetailId(null);
                        }
                        for (CardSchedule cs : cardSchedules) {
                            cs.setSelectedDetailId(null);
                        }
                        packageSchedule.setSelectedDetailId(orderDetail.getThisId());
                        actionAfterSelectDetailPackage();
                    }
                }
                dialogPlus.dismiss();

                return true;
            }
        });
        dialogPlus.show();
    }

    /**
     * The adapter lists card candidates in group 0 and, for the line dialog, package candidates in
     * group 1. The lists are set from outside and read without copying.
     */
    public class PrivilegeExpandableListAdapter extends BaseExpandableListAdapter {

        public static final String TYPE_ORDER = "order";
        public static final String TYPE_ORDER_DETAIL = "order_detail";

        private String mType = TYPE_ORDER;
        private Context mContext;
        private LayoutInflater mInflater;
        private List<CardSchedule> cards;
        private List<PackageSchedule> packages;

        public PrivilegeExpandableListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        public void setType(String type) {
            this.mType = type;
        }

        public void setCards(List<CardSchedule> cards) {
            this.cards = cards;
        }

        public void setPackages(List<PackageSchedule> packages) {
            this.packages = packages;
        }

        @Override
        public int getGroupCount() {
            // TYPE_ORDER_DETAIL shows the cards and packages groups; every other type shows only
            // the cards group.
            if (mType.equalsIgnoreCase(TYPE_ORDER_DETAIL)) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (groupPosition == 0) {
                // A null list counts as no children, so the dialogs can pass the null that
                // getCardSchedules or getOrderCardSchedules return.
                if (cards == null) {
                    return 0;
                } else {
                    return cards.size();
                }
            } else if (groupPosition == 1) {
                if (packages == null) {
                    return 0;
                } else {
                    return packages.size();
                }
            } else {
                return 0;
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (groupPosition == 0) {
                if (cards == null) {
                    return null;
                } else {
                    return cards.get(childPosition);
                }
            } else if (groupPosition == 1) {
                if (packages == null) {
                    return null;
                } else {
                    return packages.get(childPosition);
                }
            } else {
                return null;
            }
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every id is 0 and hasStableIds is false, so the list view identifies rows only by
            // position.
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
            ViewHolderGroup viewHolderGroup;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_order_privilege_group, parent, false);
                viewHolderGroup = new ViewHolderGroup(convertView);
                convertView.setTag(viewHolderGroup);
            } else {
                viewHolderGroup = (ViewHolderGroup) convertView.getTag();
            }

            // When a group has no entries, its header switches to the "none" text, and the empty
            // group then reads as a notice.
            if (groupPosition == 0) {
                if (cards == null || cards.size() <= 0) {
                    viewHolderGroup.mTvType.setText(R.string.order_settle_dialog_order_card_none);
                } else {
                    viewHolderGroup.mTvType.setText(R.string.order_settle_dialog_order_card);
                }
            } else if (groupPosition == 1) {
                if (packages == null || packages.size() <= 0) {
                    viewHolderGroup.mTvType.setText(R.string.order_settle_dialog_order_package_none);
                } else {
                    viewHolderGroup.mTvType.setText(R.string.order_settle_dialog_order_package);
                }
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolderChild viewHolderChild;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_order_privilege_child, parent, false);
                viewHolderChild = new ViewHolderChild(convertView);
                convertView.setTag(viewHolderChild);
            } else {
                viewHolderChild = (ViewHolderChild) convertView.getTag();
            }

            String name = "";
            boolean unSelected = false;
            // The highlight depends only on whether selectedDetailId is set, not on which line or
            // order it names.
            if (groupPosition == 0) {
                CardSchedule cardSchedule = cards.get(childPosition);
                name = cardSchedule.getCardName();
                unSelected = TextUtils.isEmpty(cardSchedule.getSelectedDetailId());
            } else if (groupPosition == 1) {
                PackageSchedule packageSchedule = packages.get(childPosition);
                name = packageSchedule.getPackageName();
                unSelected = TextUtils.isEmpty(packageSchedule.getSelectedDetailId());
            }
            viewHolderChild.mTvName.setText(name);

            if (!unSelected) {
                viewHolderChild.mLayoutPrivilege.setBackgroundResource(R.drawable.shape_order_settle_list_item_selected);
                viewHolderChild.mTvName.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                viewHolderChild.mLayoutPrivilege.setBackgroundResource(R.drawable.shape_order_settle_list_item_normal);
                viewHolderChild.mTvName.setTextColor(getResources().getColor(R.color.color_666666));
            }

            return convertView;
        }

        /**
         * 设置Selected属性
         *
         * @param groupPosition
         * @param childPosition
         */
        public void setChildSelected(int groupPosition, int childPosition) {
            if (groupPosition == 0) {
                CardSchedule cardSchedule = (CardSchedule) getChild(groupPosition, childPosition);
                boolean unSelected = TextUtils.isEmpty(cardSchedule.getSelectedDetailId());
            }

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // 返回true，表示需要onChildClick点击事件
            return true;
        }

        class ViewHolderGroup {
            @BindView(R.id.tv_type)
            TextView mTvType;

            ViewHolderGroup(View view) {
                ButterKnife.bind(this, view);
            }
        }

        class ViewHolderChild {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.layout_privilege)
            LinearLayout mLayoutPrivilege;

            ViewHolderChild(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    public class DetailCardListAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        public DetailCardListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            if (mOrder.getDetailList() == null) {
                return 0;
            } else {
                return mOrder.getDetailList().size();
            }
        }

        @Override
        public OrderDetail getItem(int position) {
            if (mOrder == null || mOrder.getDetailList() == null || mOrder.getDetailList().size() <= 0) {
                return null;
            }
            return mOrder.getDetailList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_detail_card, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            OrderDetail orderDetail = mOrder.getDetailList().get(position);
            viewHolder.mTvName.setText(orderDetail.getName());
            viewHolder.mTvAmount.setText(String.format("%s%.0f", getString(R.string.order_settle_text_amount), orderDetail.getAmount()));
            viewHolder.mTvShould.setText(String.format("%s%.0f", getString(R.string.order_settle_text_should), orderDetail.getShouldPay()));
            // Item lines always show quantity 1, and product lines show their num. This matches
            // the calculation, which multiplies by num only for products. A product at 50 with num
            // 3 shows "50 X3".
            viewHolder.mTvNum.setText(String.format("%.0f X%d", orderDetail.getPrice(), (TextUtils.isEmpty(orderDetail.getItemId()) ? orderDetail.getNum() : 1)));

            // Each match is prefixed with a comma, and the first comma is removed below. Card
            // names come before package names, so cards A and B give ",A,B", which becomes "A,B".
            String cards = "";
            if (mCardSchedules != null) {
                for (CardSchedule cardSchedule : mCardSchedules) {
                    if (!TextUtils.isEmpty(cardSchedule.getSelectedDetailId())
                            && cardSchedule.getSelectedDetailId().equalsIgnoreCase(orderDetail.getThisId())) {
                        cards = String.format("%s,%s", cards, cardSchedule.getCardName());
                    }
                }
            }
            if (mPackageSchedules != null) {
                for (PackageSchedule packageSchedule : mPackageSchedules) {
                    if (!TextUtils.isEmpty(packageSchedule.getSelectedDetailId())
                            && packageSchedule.getSelectedDetailId().equalsIgnoreCase(orderDetail.getThisId())) {
                        cards = String.format("%s,%s", cards, packageSchedule.getPackageName());
                    }
                }
            }
            if (!TextUtils.isEmpty(cards)) {
                cards = cards.replaceFirst(",", "");
                viewHolder.mTvCard.setText(cards);
            } else {
                viewHolder.mTvCard.setText(R.string.order_settle_text_detail_unchoose);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_card)
            TextView mTvCard;
            @BindView(R.id.tv_amount)
            TextView mTvAmount;
            @BindView(R.id.tv_should)
            TextView mTvShould;
            @BindView(R.id.tv_num)
            TextView mTvNum;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    public class ActivityListAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        public ActivityListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            if (mActivityInfos == null) {
                return 0;
            } else {
                return mActivityInfos.size();
            }
        }

        @Override
        public ActivityInfo getItem(int position) {
            if (mActivityInfos == null || mActivityInfos.size() <= 0
                    || position < 0 || position >= mActivityInfos.size()) {
                return null;
            }
            return mActivityInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_order_activity, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ActivityInfo activityInfo = mActivityInfos.get(position);
            viewHolder.mTvName.setText(activityInfo.getName());
            // Both discounts are printed with String.valueOf, so a 0.8 multiplier appears as
            // "0.8".
            viewHolder.mTvDetail.setText(String.format("%s%s、%s%s", getString(R.string.order_settle_dialog_activity_item_discount), String.valueOf(activityInfo.getItemDiscount()), getString(R.string.order_settle_dialog_activity_mdse_discount), String.valueOf(activityInfo.getMdseDiscount())));
            if (activityInfo.isSelected()) {
                viewHolder.mLayoutActivity.setBackgroundResource(R.drawable.shape_order_settle_list_item_selected);
                viewHolder.mTvName.setTextColor(getResources().getColor(R.color.color_white));
                viewHolder.mTvDetail.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                viewHolder.mLayoutActivity.setBackgroundResource(R.drawable.shape_order_settle_list_item_normal);
                viewHolder.mTvName.setTextColor(getResources().getColor(R.color.color_666666));
                viewHolder.mTvDetail.setTextColor(getResources().getColor(R.color.color_aaaaaa));
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_detail)
            TextView mTvDetail;
            @BindView(R.id.layout_activity)
            LinearLayout mLayoutActivity;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * 是否在可用的优惠券列表中
     */
    private boolean inCardSchedules(CardSchedule cardSchedule, List<CardSchedule> cardSchedules) {
        // Membership is decided by case-insensitive id comparison, so a copy of a schedule with
        // the same id counts as present.
        boolean inSchedules = false;
        for (CardSchedule cs : cardSchedules) {
            if (cs.getThisId().equalsIgnoreCase(cardSchedule.getThisId())) {
                inSchedules = true;
                break;
            }
        }
        return inSchedules;
    }

    /**
     * 更新优惠券选中状态
     */
    private void updateCardSchedule(CardSchedule cardSchedule) {
        // The deselection is copied onto every master entry that shares the id, so the line list
        // and the totals read the same state as the dialog.
        if (mCardSchedules == null) {
            return;
        }
        for (CardSchedule cs : mCardSchedules) {
            if (cs.getThisId().equalsIgnoreCase(cardSchedule.getThisId())) {
                cs.setSelectedDetailId(cardSchedule.getSelectedDetailId());
            }
        }
    }

    /**
     * 更新次卡选中状态
     */
    private void updatePackageSchedule(PackageSchedule packageSchedule) {
        // This mirrors updateCardSchedule for packages, matching by id and copying only
        // selectedDetailId.
        if (mPackageSchedules == null) {
            return;
        }
        for (PackageSchedule ps : mPackageSchedules) {
            if (ps.getThisId().equalsIgnoreCase(packageSchedule.getThisId())) {
                ps.setSelectedDetailId(packageSchedule.getSelectedDetailId());
            }
        }
    }

    /**
     * 获取具体订单项可用的项目次卡列表数据
     */
    private List<PackageSchedule> getPackageSchedules(OrderDetail orderDetail) {
        if (mPackageSchedules == null || orderDetail == null) {
            return null;
        }

        String objId = null;
        String type = null;
        // An item id takes precedence over a product id. A line with neither gets null and shows
        // an empty package group.
        if (!TextUtils.isEmpty(orderDetail.getItemId())) {
            objId = orderDetail.getItemId();
            type = "ITEM";
        } else if (!TextUtils.isEmpty(orderDetail.getMdseId())) {
            objId = orderDetail.getMdseId();
            type = "MDSE";
        } else {
            return null;
        }

        List<PackageSchedule> packageSchedules = new ArrayList<>();
        for (PackageSchedule packageSchedule : mPackageSchedules) {
            // Only the first package with the same type and object and enough remaining uses is
            // offered. With total 10 and used 8, a line num of 2 qualifies and 3 does not.
            if (packageSchedule.getType().equalsIgnoreCase(type)
                    && packageSchedule.getObjectId().equalsIgnoreCase(objId)
                    && packageSchedule.getTotalNum() - packageSchedule.getUsedNum() >= orderDetail.getNum()) {
                packageSchedules.add(packageSchedule);
                break;
            }
        }
        return packageSchedules;
    }

    /**
     * 获取具体订单项可用的优惠券次卡列表数据
     */
    private List<CardSchedule> getCardSchedules(OrderDetail orderDetail) {
        if (mCardSchedules == null || orderDetail == null) {
            return null;
        }

        // An activity that forbids cards yields null, so the line dialog shows no cards at all.
        if (mCurActivity != null && !mCurActivity.useCardBool()) {
            return null;
        }

        String objId = null;
        String categoryId = null;
        String type = null;
        if (!TextUtils.isEmpty(orderDetail.getItemId())) {
            objId = orderDetail.getItemId();
            // The category comes from mDataModel for the item or product, and the relation rules
            // below compare against it.
            categoryId = mDataModel.getCategoryIdByItemId(objId);
            type = "ITEM";
        } else if (!TextUtils.isEmpty(orderDetail.getMdseId())) {
            objId = orderDetail.getMdseId();
            categoryId = mDataModel.getCategoryIdByMdseId(objId);
            type = "MDSE";
        } else {
            return null;
        }

        List<CardSchedule> cardSchedules = new ArrayList<>();
        for (CardSchedule cardSchedule : mCardSchedules) {
            // (1) 已经选中且不是同一个订单项
            if (cardSchedule.getSelectedDetailId() != null
                    && !cardSchedule.getSelectedDetailId().equalsIgnoreCase(orderDetail.getThisId())) {
                continue;
            }

            // (2) 订单项对象类型不匹配，商品与项目不匹配
            if (!cardSchedule.getApplyObject().equalsIgnoreCase(type)) {
                continue;
            }

            // (3) 优惠券最低消费不满足
            if (cardSchedule.getLeastCost() >= orderDetail.getAmount()) {
                continue;
            }

            boolean available = false;
            // Relations are searched for this card. One with no category accepts the card. A
            // category mismatch moves on to the next relation. A category match with an empty or
            // equal service id accepts the card.
            for (CardApplyRela cardApplyRela : allCardApplyRelas) {
                // (4) 优惠券关联
                if (!cardSchedule.getCardId().equalsIgnoreCase(cardApplyRela.getCardId())) {
                    continue;
                }

                available = true;
                // 优惠券关联全部商品(categoryId)与服务(mdseServiceId)
                if (TextUtils.isEmpty(cardApplyRela.getCategoryId())) {
                    cardSchedules.add(cardSchedule);
                    break;
                }

                // 优惠券关联类别与订单项分类一样
                if (!cardApplyRela.getCategoryId().equalsIgnoreCase(categoryId)) {
                    continue;
                }

                // 优惠券关联全部服务，或者优惠券所关联的项目与订单项对象一致
                if (TextUtils.isEmpty(cardApplyRela.getMdseServiceId())
                        || cardApplyRela.getMdseServiceId().equalsIgnoreCase(objId)) {
                    cardSchedules.add(cardSchedule);
                    break;
                }

            }

            // 优惠券没有规则关联，适用于全部商品与服务
            if (!available) {
                cardSchedules.add(cardSchedule);
            }
        }
        return cardSchedules;
    }

    /**
     * 获取可用的订单优惠券
     */
    private List<CardSchedule> getOrderCardSchedules() {
        // Order cards are those whose apply object equals CardSchedule.APPLY_OBJECT_CARD_ORDER and
        // whose least cost is below the current order amount. That amount reflects the latest
        // recalculation.
        if (mCardSchedules == null) {
            return null;
        }

        if (mCurActivity != null && !mCurActivity.useCardBool()) {
            return null;
        }

        List<CardSchedule> cardSchedules = new ArrayList<>();
        for (CardSchedule cardSchedule : mCardSchedules) {
            if (!cardSchedule.getApplyObject().equalsIgnoreCase(CardSchedule.APPLY_OBJECT_CARD_ORDER)) {
                continue;
            }

            if (cardSchedule.getLeastCost() >= mOrder.getAmount()) {
                continue;
            }

            cardSchedules.add(cardSchedule);
        }

        return cardSchedules;
    }

    /**
     * 修改收款金额后的操作
     */
    private void actionAfterModifyPrice() {
        // 重新计算应收金额
        caculateDetailAmountByCard();
        // The card pass must run before the package pass. The card pass rewrites every line's
        // should-pay, and the package pass then zeroes the lines that carry a package.
        caculateDetailAmountByPackage();
        // 重新计算总的应收金额
        caculateTotalAmount();
    }

    /**
     * 选择优惠活动后的操作
     */
    private void actionAfterSelectActivity() {
        // The first selected activity wins. If it is already current, nothing changes, which
        // avoids recomputing on a repeat tap.
        boolean selectExist = false;
        for (ActivityInfo activityInfo : mActivityInfos) {
            if (activityInfo.isSelected()) {
                selectExist = true;
                if (mCurActivity != null && mCurActivity.getThisId().equalsIgnoreCase(activityInfo.getThisId())) {
                    return;
                } else {
                    mCurActivity = activityInfo;
                    mTvActivity.setText(activityInfo.getName());
                    mItemDiscount = activityInfo.getItemDiscount();
                    mMdseDiscount = activityInfo.getMdseDiscount();
                    actionChooseActivity();
                    break;
                }
            }
        }

        // When no activity is selected but one is current, the activity is dropped, both discounts
        // return to 1F, and everything is recomputed.
        if (!selectExist && mCurActivity != null) {
            mCurActivity = null;
            mTvActivity.setText(null);
            mItemDiscount = 1F;
            mMdseDiscount = 1F;
            actionChooseActivity();
        }
    }

    /**
     * 选择优惠活动后的操作
     */
    private void actionChooseActivity() {
        // 清除优惠券选中状态
        if (mCurActivity != null && !mCurActivity.useCardBool()) {
            // An activity that forbids cards clears every card selection, including the order
            // card, so no discount from a card survives the switch.
            for (CardSchedule cardSchedule : mCardSchedules) {
                cardSchedule.setSelectedDetailId(null);
            }
            mTvOrderCard.setText(R.string.order_settle_text_order_unchoose);
        }
        setCardInfoState();
        // 重置可用的支付方式
        resetAllPayWay();
        // 重新计算优惠券下项目金额
        caculateDetailAmountByCard();
        // The order again matters: packages are applied after cards so that a packaged line ends
        // at should-pay 0.
        caculateDetailAmountByPackage();
        // 重新计算总的应收金额
        caculateTotalAmount();
    }

    /**
     * 选择具体项目的优惠券后的操作
     */
    private void actionAfterSelectDetailCoupon() {
        // 重置可用的支付方式
        resetAllPayWay();
        // 重新计算项目金额
        caculateDetailAmountByCard();
        caculateDetailAmountByPackage();
        // 重新计算总的应收金额
        caculateTotalAmount();
    }

    /**
     * 选择具体项目的次卡后的操作
     */
    private void actionAfterSelectDetailPackage() {
        // 重置可用的支付方式
        resetAllPayWay();
        // 重新计算项目金额
        caculateDetailAmountByPackage();
        // 重新计算总的应收金额
        caculateTotalAmount();
    }

    /**
     * 选择订单优惠券后的操作
     */
    private void actionAfterSelectOrderCoupon() {
        // 重置可用的支付方式
        resetAllPayWay();
        // 重新计算优惠券下项目金额
        caculateDetailAmountByCard();
        // 重新计算次卡下项目金额
        caculateDetailAmountByPackage();
        // 重新计算总的应收金额
        caculateTotalAmount();

        // After recomputing, the label lists the names of cards attached to the order, joined with
        // commas in master-list order.
        List<String> cardNames = new ArrayList<>();
        for (CardSchedule cardSchedule : mCardSchedules) {
            if (cardSchedule.getSelectedDetailId() != null
                    && cardSchedule.getSelectedDetailId().equalsIgnoreCase(mOrder.getThisId())) {
                cardNames.add(cardSchedule.getCardName());
            }
        }
        if (cardNames.size() > 0) {
            String name = cardNames.get(0);
            for (int i = 1; i < cardNames.size(); i++) {
                name = name + "," + cardNames.get(i);
            }
            mTvOrderCard.setText(name);
        } else {
            mTvOrderCard.setText(R.string.order_settle_text_order_unchoose);
        }

    }

    /**
     * 选择支付方式后的操作
     */
    private void actionAfterSelectPayway(PayWay payWay) {
        // 根据折扣率重新计算应收金额
        mPayWayDiscount = payWay.getDiscountRatio();
        // The pay-way ratio joins the amount formula, so switching tabs recomputes every line, and
        // the totals follow.
        caculateDetailAmountByCard();
        caculateDetailAmountByPackage();
        // 重新计算总的应收金额
        caculateTotalAmount();
    }

    /**
     * 重新计算商品金额
     */
    private void caculateDetailAmountByPackage() {
        // A line with a selected package gets should-pay 0 and keeps its amount. A package on a
        // line of 80 adds 80 to the total amount and 0 to the total should-pay.
        for (OrderDetail orderDetail : mOrder.getDetailList()) {
            for (PackageSchedule ps : mPackageSchedules) {
                if (ps.getSelectedDetailId() != null && ps.getSelectedDetailId().equalsIgnoreCase(orderDetail.getThisId())) {
                    orderDetail.setShouldPay(0);
                    break;
                }
            }
        }
        mAdapterDetailCard.notifyDataSetChanged();
    }

    /**
     * 根据优惠券重新计算商品金额
     */
    private void caculateDetailAmountByCard() {
        // Each pass recomputes the amount from the price, so repeated passes do not compound
        // discounts. A product at 30 with num 2, product discount 0.9 and ratio 1 gets 54.
        for (OrderDetail orderDetail : mOrder.getDetailList()) {
            boolean handled = false;
            if (!TextUtils.isEmpty(orderDetail.getItemId())) {
                orderDetail.setAmount((int) NumberUtil.floatRoundUp(orderDetail.getPrice() * mItemDiscount * mPayWayDiscount, 0));
            }
            if (!TextUtils.isEmpty(orderDetail.getMdseId())) {
                orderDetail.setAmount((int) NumberUtil.floatRoundUp(orderDetail.getPrice() * mMdseDiscount * orderDetail.getNum() * mPayWayDiscount, 0));
            }
            // Only the first card attached to the line is applied; the break below stops the
            // search.
            for (CardSchedule cardSchedule : mCardSchedules) {
                if (cardSchedule.getSelectedDetailId() == null
                        || !cardSchedule.getSelectedDetailId().equalsIgnoreCase(orderDetail.getThisId())) {
                    continue;
                }

                // A card that does not stack with discounts removes the activity discount from the
                // line but keeps the pay-way ratio. An item at 100 with item discount 0.8 goes
                // from 80 back to 100.
                if (!cardSchedule.discountSuperpositionBool()) {
                    if (mCurActivity != null) {
                        if (!TextUtils.isEmpty(orderDetail.getItemId())) {
                            orderDetail.setAmount((int) NumberUtil.floatRoundUp(orderDetail.getPrice() * 1 * mPayWayDiscount, 0));
                        }
                        if (!TextUtils.isEmpty(orderDetail.getMdseId())) {
                            orderDetail.setAmount((int) NumberUtil.floatRoundUp(orderDetail.getPrice() * 1 * orderDetail.getNum() * mPayWayDiscount, 0));
                        }
                    }
                }

                // A cash card subtracts its reduce cost with a floor of 0: 100 − 30 gives 70, and
                // 100 − 120 gives 0. A discount card multiplies instead: 100 × 0.85 gives 85.
                if (cardSchedule.getCardType().equalsIgnoreCase(CardSchedule.TYPE_CARD_CASH)) {
                    int should = (int) NumberUtil.floatRoundUp(orderDetail.getAmount() - cardSchedule.getReduceCost(), 0);
                    if (should < 0) {
                        should = 0;
                    }
                    orderDetail.setShouldPay(should);
                } else if (cardSchedule.getCardType().equalsIgnoreCase(CardSchedule.TYPE_CARD_DISCOUNT)) {
                    orderDetail.setShouldPay((int) NumberUtil.floatRoundUp(orderDetail.getAmount() * cardSchedule.getDiscount(), 0));
                }

                // A card of any other type still counts as handled, so the line keeps the
                // should-pay it had before this pass.
                handled = true;
                break;
            }

            // A line without a card pays its full recomputed amount.
            if (!handled) {
                orderDetail.setShouldPay(orderDetail.getAmount());
            }

        }

        // Only the first card attached to the order is applied. A non-stacking one first resets
        // every line's amount to price times the pay-way ratio when an activity is current.
        for (CardSchedule cardSchedule : mCardSchedules) {
            if (cardSchedule.getSelectedDetailId() == null
                    || !cardSchedule.getSelectedDetailId().equalsIgnoreCase(mOrder.getThisId())) {
                continue;
            }

            // 根据选择的订单优惠券选择使用范围
            if (!cardSchedule.discountSuperpositionBool()) {
                if (mCurActivity != null) {
                    for (OrderDetail orderDetail : mOrder.getDetailList()) {
                        if (!TextUtils.isEmpty(orderDetail.getItemId())) {
                            orderDetail.setAmount((int) NumberUtil.floatRoundUp(orderDetail.getPrice() * 1 * mPayWayDiscount, 0));
                        }
                        if (!TextUtils.isEmpty(orderDetail.getMdseId())) {
                            orderDetail.setAmount((int) NumberUtil.floatRoundUp(orderDetail.getPrice() * 1 * orderDetail.getNum() * mPayWayDiscount, 0));
                        }
                    }
                }
            }
            // 设置具体项目订单项优惠券
            caculateDetailAmountByOrderCard(cardSchedule);
            break;
        }

        mAdapterDetailCard.notifyDataSetChanged();
    }

    /**
     * 根据订单优惠券重新计算商品金额
     */
    private void caculateDetailAmountByOrderCard(CardSchedule cardSchedule) {
        // Only the first relation found for the card is used. Here its category id is read as a
        // scope: "ITEM" discounts item lines, "MDSE" discounts product lines, no category (as in
        // getCardSchedules) discounts both, and other lines keep their should-pay.
        for (CardApplyRela cardApplyRela : allCardApplyRelas) {
            if (!cardSchedule.getCardId().equalsIgnoreCase(cardApplyRela.getCardId())) {
                continue;
            }

            if (TextUtils.isEmpty(cardApplyRela.getCategoryId()) || cardApplyRela.getCategoryId().equalsIgnoreCase("ITEM")) {
                for (OrderDetail orderDetail : mOrder.getDetailList()) {
                    if (!TextUtils.isEmpty(orderDetail.getItemId())) {
                        // In-scope lines pay their amount times the card's discount. A line of 200
                        // under a 0.9 card gets 180.
                        orderDetail.setShouldPay((int) NumberUtil.floatRoundUp(orderDetail.getAmount() * cardSchedule.getDiscount(), 0));
                    }
                }
            }

            if (TextUtils.isEmpty(cardApplyRela.getCategoryId()) || cardApplyRela.getCategoryId().equalsIgnoreCase("MDSE")) {
                for (OrderDetail orderDetail : mOrder.getDetailList()) {
                    if (!TextUtils.isEmpty(orderDetail.getMdseId())) {
                        orderDetail.setShouldPay((int) NumberUtil.floatRoundUp(orderDetail.getAmount() * cardSchedule.getDiscount(), 0));
                    }
                }
            }

            break;
        }
    }

    /**
     * 更新总的应收金额
     */
    private void caculateTotalAmount() {
        // The totals are summed into ints. Float should-pay values are narrowed by the compound
        // assignment, and both sums are written back to mOrder for doPay and doSettle.
        int should = 0;
        int amount = 0;
        for (OrderDetail orderDetail : mOrder.getDetailList()) {
            should += orderDetail.getShouldPay();
            amount += orderDetail.getAmount();
        }
        mTvOrderShould.setText(String.format("%s%d", getString(R.string.order_settle_text_should), should));
        mTvOrderAmount.setText(String.format("%s%d", getString(R.string.order_settle_text_amount), amount));

        mOrder.setAmount(amount);
        mOrder.setShouldPay(should);
    }

    /**
     * 重置可用的支付方式
     */
    private void resetAllPayWay() {
        // The list is cleared in place rather than replaced, because the tab listener and doPay
        // read this same list object.
        mAllowPayWays.clear();
        List<String> notAllowPayWays = new ArrayList<>();
        // Excluded codes are collected from every selected card, line or order, by splitting on
        // commas. The match is exact and case-sensitive, so "XJ,POS" removes "XJ" and "POS".
        for (CardSchedule cardSchedule : mCardSchedules) {
            if (cardSchedule.getSelectedDetailId() != null) {
                if (!TextUtils.isEmpty(cardSchedule.getNotAllowPayWay())) {
                    notAllowPayWays.addAll(Arrays.asList(cardSchedule.getNotAllowPayWay().split(",")));
                }
            }
        }
        for (PayWay payWay : mPayWays) {
            if (!notAllowPayWays.contains(payWay.getPayWay())) {
                mAllowPayWays.add(payWay);
            }
        }
        // The ratio is reset before the tabs are rebuilt. The first allowed way is then applied,
        // which recomputes the lines and totals with its ratio. With no allowed way, the ratio
        // stays 1 and the callers' own passes do the recomputing.
        mPayWayDiscount = 1F;
        reloadPayWayTabs();
        if (mAllowPayWays.size() > 0) {
            actionAfterSelectPayway(mAllowPayWays.get(0));
        }
    }

}
