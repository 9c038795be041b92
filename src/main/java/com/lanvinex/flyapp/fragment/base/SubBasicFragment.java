package com.lanvinex.flyapp.fragment.base;

/**
 * Base for the fragments that SubActivity and BaseActivity put into sub_content. The host passes
 * its Back key on to onBackPressed.
 */
public abstract class SubBasicFragment extends BaseFragment {

	/**
	 * 返回键：有回退栈时弹出，否则关闭所在页面
	 */
	public void onBackPressed() {
		popBack();
	}

}
