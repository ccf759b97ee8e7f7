/*
 * A SimpleDraweeView that sizes itself by a height-to-width ratio, read from the ratio XML
 * attribute or set through setRatio. onMeasure needs exactly one axis measured as EXACTLY and a
 * nonzero ratio. It derives the other axis from these and fixes both, and in every other case it
 * throws.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

/**
 * 高宽比例的ImageView
 */
public class RatioDraweeView extends SimpleDraweeView {

    private float ratio;    // 此比例为高宽比  y/x  高除以宽

    public RatioDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        // The constructors without attributes leave ratio at 0, so setRatio has to be called
        // before the view is first measured or onMeasure throws.
        super(context, hierarchy);
    }

    public RatioDraweeView(Context context) {
        super(context);
    }

    public RatioDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

    public RatioDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRatio(context, attrs);
    }

    public RatioDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initRatio(context, attrs);
    }

    /**
     * Reads the ratio attribute of the RatioDraweeView styleable. If the attribute is missing, the ratio stays
     * 0 and onMeasure throws.
     */
    private void initRatio(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioDraweeView);
        ratio = a.getFloat(R.styleable.RatioDraweeView_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // Width fixed: height is width times ratio rounded to nearest, so 301 px at ratio 0.5
        // gives 151 px.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY && ratio != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(widthSpecSize * ratio + 0.5f), MeasureSpec.EXACTLY);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else if (widthSpecMode != MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY & ratio != 0){
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(heightSpecSize / ratio + 0.5f), MeasureSpec.EXACTLY);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Both axes fixed, neither fixed, or a ratio of 0 all land here, so a layout that
            // wraps both sides or fixes both will crash during measure.
            throw new RuntimeException("无法设定宽高比");
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
