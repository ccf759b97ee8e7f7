/*
 * Shows one vip's profile, chosen by the "vip_id" extra. onCreate starts three independent
 * requests. The vip info request fills the profile views and then starts employeeVip. The dynamic
 * request shows the latest shop service, and the label request fills the tag grid. Each failure
 * only shows the server message. The toolbar button opens order creation for the same vip.
 */
package com.wellaria.beauty4emp.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateOfficerActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.VipDynamic;
import com.wellaria.beauty4emp.network.bean.VipLabel;
import com.wellaria.beauty4emp.network.bean.request.EmployeeVipRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPostRequest;
import com.wellaria.beauty4emp.network.bean.request.VipDynamicPageRequest;
import com.wellaria.beauty4emp.network.bean.request.VipInfoGetByIdRequest;
import com.wellaria.beauty4emp.network.bean.request.VipLabelReportListRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeVipResult;
import com.wellaria.beauty4emp.network.bean.result.VipDynamicPageResult;
import com.wellaria.beauty4emp.network.bean.result.VipInfoGetResult;
import com.wellaria.beauty4emp.network.bean.result.VipLabelReportListResult;

import java.util.List;

import net.lanbezo.view.TntIconText;
import net.lanbezo.view.TntMeasureGridView;

public class VipActivity extends TntNavigatorActivity {
    SimpleDraweeView mIvAvatar;
    TextView mTvName;
    TntIconText mIconSex;
    TntIconText mIconStar;
    TextView mTvContact;
    TextView mTvCreTime;
    TextView mTvBirthday;
    TntIconText mIconLevel;
    TextView mTvBalance;
    TextView mTvPoints;
    TextView mTvCard;
    TextView mTvType;
    TextView mTvRemark;
    TntIconText mIconEdit;
    TextView mTvServTime;
    TextView mTvServShop;
    TextView mTvServEmp;
    TextView mTvServItem;
    TntMeasureGridView mGvTags;
    Button mBtnCare;

    /**
     * Read once from the "vip_id" intent extra. Every request and the order intent use it as is,
     * and a missing extra gives null.
     */
    private String mVipId;
    private VipInfoGetResult mVipInfo;
    private TagGridAdapter mAdapterTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        initDatas();
        initViews();
        // vipInfoGet and employeeVip both set mTvName: employeeVip starts once vipInfoGet has
        // answered, so the employee's own name for the vip is the one shown.
        vipInfoGet();
        // These two requests do not depend on the vip info, so they run alongside it and their
        // responses can arrive in any order.
        vipDynamicPage();
        vipLabelList();
    }

    private void initDatas() {
        mVipId = getIntent().getStringExtra("vip_id");
    }

    private void initViews() {
        setTitle(R.string.vip_title);
        setToolBarRight(getString(R.string.vip_btn_order), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateOrder();
            }
        });
        mAdapterTags = new TagGridAdapter(this);
        mGvTags.setAdapter(mAdapterTags);
    }

    private void vipInfoGet() {
        VipInfoGetByIdRequest request = new VipInfoGetByIdRequest();
        request.setVipId(mVipId);
        mApiClient.vipInfoById(request, this, new ResponseListener<VipInfoGetResult>() {
            @Override
            public void onSuccess(String message, VipInfoGetResult result) {
                // employeeVip is chained only from success, so a failed info request never starts
                // it.
                mVipInfo = result;
                handleViewWithVipInfo(mVipInfo);
                employeeVip();
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    private void vipDynamicPage() {
        VipDynamicPageRequest request = new VipDynamicPageRequest();
        // Asks for page 1 with a page size of 1 and type SHOP, so at most one row comes back, and
        // only the first row is shown.
        request.setPage(1);
        request.setPageSize(1);
        request.setType("SHOP");
        request.setVipId(mVipId);
        mApiClient.vipDynamicPage(request, this, new ResponseListener<VipDynamicPageResult>() {
            @Override
            public void onSuccess(String message, VipDynamicPageResult result) {
                // A null or empty row list passes null, which blanks the four service fields.
                if (result.getRows() != null && result.getRows().size() > 0) {
                    handleViewWithVipDynamic(result.getRows().get(0));
                } else {
                    handleViewWithVipDynamic(null);
                }
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    private void vipLabelList() {
        VipLabelReportListRequest request = new VipLabelReportListRequest();
        request.setVipId(mVipId);
        mApiClient.vipLabelReportList(request, this, new ResponseListener<VipLabelReportListResult>() {
            @Override
            public void onSuccess(String message, VipLabelReportListResult result) {
                // The adapter only keeps the list reference, so notifyDataSetChanged is what makes
                // the grid redraw. A null list shows zero tags.
                mAdapterTags.setVipLabels(result.getList());
                mAdapterTags.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    private void employeeVip() {
        EmployeeVipRequest request = new EmployeeVipRequest();
        request.setVipId(mVipId);
        mApiClient.employeeVip(request, this, new ResponseListener<EmployeeVipResult>() {
            @Override
            public void onSuccess(String message, EmployeeVipResult result) {
                // The name is replaced only when thisId is non-empty; otherwise the name from the
                // vip info stays on screen.
                if (!TextUtils.isEmpty(result.getThisId())) {
                    mTvName.setText(result.getName());
                }
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    private void handleViewWithVipInfo(VipInfoGetResult vipInfo) {
        // With no photo, the avatar keeps whatever image it had.
        if (vipInfo.getPhoto() != null) {
            mIvAvatar.setImageURI(Uri.parse(vipInfo.getPhoto()));
        }
        mTvName.setText(vipInfo.getName());
        // "F" in any letter case gives the female icon, and every other value gives the male icon.
        if (vipInfo.getSex().equalsIgnoreCase("F")) {
            mIconSex.setText(R.string.iconfont_female);
        } else {
            mIconSex.setText(R.string.iconfont_male);
        }
        // A non-numeric level id falls back to 0. For example, "3" picks iconfont_level3 and "abc"
        // picks iconfont_level0, while "12" is beyond the ten entries and leaves the icon
        // unchanged.
        int levelId = 0;
        try {
            levelId = Integer.valueOf(vipInfo.getVipLevelId());
        } catch (NumberFormatException e) {
        }
        if (levelId < mLevelIds.length) {
            mIconLevel.setText(mLevelIds[levelId]);
        }
        if (vipInfo.isStar()) {
            mIconStar.setVisibility(View.VISIBLE);
        } else {
            mIconStar.setVisibility(View.GONE);
        }
        mTvCreTime.setText(vipInfo.getCreTime());
        mTvBirthday.setText(vipInfo.getBirthdayStr());
        // "%.0f" rounds the balance to a whole number, so 99.6 is shown as "100".
        mTvBalance.setText(String.format("%.0f", vipInfo.getBalance()));
        mTvPoints.setText(String.format("%d", vipInfo.getPoints()));
        mTvCard.setText(vipInfo.getHideVipNo());
        // The vip type code is shown as its readable name from the data model's vip-type code
        // table.
        mTvType.setText(mDataModel.getCodeName(DataModel.CODE_KIND_VIP_TYPE, vipInfo.getVipType()));
        mTvRemark.setText(vipInfo.getLongDesc());

    }

    /**
     * A null dynamic clears all four fields.
     */
    private void handleViewWithVipDynamic(VipDynamic dynamic) {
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

    public void onViewClicked() {
    }

    private void toCreateOrder() {
        Intent intent = new Intent(this, OrderCreateOfficerActivity.class);
        // The order screen receives the vip id and the employee order source as extras.
        intent.putExtra("vip_id", mVipId);
        intent.putExtra("source", OrderPostRequest.SOURCE_ORDER_EMP);
        startActivity(intent);
    }

    /**
     * Indexed by the numeric level id, so entry n must stay the icon for level n; ten entries
     * cover levels 0 to 9.
     */
    private int[] mLevelIds = {
            R.string.iconfont_level0,
            R.string.iconfont_level1,
            R.string.iconfont_level2,
            R.string.iconfont_level3,
            R.string.iconfont_level4,
            R.string.iconfont_level5,
            R.string.iconfont_level6,
            R.string.iconfont_level7,
            R.string.iconfont_level8,
            R.string.iconfont_level9,
    };

    /**
     * 标签适配器
     */
    public class TagGridAdapter extends BaseAdapter {
        /**
         * Set only through setVipLabels; the caller must call notifyDataSetChanged after changing
         * it.
         */
        private List<VipLabel> mVipLabels;
        private Context mContext;
        private LayoutInflater mInflater;

        public TagGridAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setVipLabels(List<VipLabel> vipLabels) {
            this.mVipLabels = vipLabels;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid draws nothing before the labels arrive.
            return mVipLabels == null ? 0 : mVipLabels.size();
        }

        @Override
        public VipLabel getItem(int position) {
            return mVipLabels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled item view brings back its holder from the tag, so the views are inflated
            // and bound only once for each item view.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.grid_item_tag, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final VipLabel vipLabel = mVipLabels.get(position);
            holder.mTvLabelName.setText(vipLabel.getName());
            holder.mTvLabelKind.setText(vipLabel.getKindName());
            // The label count is shown as a plain decimal number.
            holder.mTvLabelCount.setText(String.format("%d", vipLabel.getLabelCount()));
            return convertView;
        }

        class ViewHolder {
            TextView mTvLabelName;
            TextView mTvLabelKind;
            TextView mTvLabelCount;

            ViewHolder(View view) {
                // Fills the three TextViews through the generated ViewHolder binding.
                ButterKnife.bind(this, view);
            }
        }
    }

}
