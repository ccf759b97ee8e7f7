/*
 * Shows business categories as a ListView-style list and highlights the categories marked
 * selected. The caller sets the list with setCategories. getView reuses each row's ViewHolder
 * through the view tag and restyles the row from the category's selected flag every time it is
 * shown.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setCategories is called; getCount treats null as an empty list.
     */
    private List<BusinessCategory> mCategories;

    public CategoryListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the reference. No refresh is triggered here, and later changes to the same list
     * show up on the next redraw.
     */
    public void setCategories(List<BusinessCategory> categories) {
        mCategories = categories;
    }

    @Override
    public int getCount() {
        if (mCategories == null) {
            return 0;
        } else {
            return mCategories.size();
        }
    }

    @Override
    public BusinessCategory getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled one. The holder is kept in the tag
        // so a recycled row skips the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_ocd_category, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusinessCategory category = mCategories.get(position);
        holder.mTvName.setText(category.getName());
        // Both branches set every styled property, because a recycled row may still carry the
        // other state's look.
        if (category.isSelected()) {
            holder.mTvIndicator.setVisibility(View.VISIBLE);
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels; a
            // scaled unit here would scale the size a second time.
            holder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_18));
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.color_44c2ce));
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            // INVISIBLE, not GONE, keeps the indicator's space, so the name does not shift when
            // the selection moves.
            holder.mTvIndicator.setVisibility(View.INVISIBLE);
            holder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_15));
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_indicator)
        TextView mTvIndicator;
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
