/*
 * Base for plain activities that links each screen to Umeng analytics by forwarding resume and
 * pause events, and to Bugtags by forwarding resume, pause and touch events in alpha builds only.
 * Each resume also registers the activity with AppManager. Activity results are offered to the
 * Umeng share SSO handler whose request code matches, so social login callbacks reach it.
 */
package com.lanvinex.flyapp.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.sso.UMSsoHandler;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.util.AppManager;

public class BaseUMActivity extends Activity
{
    private String tag = new String();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Called on every resume, not in onCreate, so the activity is registered each time it
        // returns to the front.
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
    
    public void setTag(String tag)
    {
        this.tag = tag;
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
    
    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (FlyApp.isAlphaBuild()) {
			Bugtags.onDispatchTouchEvent(this, ev);
		}
		// Bugtags only observes the event; dispatch continues normally.
		return super.dispatchTouchEvent(ev);
	}
}
