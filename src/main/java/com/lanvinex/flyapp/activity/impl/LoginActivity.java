/*
 * Login screen that checks a phone number and password, then runs a chain of asynchronous
 * ApiClient requests: a salt lookup, a login that sends a time-salted hash, and a user-info fetch.
 * attemptLogin starts the chain through requestSalt. doLogin and loadUserInfo have package access,
 * and each callback object passed to a request is constructed with this activity. WeChat, QQ or
 * Weibo login goes through SociaLoginImpl and joins the chain at loadUserInfo once a user id has
 * been saved. The chosen country code is kept in a field and put in front of the phone number to
 * form the user name.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.sociallogin.LoginCallback;
import com.lanvinex.flyapp.sociallogin.impl.SociaLoginImpl;
import com.lanvinex.flyapp.util.AppManager;
import com.lanvinex.flyapp.util.EditFocusUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PhoneUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.SignUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 登录页面
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseUMActivity {

    @ViewById(R.id.act_login_et_phone)
    EditText phoneEdit;

    @ViewById(R.id.act_login_et_psw)
    EditText pswEdit;

    /**
     * Filled by LoginActivity_ from the bundle nested under "mBeforeBundle" in the launching
     * intent, and stays null when there is no such bundle.
     */
    @Extra
    Bundle extras;

    @ViewById(R.id.tv_top_bar_title)
    TextView titleText;

    @ViewById(R.id.bt_top_bar_back)
    Button backButton;

    /**
     * Opens SubActivity_ with a FragmentID that selects the country picker. The reply comes back
     * under request code 23 and is handled by onCountrySelected.
     */
    @Click(R.id.act_login_rlyt_country)
    void openSubPage() {
        // A fresh bundle on each click, so keys from an earlier launch are not carried over.
        fragmentArgs = new Bundle();
        fragmentArgs.putInt("FragmentID", FragmentID.COUNTRY_SELECT_FRAGMENT);
        SubActivity_
                .builderForContext(this)
                .withBundle(fragmentArgs)
                .startForResult(INTENT_REQUEST_COUNTRY_SELECT);
    }

    @Click(R.id.act_login_tv_register)
    void openRegister() {
        RegisterGetCodeActivity_.builder(this).start();
    }

    @Click(R.id.tv_forget_psw)
    void openForgetPsw() {
        ForgetPswActivity_.intentBuilder(this).start();
    }

    /**
     * When checked, the password shows as plain text; when unchecked, it is masked.
     * TYPE_CLASS_TEXT is always ORed in because a variation flag alone is not a full input type.
     */
    @CheckedChange(R.id.act_login_getcode_cb_psw)
    public void onPswVisibleChanged(CompoundButton v, boolean flag) {
        pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | ((flag) ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    @Click(R.id.bt_top_bar_back)
    void onBackClick() {
        // Routes the top-bar button through onBackPressed, so it gets the same exit and
        // ImageLoader shutdown as the hardware back key.
        onBackPressed();
    }

    /**
     * The checks run in this order: phone empty, phone format, password empty. The first failure
     * shows a toast, shakes that field and returns without sending a request. The phone and
     * password fields are replaced by their trimmed values, so whitespace-only input counts as
     * empty.
     */
    @Click(R.id.bt_login)
    void attemptLogin() {

        phone = phoneEdit.getText().toString();
        password = pswEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this,R.string.error_phonenum_not_null);
            EditFocusUtil.shake(phoneEdit);
            return;
        } else {
            phone = phone.trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(this,R.string.error_phonenum_not_null);
                EditFocusUtil.shake(phoneEdit);
                return;
            }
        }

        // The format check sees only the trimmed local number, not the country code.
        if(!PhoneUtil.isPhoneNumber(phone)){
            ToastUtil.showToast(this,R.string.error_phonenum_format_not_right);
            EditFocusUtil.shake(phoneEdit);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this,R.string.error_psw_not_null);
            EditFocusUtil.shake(pswEdit);
            return;
        } else {
            password = password.trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(this,R.string.error_psw_not_null);
                EditFocusUtil.shake(pswEdit);
                return;
            }
        }

        loadingDialog.show();
        // For example, countryCode "86" and phone "5551234" give the user name "86-5551234". This
        // is the code-dash-number form that init splits when it restores a saved phone.
        requestSalt(countryCode+"-"+phone,password);
    }

    @Click(R.id.iv_wechat)
    void loginWithWeixin() {
        // loginType records the platform used: 0 for WeChat, 1 for QQ and 2 for Weibo. It starts
        // at -1.
        loginType = 0;
        socialLogin.loginWithCallback(SHARE_MEDIA.WEIXIN, new LoginSocialListener());
    }

    @Click(R.id.iv_qq)
    void loginWithQQ() {
        loginType = 1;
        socialLogin.loginWithCallback(SHARE_MEDIA.QQ, new LoginSocialListener());
    }

    @Click(R.id.iv_weibo)
    void loginWithWeibo() {
        loginType = 2;
        socialLogin.loginWithCallback(SHARE_MEDIA.SINA, new LoginSocialListener());
    }

    @EditorAction(R.id.act_login_et_phone)
    void onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing the keyboard's Done action submits the form just like the login button. Other
        // editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            attemptLogin();
        }
    }

    @EditorAction(R.id.act_login_et_psw)
    void onPswEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            attemptLogin();
        }
    }
    //国家code
    private String countryCode = "86";
    LoadingDialog loadingDialog;
    private SociaLoginImpl socialLogin;
    private Intent intent;
    int loginType=-1;
    private String phone;
    private String password;
    /**
     * Set by doLogin to md5(salt + password) and kept on the activity after the request is sent.
     */
    String hashedPassword;
    SharedPreferences prefs;

    private Bundle fragmentArgs;
    @ViewById(R.id.act_login_tv_country)
    TextView countryText;
    @ViewById(R.id.act_login_tv_country_num)
    TextView countryNumText;
    private String countryName;
    /**
     * Must equal the case value 23 that LoginActivity_.onActivityResult dispatches on.
     */
    private static final int INTENT_REQUEST_COUNTRY_SELECT = 23;

    /**
     * Key in the extras bundle. A true value makes init show the top-bar back button; without it
     * the button stays hidden.
     */
    public static final String SHOW_BACK_KEY = "show_back_key";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    void init() {
        // Runs after the views are bound. The saved phone and password come from preferences, and
        // back-button visibility comes from extras.
        saveScreenSize();
        intent = new Intent();
        socialLogin = new SociaLoginImpl(this);
        loadingDialog = new LoadingDialog(this);
        titleText.setText(getResources().getString(R.string.login_login));
        titleText.setVisibility(View.VISIBLE);
        phone =  PreferenceUtil.getString(this, R.string.FlyApp_strPhone);
        password = PreferenceUtil.getString(this, R.string.FlyApp_strPswd);
        if (extras != null && extras.containsKey(SHOW_BACK_KEY)) {
            showBackKey = extras.getBoolean(SHOW_BACK_KEY);
        }
        // The saved phone is expected in "code-number" form and only the second hyphen-separated
        // piece is shown. For example, "86-5551234" shows "5551234", and a value with no hyphen
        // shows empty.
        phoneEdit.setText(TextUtils.isEmpty(phone) ? "" : phone.split("-").length>1 ? phone.split("-")[1] : "");
        pswEdit.setText(TextUtils.isEmpty(password) ? "" : password);
        backButton.setVisibility(showBackKey?View.VISIBLE:View.GONE);
        prefs = getSharedPreferences(getString(R.string.FlyApp),MODE_PRIVATE);
    }

    private boolean showBackKey=false;

    /**
     * Stores the default display's width and height in pixels on the FlyApp application object.
     */
    private void saveScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        FlyApp app = (FlyApp) getApplication();
        app.setScreenWidth(metrics.widthPixels);
        app.setScreenHeight(metrics.heightPixels);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onBackPressed(){
        // Leaving this screen does more than finish it: it also calls AppManager's exit and
        // ImageLoader.shutDown.
        super.onBackPressed();
        AppManager.getInstance().exit();
        ImageLoader.shutDown();
    }

    @OnActivityResult(INTENT_REQUEST_COUNTRY_SELECT)
    void onCountrySelected(int resultCode, Intent data) {
        // Only RESULT_OK with data changes the country. An empty name or code falls back to China
        // and "86", so countryCode never becomes empty. For example, code "44" shows "+44", and
        // later user names start with "44-".
        if (resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getExtras().getString("country_name_key");
            String code = data.getExtras().getString("country_num_key");
            countryName = TextUtils.isEmpty(name) ? getResources().getString(R.string.China) : name;
            countryCode = TextUtils.isEmpty(code) ? "86" : code;
            countryText.setText(countryName);
            countryNumText.setText("+"+countryCode);
        }
    }

    /**
     * 请求salt参数
     * @param uName 用户名
     * @param psw   密码
     */
    public void requestSalt(String uName,String psw){
        // First step of the password login. It asks User.getSalt about the user name, and
        // LoginSaltCallback receives both the user name and the plain password.
        final TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("strUserName", uName);
        ApiClient.sendAsync(this, "User.getSalt", params, new LoginSaltCallback(this,uName,psw));
    }

    /**
     * 发送登录请求
     * @param password 用户密码
     */
    final void doLogin(String phone,String password) {
        // The plain password is never sent. It is hashed as md5(salt + password), using the salt
        // ApiClient holds at the moment of the call.
        String resalt = ApiClient.getSalt();
        hashedPassword = SignUtil.md5(resalt + password);
        // The current Unix second plus ApiClient's time offset. For example, a clock at 1000 s
        // with offset 5 gives "1005", and autoPwd becomes md5(hashedPassword + "1005").
        String longTime = Long.toString((System.currentTimeMillis()/1000L) + ApiClient.getTimeOffset());
        String autoPwd = SignUtil.md5(hashedPassword + longTime);
        final TreeMap<String, Serializable> params = new TreeMap<>();
        // The user id also comes from ApiClient state rather than from the phone argument.
        params.put("nUserID", ApiClient.getUserId());
        params.put("strPassWord", autoPwd);
        ApiClient.sendAsync(this, "User.login", params, new LoginTokenCallback(this, password, phone));
    }

    final void loadUserInfo() {
        final TreeMap<String, Serializable> params = new TreeMap<>();
        // Sends User.getinfo with no parameters; LoginInfoCallback handles the reply. Both the
        // password chain and social login reach this step.
        ApiClient.sendAsync(this, "User.getinfo", params, new LoginInfoCallback(this));
    }

    /**
     * 微信、QQ、微博事件监听接口
     */
    private class LoginSocialListener implements LoginCallback{

        @Override
        public void onLoginFailure(String s) {
            LogUtil.verbose("MySocialLoginListener", "message---" + s);
            // Closes the dialog that onInfoReceived opened.
            loadingDialog.dismiss();
        }

        @Override
        public void onLoginSuccess(Data data) {
            LogUtil.verbose("MySocialLoginListener", "onComplete---");
            // Persists the platform's user id before asking for user info.
            PreferenceUtil.save(LoginActivity.this, R.string.FlyApp_nUserID, data.getnUserID());
            loadUserInfo();
        }

        @Override
        public void onInfoReceived() {
            LogUtil.verbose("MySocialLoginListener", "oauthComplete---");
            loadingDialog.show();
        }
    }
}
