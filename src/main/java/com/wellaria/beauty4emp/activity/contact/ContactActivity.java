/*
 * Fetches the employee's VIP list once, when the screen is created, and lists it through
 * ContactListAdapter. onCreate binds the views, sets up the adapter and the row click, then sends
 * the request. A successful response hands the returned list to the adapter and redraws; a failure
 * only shows the message. Each row view is recycled with a ViewHolder stored in its tag, and a tap
 * starts VipActivity with the VIP's id as the extra "vip_id".
 */
package com.wellaria.beauty4emp.activity.contact;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.vip.VipActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.EmployeeVip;
import com.wellaria.beauty4emp.network.bean.request.EmployeeVipListRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeVipListResult;

import java.util.List;

/**
 * The employee's VIP customers; a row opens the VIP's detail screen.
 */
public class ContactActivity extends TntNavigatorActivity {

    @BindView(R.id.lv_contacts)
    ListView mLvContacts;

    private ContactListAdapter mAdapterContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // ButterKnife looks the views up in the content view, so this must follow setContentView
        // or the required lookup throws.
        ButterKnife.bind(this);

        // The adapter must exist before the list request returns.
        initViews();
        employeeVipList();
    }

    private void initViews() {
        setTitle(R.string.contact_title);

        mAdapterContact = new ContactListAdapter(this);
        mLvContacts.setAdapter(mAdapterContact);

        mLvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The VIP's own id, not getThisId(), which is the id of the employee-VIP relation.
                Intent intent = new Intent(ContactActivity.this, VipActivity.class);
                intent.putExtra("vip_id", mAdapterContact.getItem(position).getVipId());
                startActivity(intent);
            }
        });
    }

    private void employeeVipList() {
        // Sent only from onCreate; nothing in this class reloads the list afterwards.
        EmployeeVipListRequest request = new EmployeeVipListRequest();
        mApiClient.employeeVipList(request, this, new ResponseListener<EmployeeVipListResult>() {
            @Override
            public void onSuccess(String message, EmployeeVipListResult result) {
                // The adapter keeps this list itself; a null list shows as no rows, since getCount
                // treats null as empty.
                mAdapterContact.setEmployeeVips(result.getList());
                mAdapterContact.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                // The adapter's list is left as it was, so a failed first load leaves the screen
                // empty.
                showMessage(message);
            }
        });
    }

    /**
     * 顾客列表适配器
     */
    public class ContactListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        /**
         * Null until the list arrives, and treated as empty while null.
         */
        private List<EmployeeVip> mEmployeeVips;

        public ContactListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setEmployeeVips(List<EmployeeVip> employeeVips) {
            mEmployeeVips = employeeVips;
        }

        @Override
        public int getCount() {
            return mEmployeeVips == null ? 0 : mEmployeeVips.size();
        }

        @Override
        public EmployeeVip getItem(int position) {
            // Assumes a list has been set; positions come from the ListView, which sees a count of
            // 0 until then.
            return mEmployeeVips.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they do not follow a VIP when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflate only when the ListView offers no recycled row; the holder stored in the tag
            // spares later reuses the view lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_contact, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The name, number and level are set on each call, since a recycled row still holds
            // the previous VIP's text.
            EmployeeVip employeeVip = mEmployeeVips.get(position);

            if (!TextUtils.isEmpty(employeeVip.getPhoto())) {
                holder.mIvAvatar.setImageURI(Uri.parse(employeeVip.getPhoto()));
            }
            // The employee's own name for the VIP wins over the VIP's name, as on VipActivity.
            holder.mTvName.setText(TextUtils.isEmpty(employeeVip.getName()) ? employeeVip.getVipName() : employeeVip.getName());
            holder.mTvVipNo.setText(employeeVip.getHideVipNo());
            holder.mTvLevel.setText(employeeVip.getVipLevelName());

            return convertView;
        }

        /**
         * ButterKnife.bind fills these four fields through
         * ContactActivity$ContactListAdapter$ViewHolder_ViewBinding, which fails if
         * list_item_contact lacks any of them.
         */
        class ViewHolder {
            @BindView(R.id.iv_avatar)
            SimpleDraweeView mIvAvatar;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_vip_no)
            TextView mTvVipNo;
            @BindView(R.id.tv_level)
            TextView mTvLevel;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
