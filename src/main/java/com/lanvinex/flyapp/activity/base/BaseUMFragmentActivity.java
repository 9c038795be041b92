/*
 * Base for fragment activities that forwards lifecycle events to Umeng analytics and, in alpha
 * builds, lifecycle and touch events to Bugtags. It also registers the activity with AppManager
 * and passes activity results to the matching Umeng share SSO handler. It hides the soft keyboard
 * when a press lands outside the focused EditText; this check runs in dispatchTouchEvent before
 * the event goes on to the views.
 */
package com.lanvinex.flyapp.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.sso.UMSsoHandler;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.util.AppManager;

public class BaseUMFragmentActivity extends FragmentActivity
{
    private String tag = new String();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and again on every resume.
        AppManager.getInstance().addActivity(this);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        AppManager.getInstance().addActivity(this);
        MobclickAgent.onResume(this);
        if (FlyApp.isAlphaBuild())
        {
        	Bugtags.onResume(this);
        }
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
        if (FlyApp.isAlphaBuild())
        {
        	Bugtags.onPause(this);
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newest intent instead of the one that started
        // the activity.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据requestCode获取对应的SsoHandler
        UMSsoHandler ssoHandler =
            UMServiceFactory.getUMSocialService("com.umeng.share").getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null)
        {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
    
    public void setTag(String tag)
    {
        this.tag = tag;
    }
    
    public <T extends View> T findView(int id)
    {
        // Unchecked cast: a wrong T for the id fails with ClassCastException at the caller's
        // assignment, not here.
        return (T)findViewById(id);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (FlyApp.isAlphaBuild())
        {
            Bugtags.onDispatchTouchEvent(this, ev);
        }
        // 点击输入框以外的区域时收起软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev))
            {
                hideSoftKeyboard(v.getWindowToken());
            }
        }
        // The press is still delivered, so the tapped view reacts as well as the keyboard closing.
        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * Returns true only when the focused view is an EditText and the press falls outside its
     * window rectangle; a null or non-EditText focus gives false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev)
    {
        if (v != null && (v instanceof EditText))
        {
            int[] l = {
                0, 0
            };
            v.getLocationInWindow(l);
            // Example: a field at (100, 200) sized 300 by 50 gives right 400 and bottom 250, so a
            // press at (420, 220) is outside; edges are exclusive, so x of exactly 100 also counts
            // as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        
        return false;
    }
    
    private void hideSoftKeyboard(IBinder token)
    {
        if (token != null)
        {
            InputMethodManager am = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
            am.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
}
