/*
 * React Native module that gives JavaScript, through callbacks, the heights of Android's status
 * and navigation bars and whether the navigation bar is showing. Heights are looked up as platform
 * "dimen" resources by name, and 0 is returned when the resource is absent. Visibility is read
 * from the current activity's navigationBarBackground view.
 */
package com.lanvinex.flyapp.navigationbarheight;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.util.device.bar.Constants;

public class NavigationBarHeightModule extends ReactContextBaseJavaModule {

  /**
   * Holds the most recently constructed instance; each construction overwrites it.
   */
  public static NavigationBarHeightModule mModule;

  public NavigationBarHeightModule(ReactApplicationContext reactContext) { //构造函数
    super(reactContext);
    mModule = this;
  }

  @Override
  public String getName() { //RN获取Module名称的固定方法
    return "navigationbarheight";
  }

  @ReactMethod
  public void getNBarHeight(Callback callback){
    if(callback != null) {
      // The callback gets two arguments in this order: the height in pixels, then whether the bar
      // is shown.
      callback.invoke(getNavigationBarHeight(), isNavigationBarShown());
    }
  }

  public int getNavigationBarHeight() {
    int result = 0;
    // getIdentifier returns 0 when no such resource exists, so result stays 0 on those devices.
    int resourceId = getReactApplicationContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getReactApplicationContext().getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * 检查是否存在虚拟按键栏
   */
  public boolean isNavigationBarShown() {
    // 虚拟键的view,为了判断是否有隐藏
    Activity activity = getCurrentActivity();
    if (activity == null) {
      // With no attached activity there is no view to inspect, so the bar is reported as absent.
      return false;
    }
    View view = activity.findViewById(android.R.id.navigationBarBackground);
    if (view == null) {
      //有些是没这个View的，针对这种do nothing
      return false;
    } else {
      int visible = view.getVisibility();
      // Only VISIBLE counts as shown.
      if (visible == View.GONE || visible == View.INVISIBLE) {
        return false;
      } else {
        return true;
      }
    }
  }

  @ReactMethod
  public void getStatusBarHeight(Callback callback){
    int result = 0;
    int resourceId = getReactApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getReactApplicationContext().getResources().getDimensionPixelSize(resourceId);
    }
    if(callback != null) {
      callback.invoke(result);
    }
  }

  @ReactMethod
  public void getAndroidBarInfo(Callback callback){
    if(callback != null) {
      // Same first two arguments as getNBarHeight, plus the activity info as a third.
      callback.invoke(getNavigationBarHeight(), isNavigationBarShown(),Constants.getActivityInfo(getCurrentActivity()));
    }
  }


}
