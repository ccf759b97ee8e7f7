/*
 * Shows employees in a grid with a single selection. setEmployees supplies the list.
 * setEmployeeSelected marks exactly one entry and refreshes the grid, and getSelectedEmployee
 * reads the mark back. getView reuses each cell's holder and shows the selector icon only on the
 * selected employee.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.bean.Employee;

import java.util.List;

import net.lanbezo.view.TntIconText;

public class EmployeeGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Null until setEmployees is called. The selection methods and getCount all treat null as no
     * employees.
     */
    private List<Employee> mEmployees;

    public EmployeeGridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setEmployees(List<Employee> employees) {
        mEmployees = employees;
    }

    /**
     * First clears the flag on every employee, then sets it on one, so at most one stays selected.
     * The position must be within the list.
     */
    public void setEmployeeSelected(int position) {
        if (mEmployees == null) {
            return;
        }
        for (Employee employee : mEmployees) {
            employee.setSelected(false);
        }
        mEmployees.get(position).setSelected(true);
        // Redraws the grid so the old cell loses its icon and the new one gains it.
        notifyDataSetChanged();
    }

    /**
     * Returns the first employee flagged as selected, or null when the list is missing or nothing
     * is flagged.
     */
    public Employee getSelectedEmployee() {
        if (mEmployees == null) {
            return null;
        }
        for (Employee employee : mEmployees) {
            if (employee.isSelected()) {
                return employee;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mEmployees == null) {
            return 0;
        } else {
            return mEmployees.size();
        }
    }

    @Override
    public Employee getItem(int position) {
        return mEmployees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The holder is kept in the view tag, so a recycled cell skips the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_item_employee, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Employee employee = mEmployees.get(position);
        // An empty or null photo sets a null URI. This clears any avatar left on a recycled cell
        // from an earlier employee.
        if (!TextUtils.isEmpty(employee.getPhoto())) {
            holder.mIvAvatar.setImageURI(Uri.parse(employee.getPhoto()));
        } else {
            holder.mIvAvatar.setImageURI((Uri) null);
        }
        holder.mTvName.setText(employee.getName());
        // GONE removes the icon from layout entirely, unlike the INVISIBLE indicator in the
        // category list.
        if (employee.isSelected()) {
            holder.mIconSelector.setVisibility(View.VISIBLE);
        } else {
            holder.mIconSelector.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView mIvAvatar;
        @BindView(R.id.icon_selector)
        TntIconText mIconSelector;
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
