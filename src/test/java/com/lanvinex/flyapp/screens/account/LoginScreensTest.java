package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.LoginActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login with phone and password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    static {
        Backend.start();
    }

    private static Activity login(String phone, String psw) {
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.act_login_et_psw)).setText(psw);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void loginOpensTheMainScreen() {
        Activity login = login("13800000001", "test123456");
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** A Hong Kong number (852) signs in as its own user, not as the mainland user of the same digits. */
    @Test
    public void countryCodeTellsTheUsersApart() {
        server.Store store = Backend.start().getStore();
        java.util.Map<String, Object> hk = new java.util.LinkedHashMap<>(java.util.Map.of("nUserID", "1852",
                "account", "13800000001", "countrycode", "852", "strSalt", "f8f8f8", "isguide", "1"));
        hk.put("hashedPassword", server.Store.md5("f8f8f8" + "hk852852"));
        synchronized (store) {
            store.users.put("1852", hk);
        }
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.act_login_rlyt_country).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("country_name_key", "中国香港").putExtra("country_num_key", "852"));
        shadowOf(login).clearNextStartedActivities();
        ((EditText) login.findViewById(R.id.act_login_et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.act_login_et_psw)).setText("hk852852");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        assertEquals("1852", com.lanvinex.flyapp.util.UserPreferenceUtil.getString(login, R.string.FlyApp_nUserID));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000001", "wrong-password");
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void countryPickAndPasswordToggle() {
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.act_login_rlyt_country).performClick();
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SubActivity_.class.getName(), pick.getComponent().getClassName());
        assertEquals(12, pick.getBundleExtra("bundle").getInt("FragmentID"));
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("country_name_key", "中国香港").putExtra("country_num_key", "852"));
        assertEquals("+852", ((TextView) login.findViewById(R.id.act_login_tv_country_num)).getText().toString());

        EditText psw = login.findViewById(R.id.act_login_et_psw);
        ((CheckBox) login.findViewById(R.id.act_login_getcode_cb_psw)).setChecked(true);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psw.getInputType());
        ((CheckBox) login.findViewById(R.id.act_login_getcode_cb_psw)).setChecked(false);
        assertTrue((psw.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
    }
}
