/*
 * Binds an EmployeeGridAdapter.ViewHolder to its grid cell. The constructor fills the avatar,
 * selector icon and name fields by view id, and unbind sets them back to null.
 */
package com.wellaria.beauty4emp.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntIconText;

public class EmployeeGridAdapter$ViewHolder_ViewBinding<T extends EmployeeGridAdapter.ViewHolder> implements Unbinder {
    /**
     * Null after unbind; this is what the check in unbind uses to detect a second call.
     */
    protected T target;

    @UiThread
    public EmployeeGridAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup checks both that the id exists in the cell and that the view has the given
        // type. A mismatch fails here, at bind time, and the error names the field.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
        target.mIconSelector = Utils.findRequiredViewAsType(source, R.id.icon_selector, "field 'mIconSelector'", TntIconText.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvAvatar = null;
        target.mIconSelector = null;
        target.mTvName = null;

        // Dropping the target lets the holder and its views be collected while the binding object
        // lives on.
        this.target = null;
    }
}
