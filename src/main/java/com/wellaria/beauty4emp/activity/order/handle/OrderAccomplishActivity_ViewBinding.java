/*
 * Connects OrderAccomplishActivity's view fields and click handlers to an inflated view tree, and
 * undoes that on unbind. The constructor looks each id up in source, casts the view into its field
 * and attaches a debouncing listener that forwards taps to toOrder or toEvaluate. The button views
 * are kept so unbind can detach those listeners, and the target reference doubles as the bound
 * flag.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

public class OrderAccomplishActivity_ViewBinding<T extends OrderAccomplishActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear the listener set on this view.
     */
    private View view2131230802;
    private View view2131230797;

    public OrderAccomplishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'mTvAccomplish'", TextView.class);
        View view;
        // One lookup serves both the field and the listener. The description names both for the
        // error raised when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder' and method 'toOrder'");
        target.mBtnOrder = Utils.castView(view, R.id.btn_order, "field 'mBtnOrder'", Button.class);
        view2131230802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'toEvaluate'");
        target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toEvaluate();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already nulled by the last step below and throws instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvAccomplish = null;
        target.mBtnOrder = null;
        target.mBtnEvaluate = null;

        view2131230802.setOnClickListener(null);
        view2131230802 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;

        this.target = null;
    }
}
