// Stand-in for the FlowLayout library (com.zhy.view.flowlayout), which no registry serves here:
// a FlowLayout of the adapter's tag views, where a tap toggles a tag's checked state within the
// maximum selection ("max_select" in a layout, or setMaxSelectCount; -1 for no limit).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private static final String NAMESPACE_APP = "http://schemas.android.com/apk/res-auto";

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private int mMaxSelectCount = -1;
    private final Set<Integer> mSelected = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxSelectCount = attrs.getAttributeIntValue(NAMESPACE_APP, "max_select", -1);
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /** Shows one view per item, none selected. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mSelected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            setChecked(tagView, false);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tagView, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    /** The positions of the checked tags. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    /**
     * A checked tag is unchecked. An unchecked one is checked while the limit allows; with a limit of
     * one, it takes the place of the tag checked before; with a larger limit reached, nothing changes.
     */
    private void toggle(View tagView, int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            setChecked(tagView, false);
            return;
        }
        if (mMaxSelectCount == 1 && mSelected.size() == 1) {
            int previous = mSelected.iterator().next();
            mSelected.clear();
            setChecked(getChildAt(previous), false);
        } else if (mMaxSelectCount > 0 && mSelected.size() >= mMaxSelectCount) {
            return;
        }
        mSelected.add(position);
        setChecked(tagView, true);
    }

    private static void setChecked(View tagView, boolean checked) {
        if (tagView instanceof Checkable) {
            ((Checkable) tagView).setChecked(checked);
        }
        tagView.setSelected(checked);
    }
}
