package net.lanbezo.utils;

import android.content.Context;

public class UiUtil {

	/**
	 * dp to pixels at the screen's density, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, int dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}
}
