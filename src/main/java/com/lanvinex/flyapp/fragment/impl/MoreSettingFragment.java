/*
 * Settings screen whose rows open sub-pages, clear the cache, check for updates, switch language,
 * share the app or log out, plus a switch for notices. Taps reach the @Click methods and the
 * switch reaches setMessage_told_btn. afterView runs once views are bound and seeds the switch
 * from stored preferences. Sub-pages open through SubActivity_ with a bundle whose "FragmentID"
 * entry selects the page. The fragment also acts as the click listener handed to ShareDialog, and
 * onClick maps each share target id to a ShareBuilder call.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.LoginActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.event.LogoutEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.service.update.CheckAppVersionTask;
import com.lanvinex.flyapp.share.ShareBuilder;
import com.lanvinex.flyapp.share.ShareManager;
import com.lanvinex.flyapp.sociallogin.impl.SociaLoginImpl;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LanguageSwitchDialog;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.ShareDialog;
import com.lanvinex.flyapp.view.SwitchButton;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_more_setting_layout)
public class MoreSettingFragment extends SubBasicFragment implements View.OnClickListener {
    public Context context;

    private Bundle bundle;
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    @ViewById(R.id.share_to_friend_rl)
    public RelativeLayout share_to_friend_rl;
    @ViewById(R.id.exit_app_rl)
    public RelativeLayout exitAppRl;

    @ViewById(R.id.update_app_rl)
    public RelativeLayout update_app_rl;

    @ViewById(R.id.about_us_rl)
    public RelativeLayout about_us_rl;

    @ViewById(R.id.message_told_btn)
    public SwitchButton message_told_btn;

    /**
     * The stored flag is the inverse of the switch. Turning the switch on (isusm true) saves false
     * under notify_is_not_notice, and turning it off saves true.
     */
    @CheckedChange(R.id.message_told_btn)
    public void setMessage_told_btn(boolean isusm){
        UserPreferenceUtil.putBoolean(mContext, R.string.notify_is_not_notice, !isusm);
    }

    @ViewById(R.id.feedback_rl)
    public RelativeLayout feedback_rl;

    @ViewById(R.id.change_pwd_rl)
    public RelativeLayout change_pwd_rl;

    @ViewById(R.id.remove_cash_rl)
    public RelativeLayout remove_cash_rl;

    @ViewById(R.id.new_help_rl)
    public RelativeLayout new_help_rl;
    @ViewById(R.id.switch_typeface_rlyt)
    public RelativeLayout switchTypefaceRlyt;



    private LoadingDialog loadingDialog;
    /**
     * A single ShareBuilder taken from ShareManager. onClick sets content, and for some targets a
     * title and target URL, on it before each share.
     */
    private ShareBuilder share = ShareManager.getInstance();

    @AfterViews
    public void afterView() {
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        // A field bundle kept for toModifyPsw; the other navigation handlers build a fresh local
        // bundle each time.
        bundle = new Bundle();
        // Reads the inverted flag and flips it back, so a stored false shows the switch as checked
        // and a stored true shows it unchecked.
        boolean isusm = UserPreferenceUtil.getBoolean(mContext, R.string.notify_is_not_notice);
        message_told_btn.setChecked(!isusm);
        setPageValue();
    }

    @Click(R.id.ibt_top_bar_back)
    public void setBackBtn() {
        onBackPressed();
    }

    /**
     * Called at the end of afterView; it has no body.
     */
    private void setPageValue() {

    }

    @Click(R.id.about_us_rl)
    public void setAbout_us_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.ABOUT_US_PAGE_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.switch_typeface_rlyt)
    public void switchTypeface(){
        new LanguageSwitchDialog(mContext).show();
    }

    /**
     * Logout runs in a fixed order. First the social sign-out for the stored login type, then a
     * preference reset and a session reset. Next a LogoutEvent is posted on the default EventBus.
     * Finally LoginActivity_ starts in a fresh cleared task and this activity finishes.
     */
    @Click(R.id.exit_app_rl)
    public void setExit_app_rl() {

        //退出第三方登录
        SociaLoginImpl sociaLoginFragment=new SociaLoginImpl(mContext);
        // The stored login type is matched against social_login_type_array by position. Index 0
        // maps to SHARE_MEDIA.WEIXIN, 1 to QQ and 2 to SINA. Any other value leaves media null,
        // and null is passed to logout as is.
        String loginType=UserPreferenceUtil.getStringByKey(mContext, getResources().getString(R.string.social_login_type));
        SHARE_MEDIA media=null;
        if (loginType.equals(getResources().getStringArray(R.array.social_login_type_array)[0])) {
            media=SHARE_MEDIA.WEIXIN;
        }else if (loginType.equals(getResources().getStringArray(R.array.social_login_type_array)[1])) {
            media=SHARE_MEDIA.QQ;
        }else if (loginType.equals(getResources().getStringArray(R.array.social_login_type_array)[2])) {
            media=SHARE_MEDIA.SINA;
        }
        sociaLoginFragment.logout(media, new MoreSettingSocializeListener(this));

        handlerPreference();
        ApiClient.resetSession();
        EventBus.getDefault().post(new LogoutEvent());

        // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so the login screen
        // starts as the root of a new task.
        LoginActivity_.intentBuilder(mContext).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        getActivity().finish();

    }

    @Click(R.id.feedback_rl)
    public void setFeedback_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID",FragmentID.FEED_BACK_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.remove_cash_rl)
    public void clearCache() {
        // The success toast is shown right after the clear call, without checking any result.
        PreferenceUtil.clearCache(mContext);
        ToastUtil.show(mContext,getString(R.string.clean_success));
    }

    @Click(R.id.share_to_friend_rl)
    public void shareToFriend(){
        // The dialog is created on the first tap, with this fragment as its click listener, and
        // reused on later taps.
        if (shareToFourDialog==null){
            shareToFourDialog = new ShareDialog(getActivity(), MoreSettingFragment.this);
        }

        shareToFourDialog.show();
    }

    @Click(R.id.change_pwd_rl)
    public void toModifyPsw(){
        // Reuses the bundle created in afterView, overwriting its FragmentID entry on each tap.
        bundle.putInt("FragmentID", FragmentID.MODIFY_PASSWORD_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.new_help_rl)
    public void setNew_help_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID",FragmentID.PRIVATE_PROTOCOL_FRAGMENT);
        bundle.putInt("protocol_type",2);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    private ShareDialog shareToFourDialog;

    @Click(R.id.update_app_rl)
    public void setUpdate_app_rl() {

        UserPreferenceUtil.putInt(mContext, R.string.APP_UPDATE_NOTICE_TIMES, 5);
        // The task is kept in appVersionTask, so each tap replaces the previous reference with a
        // new task created with the flag true.
        appVersionTask = new CheckAppVersionTask(mContext, true);
        appVersionTask.checkVersion();

    }

    private CheckAppVersionTask appVersionTask;

    /**
     * Saves the phone and password entries, clears both preference stores, then writes those two
     * values back. Only those two entries survive the clear.
     */
    private void handlerPreference() {

        String phone = UserPreferenceUtil.getString(mContext, R.string.FlyApp_strPhone);
        String pswd = UserPreferenceUtil.getString(mContext, R.string.FlyApp_strPswd);

        UserPreferenceUtil.clear(mContext);
        PreferenceUtil.clearCache(mContext);
        UserPreferenceUtil.putString(mContext, R.string.FlyApp_strPhone, phone);
        UserPreferenceUtil.putString(mContext, R.string.FlyApp_strPswd, pswd);
    }

    @Override
    public void onClick(View v) {
        // Ids come from ShareDialog's views, since that dialog was given this fragment as its
        // listener. The two WEIXIN targets set content, title and target URL separately. RENREN
        // and SINA instead append the URL to the text and set no title or target. An id that
        // matches no case does nothing.
        switch (v.getId()) {
            case R.id.tv_wxcircle:

                share.setShareContent(getString(R.string.share_to_friend_content))
                        .setTitle(getString(R.string.share_to_friend_content))
                        .setTargetUrl("http://app.example/index.php/Download-download")
                        .share(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE);

                break;

            case R.id.tv_wxfriend:

                share.setShareContent(getString(R.string.share_to_friend_content))
                        .setTitle(getString(R.string.share_to_friend_content_in))
                        .setTargetUrl("http://app.example/index.php/Download-download")
                        .share(getActivity(), SHARE_MEDIA.WEIXIN);


                break;

            case R.id.tv_renren:

                share.setShareContent(getString(R.string.share_to_friend_content) + "http://app.example/index.php/Download-download").
                        share(getActivity(), SHARE_MEDIA.RENREN);

                break;

            case R.id.tv_weibo:

                share.setShareContent(getString(R.string.share_to_friend_content) + "http://app.example/index.php/Download-download").
                        share(getActivity(), SHARE_MEDIA.SINA);

                break;
        }
    }
}
