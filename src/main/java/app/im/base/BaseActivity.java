/*
 * Base activity for IM screens. It logs each lifecycle step, paints the system bars white with
 * dark icons on Android 6.0 and later, and handles forced offline. The IM event listener is added
 * in onResume and removed in onStop, so events arrive only from onResume until onStop. A
 * forced-offline event leads to logout, which finishes the activity with RESULT_OK and a "logout"
 * extra for the activity that started it.
 */
package app.im.base;

import androidx.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.tencent.utils.UserInfo;

import app.tuikit.util.Throttle;

public class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Each activity gets its own listener. On forced offline the listener calls back into logout
     * on this activity.
     */
    public IMEventListener imListener = new LogoutListener(this);

    public void logout(Context context) {
        LogLog.i(TAG, "logout");
        // The "logout" extra set to true lets a caller that used startActivityForResult tell a
        // logout apart from a normal close.
        Intent intent = new Intent();
        intent.putExtra("logout", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogLog.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Light system-bar icons need API 23, so the whole styling block is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            }
            //设置状态栏字体颜色-必须android6.0以上
            int activityUiFlags = getWindow().getDecorView().getSystemUiVisibility();
            // 0x2000 is the light-status-bar flag, which makes the status icons dark so they show
            // on the white status bar.
            activityUiFlags |= 0x00002000;  // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // 0x10 is the light-navigation-bar flag, which takes effect from API 26. ORing both
            // flags in keeps any flags already set on the decor view.
            activityUiFlags |= 0x00000010;  // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            //添加activity的flag
            getWindow().getDecorView().setSystemUiVisibility(activityUiFlags);
        }
    }

    @Override
    public void onDestroy() {
        LogLog.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        LogLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        LogLog.i(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        LogLog.i(TAG, "onResume");
        super.onResume();
        // This pairs with the removal in onStop, so the listener is not kept after the activity
        // leaves the screen.
        TUIKit.addIMEventListener(imListener);
        // This runs on every resume of any subclass, not only the first one.
        Throttle.clearAll();
    }

    @Override
    public void onStart() {
        LogLog.i(TAG, "onStart");
        super.onStart();
        UserInfo.getInstance().isAutoLogin().booleanValue();
    }

    @Override
    public void onStop() {
        LogLog.i(TAG, "onStop");
        super.onStop();
        TUIKit.removeIMEventListener(imListener);
    }
}
