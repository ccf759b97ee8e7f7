/*
 * Finds a member by a number that is typed in or scanned, shows the member's profile and first
 * shop-visit record, and starts order creation from there. doQuery sends the lookup. On success it
 * shows the info scroll view, installs a toolbar action that opens OrderCreateOfficerActivity with
 * the member's id, fills the profile, then asks for one row of the member's SHOP dynamics. On
 * failure it clears mVipInfo, removes the toolbar action and shows the empty-state panel. A scan
 * comes back through onActivityResult, which fills the input and reruns doQuery. The non-member
 * button opens the officer screen without a member id.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.contact.ContactActivity;
import com.wellaria.beauty4emp.activity.vip.VipActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.VipDynamic;
import com.wellaria.beauty4emp.network.bean.request.OrderPostRequest;
import com.wellaria.beauty4emp.network.bean.request.VipDynamicPageRequest;
import com.wellaria.beauty4emp.network.bean.request.VipInfoGetByNoRequest;
import com.wellaria.beauty4emp.network.bean.result.VipDynamicPageResult;
import com.wellaria.beauty4emp.network.bean.result.VipInfoGetResult;

import net.lanbezo.view.TntIconText;

public class OrderCreateVipActivity extends TntNavigatorActivity {

    /**
     * onActivityResult compares against this request code to recognise the scanner's reply.
     */
    public static final int REQUEST_SCANNER = 222;

    private VipInfoGetResult mVipInfo;

    @BindView(R.id.input_query)
    EditText mInputQuery;
    @BindView(R.id.icon_desc)
    TntIconText mIconDesc;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_cre_time)
    TextView mTvCreTime;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_long_desc)
    TextView mTvLongDesc;
    @BindView(R.id.tv_serv_time)
    TextView mTvServTime;
    @BindView(R.id.tv_serv_shop)
    TextView mTvServShop;
    @BindView(R.id.tv_serv_emp)
    TextView mTvServEmp;
    @BindView(R.id.tv_serv_item)
    TextView mTvServItem;
    @BindView(R.id.sv_info_container)
    ScrollView mSvInfoContainer;
    @BindView(R.id.layout_vip)
    LinearLayout mLayoutVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create_vip);
        ButterKnife.bind(this);


        initViews();
    }

    private void initViews() {
        setTitle(R.string.order_create_vip_title);
    }

    @OnClick(R.id.btn_query)
    public void doQuery() {
        // Only empty input is rejected; whitespace-only text is sent as is.
        if (mInputQuery.length() == 0) {
            showMessage(getString(R.string.order_create_vip_message_key));
            return;
        }

        VipInfoGetByNoRequest request = new VipInfoGetByNoRequest();
        request.setVipNo(mInputQuery.getText().toString());

        mApiClient.vipInfoByNo(request, this, new ResponseListener<VipInfoGetResult>() {
            @Override
            public void onSuccess(String message, VipInfoGetResult vip) {

                // mVipInfo is set by a successful lookup and cleared by a failed one. The toolbar
                // order action and the layout_vip click read its id.
                mVipInfo = vip;
                // Shows the info container and hides the empty-state panel; the failure path does
                // the reverse.
                mSvInfoContainer.setVisibility(View.VISIBLE);
                mLayoutInfo.setVisibility(View.GONE);

                // Installed again on every success. The listener reads mVipInfo when tapped, so it
                // always uses the member found most recently.
                setToolBarRight(getString(R.string.order_create_vip_btn_order), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderCreateVipActivity.this, OrderCreateOfficerActivity.class);
                        intent.putExtra("source", OrderPostRequest.SOURCE_ORDER_EMP);
                        intent.putExtra("vip_id", mVipInfo.getThisId());
                        startActivity(intent);
                    }
                });

                handleViewWithVipInfo(vip);

                // Page 1 with page size 1 asks only for the first SHOP row, which fills the
                // last-visit fields.
                VipDynamicPageRequest pageRequest = new VipDynamicPageRequest();
                pageRequest.setPage(1);
                pageRequest.setPageSize(1);
                pageRequest.setType("SHOP");
                pageRequest.setVipId(vip.getThisId());

                // Nested inside the success callback so it runs only once a member is known, and
                // uses that member's id.
                mApiClient.vipDynamicPage(pageRequest, OrderCreateVipActivity.this, new ResponseListener<VipDynamicPageResult>() {
                    @Override
                    public void onSuccess(String message, VipDynamicPageResult page) {
                        // Null or empty rows clear the visit fields, so values from a member shown
                        // earlier don't remain.
                        if (page.getRows() != null && page.getRows().size() > 0) {
                            handleViewWithVipDynamic(page.getRows().get(0));
                        } else {
                            handleViewWithVipDynamic(null);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showMessage(message);
                        handleViewWithVipDynamic(null);
                    }
                });

            }

            @Override
            public void onFail(String message) {
                showMessage(message);
                // No member found: the one found before is no longer the one an order is for.
                mVipInfo = null;
                // The cast selects the String overload of setToolBarRight; a null title and a null
                // listener are passed.
                setToolBarRight((String) null, null);
                mSvInfoContainer.setVisibility(View.GONE);
                mLayoutInfo.setVisibility(View.VISIBLE);
                mIconDesc.setText(R.string.iconfont_query_empty);
                mTvDesc.setText(R.string.order_create_vip_text_alert_empty);
            }
        });

    }

    @OnClick(R.id.btn_scanner)
    public void toScanner() {
        Intent intent = new Intent(this, OrderCreateVipScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCANNER);
    }

    /**
     * Only source is sent and no vip_id, so OrderCreateOfficerActivity skips its activity lookup.
     */
    @OnClick(R.id.btn_vip)
    public void toUnVipOrder() {
        Intent intent = new Intent(this, OrderCreateOfficerActivity.class);
        intent.putExtra("source", OrderPostRequest.SOURCE_ORDER_EMP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_contacts)
    public void toContacts() {
        startActivity(new Intent(this, ContactActivity.class));
    }

    /**
     * Opens the detail screen of the member set by the last successful doQuery.
     */
    @OnClick(R.id.layout_vip)
    public void toVip() {
        Intent intent = new Intent(this, VipActivity.class);
        intent.putExtra("vip_id", mVipInfo.getThisId());
        startActivity(intent);
    }

    private void handleViewWithVipInfo(VipInfoGetResult vip) {
        // An empty photo clears the avatar of a member shown before.
        if (!TextUtils.isEmpty(vip.getPhoto())) {
            mIvAvatar.setImageURI(Uri.parse(vip.getPhoto()));
        } else {
            mIvAvatar.setImageURI((Uri) null);
        }
        mTvName.setText(vip.getName());
        mTvPhone.setText(vip.getHidePhone());
        mTvCreTime.setText(vip.getCreTime());
        mTvBirthday.setText(vip.getBirthdayStr());
        // String.valueOf turns the balance into text whatever its numeric type. An int passed
        // straight to setText would be read as a string resource id.
        mTvBalance.setText(String.valueOf(vip.getBalance()));
        // The type code is shown as its name from mDataModel's "VIP_TYPE" code table.
        mTvType.setText(mDataModel.getCodeName("VIP_TYPE", vip.getVipType()));
        mTvLongDesc.setText(vip.getLongDesc());
    }

    private void handleViewWithVipDynamic(VipDynamic dynamic) {
        // Null clears all four visit fields.
        if (dynamic == null) {
            mTvServTime.setText(null);
            mTvServShop.setText(null);
            mTvServEmp.setText(null);
            mTvServItem.setText(null);
        } else {
            mTvServTime.setText(dynamic.getStateTime());
            mTvServShop.setText(dynamic.getShopName());
            mTvServEmp.setText(dynamic.getEmployeeName());
            mTvServItem.setText(dynamic.getLongDesc());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply to the scanner request is handled. The scanner's close button finishes
        // without setResult, which yields RESULT_CANCELED, so the input stays unchanged.
        if (requestCode == REQUEST_SCANNER && resultCode == Activity.RESULT_OK) {
            // The key is shared with the scanner through its SCANNER_RESULT constant.
            String result = data.getExtras().getString(OrderCreateVipScannerActivity.SCANNER_RESULT);
            mInputQuery.setText(result);
            // Rerunning the query makes a scan act like typing the number and pressing query.
            doQuery();
        }

        // super runs for every result, whether handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
