/*
 * Starts a FragmentTransaction in onCreate for subclasses to use and offers the same message
 * helper as the base activity, formatting only when arguments are given.
 */
package com.wellaria.beauty4emp.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

/**
 * 基础类：自定义app基础类，公共方法。
 */

public class TntFragment extends Fragment {
	
	protected FragmentTransaction mTransaction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The transaction is begun here but not committed; subclasses add their operations and
		// commit it, and a transaction can be committed only once.
		mTransaction = getFragmentManager().beginTransaction();
	}
	
	protected Context getActivityContext()
	{
		// Only usable while the fragment is attached, because getActivity returns null otherwise,
		// and showMessage and getApplicationContext rely on it.
		return getActivity();
	}

	protected Context getApplicationContext()
	{
		return getActivity().getApplicationContext();
	}
	
	protected void showMessage(String format, Object... args)
	{
		String msg = createMessage(format, args);

		Toast.makeText(getActivityContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	private String createMessage(String format, Object... args)
	{
		if (args.length == 0)
		{
			return format;
		}
		else
		{
			return String.format(format, args);
		}
	}

	protected Fragment getFragmentContext()
	{
		return this;
	}
}
