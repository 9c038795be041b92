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

/** A3: login with phone and password against the backend stand-in. */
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
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psw.getInputType());
        ((CheckBox) login.findViewById(R.id.act_login_getcode_cb_psw)).setChecked(false);
        assertTrue((psw.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
    }
}
