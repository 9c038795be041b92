/*
 * Declares the three setup steps an activity provides: initViews, setListener and initData.
 */
package com.lanvinex.flyapp.activity.base;

public interface ActivityInitializer {
	 void initViews();
     void setListener();
     void initData();
}
