/*
 * Wraps every screen in a navigator frame: a toolbar with left and right button areas, a title
 * view, a root container and two floating action buttons. onCreate installs the frame through the
 * overridden setContentView. That override also looks up these views and wires return to finish
 * and home to MainActivity. A later setContentView with any other layout is inflated into the root
 * container. Title changes are copied into the toolbar's text view, and the setToolBar helpers
 * replace the contents of the side areas.
 */
package com.wellaria.beauty4emp.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellaria.beauty4emp.R;

import java.util.List;

import net.lanbezo.view.TntIconText;

public class TntNavigatorActivity extends B4EActivity {

	/**
	 * setContentView compares against this value to tell the frame layout apart from a subclass's
	 * content.
	 */
	private final int LAYOUT_RESOURCE_ID = R.layout.activity_tnt_navigator;

	protected Toolbar mTbNavigator;

	protected LinearLayout mLayoutLeftBtns;
	protected TntIconText mBtnReturn;
	protected TntIconText mBtnHome;

	protected TextView mNavigatorTitle;

	protected LinearLayout mLayoutRightBtns;
	protected TextView mTvRight;

	protected LinearLayout mLayoutRoot;
	
	protected FloatingActionButton mFabAction;
	protected FloatingActionButton mSubFabAction;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LAYOUT_RESOURCE_ID);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The navigator frame is set once; other layouts go into its root container.
		if (layoutResID == LAYOUT_RESOURCE_ID) {
			super.setContentView(layoutResID);

			mTbNavigator = (Toolbar) findViewById(R.id.tb_navigator);

			mLayoutLeftBtns = (LinearLayout) findViewById(R.id.layout_left_btns);
			mBtnReturn = (TntIconText) findViewById(R.id.btn_return);
			mBtnHome = (TntIconText) findViewById(R.id.btn_home);

			mLayoutRightBtns = (LinearLayout) findViewById(R.id.layout_right_btns);
			mTvRight = (TextView) findViewById(R.id.tv_right);

			mNavigatorTitle = (TextView) findViewById(R.id.navigator_title);

			mLayoutRoot = (LinearLayout) findViewById(R.id.layout_root);
			mFabAction = (FloatingActionButton) findViewById(R.id.fab_action);
			mSubFabAction = (FloatingActionButton) findViewById(R.id.fab_action_sub);

			mBtnReturn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			mBtnHome.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TntNavigatorActivity.this,
							MainActivity.class);
					// CLEAR_TOP finishes the activities above an existing MainActivity in the
					// task, so going home does not leave them on the back stack.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					startActivity(intent);
				}
			});
		} else {
			// Inflated with no parent, so the layout's root layout attributes are dropped and the
			// container's defaults apply.
			View view = getLayoutInflater().inflate(layoutResID, null);
			// Each call appends another child, so two content layouts end up stacked; this branch
			// needs the frame installed first, or mLayoutRoot is still null.
			mLayoutRoot.addView(view);
		}
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		
		// The title view exists only once the frame is installed, so earlier title changes update
		// only the window title.
		if (mNavigatorTitle != null)
		{
			mNavigatorTitle.setText(title);
		}
	}
	
	protected void setToolBarLefts(List<View> views)
	{
	}
	
	protected void setToolBarLeft(View view, LinearLayout.LayoutParams layoutParams)
	{
		// Clears whatever the left area held before, so only the passed view remains.
		mLayoutLeftBtns.removeAllViews();
		mLayoutLeftBtns.addView(view, layoutParams);
	}
	
	protected void setToolBarLeft(View view, LinearLayout.LayoutParams layoutParams, View.OnClickListener listener)
	{
		mLayoutLeftBtns.removeAllViews();
		mLayoutLeftBtns.addView(view, layoutParams);
		// The listener sits on the container, not on the passed view, so taps anywhere in the left
		// area reach it.
		mLayoutLeftBtns.setOnClickListener(listener);
	}
	
	protected void setToolBarRights(List<View> views)
	{
	}
	
	protected void setToolBarRight(View view, LinearLayout.LayoutParams layoutParams)
	{
		mLayoutRightBtns.removeAllViews();
		mLayoutRightBtns.addView(view, layoutParams);
	}
	
	protected void setToolBarRight(String rightText, View.OnClickListener listener)
	{
		// Null or empty text hides the right text view; the new listener is then not applied, and
		// any earlier one stays attached.
		if (TextUtils.isEmpty(rightText)) {
			mTvRight.setVisibility(View.GONE);
		} else {
			mTvRight.setVisibility(View.VISIBLE);
			mTvRight.setText(rightText);
			mTvRight.setOnClickListener(listener);
		}
	}
}
