/*
 * Base class for the app's fragments. onCreate caches the host activity, the arguments and the
 * class's simple name, and onDetach releases them. The helpers wrap transactions on this
 * fragment's manager: add and replace go on the back stack so popBack can undo them.
 */
package com.lanvinex.flyapp.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener{

	/** 页面功能 */
	private String pageFunction = new String("暂无功能说明");
	protected View contentView;
	protected String strClassName;
	public Context mContext;
	protected Bundle mBundle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is the host activity, valid from onCreate until onDetach resets it to null.
		mContext = getActivity();
		// Whatever was given to setArguments, such as a builder's args; null when none were set.
		mBundle = getArguments();
		strClassName = this.getClass().getSimpleName();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void popBack() {
		// With an empty back stack there is no transaction to undo, so the whole host activity is
		// finished instead.
		if (0 == this.getFragmentManager().getBackStackEntryCount()) {
			this.getActivity().finish();
		} else {
			this.getFragmentManager().popBackStack();
		}
	}

	public void addFragment(Fragment fragment, int containerViewId) {
		FragmentTransaction transaction;
		FragmentManager manager = getFragmentManager();
		transaction = manager.beginTransaction();
		transaction.add(containerViewId, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// Pushed with a null name so one popBackStack call reverses exactly this add.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public void addFragment(Fragment fragment, int containerViewId, String tag) {
		FragmentTransaction transaction;
		FragmentManager manager = getFragmentManager();
		transaction = manager.beginTransaction();
		transaction.add(containerViewId, fragment, tag);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public void show(Fragment fragment) {
		FragmentTransaction transaction;
		FragmentManager manager = getFragmentManager();
		transaction = manager.beginTransaction();
		// show only reveals an already added fragment and is not on the back stack, so popBack
		// will not hide it again.
		transaction.show(fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	public void replaceFragment(Fragment fragment, int containerViewId) {
		FragmentTransaction transaction;
		FragmentManager manager = getFragmentManager();
		transaction = manager.beginTransaction();
		transaction.replace(containerViewId, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public void onDetach() {
		// Cleared before super.onDetach so the detached fragment stops holding its view, activity
		// and arguments.
		contentView = null;
		mContext = null;
		mBundle = null;
		super.onDetach();
	}

	public void setPageFunction(String function) {
		pageFunction = function;
	}

	public void initView() {
	};

	public void backToTop() {
	};

	/**
	 * 拦截所有触摸事件
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
