/*
 * Shows one grid cell per Resource as an icon-font glyph above or beside its name. The glyph is
 * picked from the resource's id code. The list from setResources is held as given, and with none
 * set the grid is empty.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.bean.Resource;

import java.util.List;

import net.lanbezo.view.TntIconText;

public class ResourceGridAdapter extends BaseAdapter {

    private List<Resource> mResources;
    private LayoutInflater mInflater;

    public ResourceGridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setResources(List<Resource> resources) {
        mResources = resources;
    }

    @Override
    public int getCount() {
        if (mResources == null) return 0;
        return mResources.size();
    }

    @Override
    public Resource getItem(int position) {
        return mResources.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not survive a change of list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_item_resource, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is kept in the tag so recycled cells skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Resource resource = mResources.get(position);
        // Codes are compared ignoring case, so "emp_schedule" picks the schedule glyph. A code
        // that matches none of the ten keeps this new-order glyph, and a null code throws before
        // any comparison.
        int iconId = R.string.iconfont_new_order;
        if (resource.getThisId().equalsIgnoreCase("EMP_NEW_ORDER")) {
            iconId = R.string.iconfont_new_order;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_ORDER_LIST")) {
            iconId = R.string.iconfont_order_list;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_APPOINTMENT")) {
            iconId = R.string.iconfont_appointment;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_SCHEDULE")) {
            iconId = R.string.iconfont_schedule;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_CONTACTS")) {
            iconId = R.string.iconfont_contacts;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_PERSONAL_DATA")) {
            iconId = R.string.iconfont_personal_data;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_VIP_MANGE")) {
            iconId = R.string.iconfont_vip_manage;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_PERSONAL_POWER")) {
            iconId = R.string.iconfont_personal_power;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_IN_OUT")) {
            iconId = R.string.iconfont_in_out;
        } else if (resource.getThisId().equalsIgnoreCase("EMP_PERSONAL_CENTER")) {
            iconId = R.string.iconfont_personal_center;
        }

        // The chosen value is a string resource id, so the glyph comes from the string stored
        // under it.
        holder.mItIcon.setText(iconId);
        holder.mTvText.setText(resource.getName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.it_icon) TntIconText mItIcon;
        @BindView(R.id.tv_text) TextView mTvText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
