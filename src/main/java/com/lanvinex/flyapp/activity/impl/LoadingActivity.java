/*
 * Launch screen. Once views are bound it applies the saved language to the resources, shows the
 * logo, initialises DaoMasterManager, starts an executor task that holds a main-thread Handler,
 * and stores the screen size in FlyApp. navigateNext picks the next screen: the guide if
 * AppLaunchGuideContext reports saved guide images, login when no user id is stored, otherwise the
 * main or career planning screen depending on the isguide preference. Every branch finishes this
 * activity.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.util.AppLaunchGuideContext;
import com.lanvinex.flyapp.util.ImageFileUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_loading)
public class LoadingActivity extends BaseUMActivity {
    @ViewById(R.id.iv_loading)
    SimpleDraweeView logoView;
    @ViewById(R.id.rl_loading)
    RelativeLayout rootLayout;

    private Intent intent;

    @AfterViews
    void setupOnCreate() {
        // Language goes first so that later resource lookups use the chosen locale.
        applyLanguage();
        prepareData();
        initDisplayMetrics();
    }

    void initDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        // Read from the default display and stored on FlyApp as width and height in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        FlyApp app = (FlyApp) getApplication();
        app.setScreenWidth(dm.widthPixels);
        app.setScreenHeight(dm.heightPixels);
    }

    void prepareData() {
        loadLogo();
        // DAO initialisation finishes before loadAsync hands the task to the executor.
        DaoMasterManager.getInstance().init(LoadingActivity.this);
        loadAsync();
    }

    // loadSplashAnim
    private void loadLogo() {
        // Fresco resource URI made from the package name and a fixed numeric resource id.
        ImageLoader.loadImage("res://" + getPackageName().toString() + "/2130837861", logoView);
    }

    private void loadAsync() {
        // Created on the main thread, so its LoadingMessageCallback handles the messages sent
        // through it on that thread.
        Handler handler = new Handler(new LoadingMessageCallback(this));
        ImageFileUtil.getExecutor().execute(new LoadingDatabaseInitTask(this, handler));
    }

    final void startSplashAnimation() {
        // Alpha goes from 1 to 1, so nothing visibly fades; the 2000 ms duration is the wait
        // before AnimationEndListener receives the end event.
        AlphaAnimation animation = new AlphaAnimation(1f, 1f);
        animation.setDuration(2000);
        animation.setAnimationListener(new AnimationEndListener(this));
        rootLayout.startAnimation(animation);
    }

    final void navigateNext() {
        if (AppLaunchGuideContext.getInstance().isGuideImageSaved()) {
            // Like the other branches, this one finishes the activity.
            GuideActivity_.intentBuilder(LoadingActivity.this).start();
            LoadingActivity.this.finish();
        } else {
            // Logged in means the stored user id string is non-empty.
            boolean isLogined = !TextUtils.isEmpty(UserPreferenceUtil.getString(this, R.string.FlyApp_nUserID));
            if (!isLogined) {
                LoginActivity_.intentBuilder(LoadingActivity.this).start();
                LoadingActivity.this.finish();
            } else {
                UserPreferenceUtil.init(this);
                // Only the exact string "1" opens MainActivity; any other value opens
                // CareerPlaningMainActivity_.
                if (UserPreferenceUtil.getString(this, R.string.FlyApp_isguide).equals(
                        "1")) {
                    LoadingActivity.this.startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                    LoadingActivity.this.finish();
                } else {
                    CareerPlaningMainActivity_.builder(LoadingActivity.this).start();
                    LoadingActivity.this.finish();
                }
            }
        }
    }

    private void applyLanguage() {
        // 0 and any value outside 1 to 3 fall back to the system locale.
        int languageSel = UserPreferenceUtil.getInt(this, R.string.language);
        Resources resources = getResources(); // 获得res资源对象
        Configuration config = resources.getConfiguration(); // 获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics(); // 获得屏幕参

        switch (languageSel) {
            case 0: // sys
                config.locale = Locale.getDefault(); // 系统语言
                break;
            case 1: // zh_cn
                config.locale = Locale.SIMPLIFIED_CHINESE; // 中文
                break;
            case 2: // en
                config.locale = Locale.ENGLISH; // 英文
                break;
            case 3: // zh_tw
                config.locale = Locale.TAIWAN; // 台湾
                break;
            default:
                config.locale = Locale.getDefault(); // 系统语言
                break;
        }
        // Applies the chosen locale to this Resources object together with the current display
        // metrics.
        resources.updateConfiguration(config, dm);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
