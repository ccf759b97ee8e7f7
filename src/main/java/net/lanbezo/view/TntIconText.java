package net.lanbezo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that shows icon glyphs given as strings (R.string.iconfont_*).
 */
public class TntIconText extends AppCompatTextView {

	public TntIconText(Context context) {
		super(context);
	}

	public TntIconText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TntIconText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
