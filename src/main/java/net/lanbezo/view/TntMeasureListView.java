package net.lanbezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures to the height of all its rows, for use inside a ScrollView.
 */
public class TntMeasureListView extends ListView {

	public TntMeasureListView(Context context) {
		super(context);
	}

	public TntMeasureListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TntMeasureListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with the largest size makes ListView add up the heights of every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
