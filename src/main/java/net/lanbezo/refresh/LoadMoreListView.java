package net.lanbezo.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that calls its OnLoadMoreListener when its last row comes into view. It calls once,
 * then waits for onLoadMoreComplete() before it calls again. A null listener turns loading off.
 */
public class LoadMoreListView extends ListView {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener mOnLoadMoreListener;
	private boolean mIsLoading = false;

	public LoadMoreListView(Context context) {
		super(context);
		init();
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The list also reports here after each layout, so rows that fit on one screen
				// count as reaching the end.
				if (mOnLoadMoreListener == null || mIsLoading || totalItemCount == 0)
					return;
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					mIsLoading = true;
					mOnLoadMoreListener.onLoadMore();
				}
			}
		});
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mOnLoadMoreListener = listener;
	}

	/**
	 * Allows the next call of the listener.
	 */
	public void onLoadMoreComplete() {
		mIsLoading = false;
	}
}
