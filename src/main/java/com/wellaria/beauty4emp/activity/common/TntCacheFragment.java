package com.wellaria.beauty4emp.activity.common;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that inflates its content view once and hands the same view back each time its view
 * is created again, for instance when a ViewPager brings the page back.
 */
public class TntCacheFragment extends TntFragment {

	/**
	 * Called once, with the freshly inflated view.
	 */
	public interface IFirstViewCreated {
		void onFirstViewCreated(View view);
	}

	private View mContentView;

	protected View setContentView(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutRes,
								  IFirstViewCreated firstViewCreated) {
		if (mContentView == null) {
			mContentView = inflater.inflate(layoutRes, container, false);
			if (firstViewCreated != null)
				firstViewCreated.onFirstViewCreated(mContentView);
		} else {
			// The cached view may still sit in the container it was shown in before.
			ViewGroup parent = (ViewGroup) mContentView.getParent();
			if (parent != null)
				parent.removeView(mContentView);
		}
		return mContentView;
	}
}
