/*
 * Binds a CategoryListAdapter.ViewHolder to its row views. The constructor looks up the indicator
 * and name views by id and stores them in the holder, and unbind clears them again.
 */
package com.wellaria.beauty4emp.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class CategoryListAdapter$ViewHolder_ViewBinding<T extends CategoryListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CategoryListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted
        // field name goes into that error message.
        target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvIndicator = null;
        target.mTvName = null;

        this.target = null;
    }
}
