/*
 * Shows an employee's home screen. It nests its own layout inside the navigator frame, puts the
 * employee's avatar in the toolbar's left slot, and fills a banner, a grid of feature entries and
 * four performance figures from separate server calls. onCreate binds the views, registers with
 * EventBus, builds the views and then sends the advert, resource and version requests. onStart
 * fetches the performance figures again each time the screen becomes visible. Each request answers
 * through a ResponseListener whose onSuccess updates views held here, and grid taps route by
 * resource id to other activities.
 */
package com.wellaria.beauty4emp.activity.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.appointment.AppointmentActivity;
import com.wellaria.beauty4emp.activity.contact.ContactActivity;
import com.wellaria.beauty4emp.activity.in_out.InOutActivity;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateVipActivity;
import com.wellaria.beauty4emp.activity.order.handle.OrderActivity;
import com.wellaria.beauty4emp.activity.personal_center.PersonalCenterActivity;
import com.wellaria.beauty4emp.activity.personal_data.PersonalDataActivity;
import com.wellaria.beauty4emp.activity.personal_power.PersonalPowerActivity;
import com.wellaria.beauty4emp.activity.vip_manager.VipManagerActivity;
import com.wellaria.beauty4emp.event.EventEmployeeInfosChanged;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Resource;
import com.wellaria.beauty4emp.network.bean.request.AdvertListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRealDataGetRequest;
import com.wellaria.beauty4emp.network.bean.request.ResourceListRequest;
import com.wellaria.beauty4emp.network.bean.request.VersionGetRequest;
import com.wellaria.beauty4emp.network.bean.result.AdvertListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRealDataGetResult;
import com.wellaria.beauty4emp.network.bean.result.ResourceListResult;
import com.wellaria.beauty4emp.network.bean.result.VersionGetResult;
import com.wellaria.beauty4emp.view.AdvertHolderView;
import com.wellaria.beauty4emp.view.ResourceGridAdapter;

import net.lanbezo.utils.UiUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends TntNavigatorActivity {

    /**
     * The generated MainActivity_ViewBinding sets these when ButterKnife.bind runs in onCreate;
     * they are null before that call.
     */
    ConvenientBanner mConvenientBanner;
    TextView mTvItem;
    TextView mTvMdse;
    TextView mTvRecharge;
    TextView mTvVipCount;
    GridView mGvResources;

    /**
     * Created in initViews; resourceList later replaces its contents, and grid clicks read their
     * items back from it.
     */
    private ResourceGridAdapter mAdapterResource;
    /**
     * Inflated on its own and placed in the toolbar's left area; the event handler at the bottom
     * reloads its image when the employee's details change.
     */
    private SimpleDraweeView mIvAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through the navigator's setContentView override, so activity_main is inflated
        // into the frame's root container instead of replacing the frame.
        setContentView(R.layout.activity_main);

        // Binding must follow setContentView, because the binding looks the views up in the
        // inflated hierarchy and throws if one is missing.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so that events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
        // Must run before the requests, because their callbacks use the adapter and views set up
        // here.
        initViews();
        adverts();
        resourceList();
        versionGet();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so the figures refresh when the user comes
        // back from another screen.
        employeeRealDataGet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        // The toolbar title keeps its default unless the stored shop name is non-empty.
        if (!TextUtils.isEmpty(mDataModel.getEmployeeInfo().getShopName())) {
            setTitle(mDataModel.getEmployeeInfo().getShopName());
        }

        // Inflated with no parent, so the layout's own size attributes are not applied; the square
        // params built below size it instead.
        mIvAvatar = (SimpleDraweeView) getLayoutInflater().inflate(R.layout.iv_main_avatar, null);
        if (!TextUtils.isEmpty(mDataModel.getEmployeeInfo().getPhoto())) {
            // A photo URI is loaded only when one is stored; otherwise the view shows whatever its
            // layout defines.
            mIvAvatar.setImageURI(Uri.parse(mDataModel.getEmployeeInfo().getPhoto()));
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtil.dip2px(this, 25), UiUtil.dip2px(this, 25));
        // The listener is attached to the whole left container, so a tap anywhere in that area
        // opens the personal center.
        setToolBarLeft(mIvAvatar, params, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), PersonalCenterActivity.class);
                startActivity(intent);
            }
        });

        mAdapterResource = new ResourceGridAdapter(this);
        mGvResources.setAdapter(mAdapterResource);
        mGvResources.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry's id is compared case-insensitively with each Resource constant in
                // turn, and the first match picks the screen to open; an id that matches none
                // falls through to the notice dialog.
                Resource resource = mAdapterResource.getItem(position);
                if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_NEW_ORDER)) {
                    startActivity(new Intent(MainActivity.this, OrderCreateVipActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_ORDER_LIST)) {
                    startActivity(new Intent(MainActivity.this, OrderActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_PERSONAL_CENTER)) {
                    startActivity(new Intent(MainActivity.this, PersonalCenterActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_APPOINTMENT)) {
                    startActivity(new Intent(MainActivity.this, AppointmentActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_PERSONAL_DATA)) {
                    startActivity(new Intent(MainActivity.this, PersonalDataActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_CONTACTS)) {
                    startActivity(new Intent(MainActivity.this, ContactActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_IN_OUT)) {
                    startActivity(new Intent(MainActivity.this, InOutActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_PERSONAL_POWER)) {
                    startActivity(new Intent(MainActivity.this, PersonalPowerActivity.class));

                } else if (resource.getThisId().equalsIgnoreCase(Resource.ID_EMP_VIP_MANGE)) {
                    startActivity(new Intent(MainActivity.this, VipManagerActivity.class));

                } else {
                    // Features without a screen get a notice dialog whose confirm button only
                    // closes it.
                    new AlertDialog
                            .Builder(MainActivity.this)
                            .setTitle(R.string.dialog_alert)
                            .setMessage("本功能近期更新，敬请关注更新提示!")
                            .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
            }
        });
    }

    private void adverts() {
        AdvertListRequest request = new AdvertListRequest();
        request.setType("EMP_HOME");
        mApiClient.advertsList(request, this, new ResponseListener<AdvertListResult>() {
            @Override
            public void onSuccess(String message, AdvertListResult result) {
                // The height comes from the banner's current width at a ratio of 1.8 to 1, so a
                // 1080-pixel-wide banner becomes 600 pixels tall, with the int cast dropping any
                // fraction.
                float w = mConvenientBanner.getWidth();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (w / 1.8));
                mConvenientBanner.setLayoutParams(params);
                // Each page gets a new AdvertHolderView, and the returned advert list becomes the
                // set of pages.
                mConvenientBanner.setPages(new CBViewHolderCreator<AdvertHolderView>() {
                    @Override
                    public AdvertHolderView createHolder() {
                        return new AdvertHolderView();
                    }
                }, result.getList());
                // Looping lets automatic turning wrap from the last page back to the first.
                mConvenientBanner.setCanLoop(true);
                // 翻页间隔.
                mConvenientBanner.startTurning(3000);
            }

            @Override
            public void onFail(String message) {
                // The server's message is passed to showMessage, and no retry is made.
                showMessage(message);
            }
        });
    }

    private void employeeRealDataGet() {
        EmployeeRealDataGetRequest request = new EmployeeRealDataGetRequest();
        mApiClient.employeeRealDataGet(request, this, new ResponseListener<EmployeeRealDataGetResult>() {
            @Override
            public void onSuccess(String message, EmployeeRealDataGetResult result) {
                // A zero value prints as a plain 0 and anything else with one decimal: 12.34
                // becomes 12.3, while a non-zero 0.04 becomes 0.0.
                if (result.getItemPerformance() == 0) {
                    mTvItem.setText("0");
                } else {
                    mTvItem.setText(String.format("%.1f", result.getItemPerformance()));
                }

                if (result.getMdsePerformance() == 0) {
                    mTvMdse.setText("0");
                } else {
                    mTvMdse.setText(String.format("%.1f", result.getMdsePerformance()));
                }

                if (result.getRechargePerformance() == 0) {
                    mTvRecharge.setText("0");
                } else {
                    mTvRecharge.setText(String.format("%.1f", result.getRechargePerformance()));
                }

                // The member count is shown as a plain whole number.
                mTvVipCount.setText(String.valueOf(result.getVipCount()));
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    private void resourceList() {
        ResourceListRequest request = new ResourceListRequest();
        mApiClient.resourceList(request, this, new ResponseListener<ResourceListResult>() {
            @Override
            public void onSuccess(String message, ResourceListResult result) {
                // The list replaces the adapter's entries, and the notify call makes the grid
                // redraw with them.
                mAdapterResource.setResources(result.getList());
                mAdapterResource.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    private void versionGet() {
        VersionGetRequest request = new VersionGetRequest();
        request.setVersionType(VersionGetRequest.VERSION_TYPE_ANDROID);
        request.setVersionObj(VersionGetRequest.VERSION_OBJ_EMP);
        mApiClient.versionGet(request, this, new ResponseListener<VersionGetResult>() {
            @Override
            public void onSuccess(String message, VersionGetResult result) {
                // Current version code of this build.
                if (17 < result.getVersion()) {
                    // Only a strictly higher server version opens the dialog: against 17, a server
                    // version of 18 prompts, while 17 or lower does nothing.
                    showVersionDialog(result);
                }
            }

            // A failed check is dropped silently; the next check happens only when the activity is
            // created again.
            @Override
            public void onFail(String message) {
            }
        });
    }

    private void showVersionDialog(final VersionGetResult versionInfo) {
        // Back and outside taps cannot dismiss this dialog, so its single button is the only way
        // out. The message is the resource text followed by the version's long description on a
        // new line.
        new AlertDialog
                .Builder(this)
                .setTitle(R.string.dialog_version_title)
                .setMessage(String.format("%s\r\n%s", getString(R.string.dialog_version_msg), versionInfo.getLongDesc()))
                .setPositiveButton(R.string.dialog_version_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The version's URL and name go to the inherited downloadApk.
                        downloadApk(versionInfo.getUrl(), versionInfo.getName());
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Delivered on the main thread because it touches a view. The photo is read from the data
     * model at delivery time, so the avatar shows whatever the model holds then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEmployeeInfosChanged(EventEmployeeInfosChanged event) {
        mIvAvatar.setImageURI(mDataModel.getEmployeeInfo().getPhoto());
    }
}
