package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.CareerPlaningMainActivity_;
import com.lanvinex.flyapp.activity.impl.ForgetPswActivity_;
import com.lanvinex.flyapp.activity.impl.RegisterActivity_;
import com.lanvinex.flyapp.activity.impl.RegisterGetCodeActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Register with the SMS code, and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreensTest {
    static final Store store = Backend.start().getStore();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithTheSmsCodeLogsTheNewUserIn() {
        Activity step1 = Robolectric.buildActivity(RegisterGetCodeActivity_.class).setup().get();
        type(step1, R.id.act_register_getcode_et_register_phone, "13900000009");
        ((CheckBox) step1.findViewById(R.id.act_register_getcode_cb_private_protocol)).setChecked(true);
        step1.findViewById(R.id.act_register_getcode_bt_next).performClick();
        Intent next = Screens.nextStarted(step1);
        assertEquals(RegisterActivity_.class.getName(), next.getComponent().getClassName());

        Activity step2 = Robolectric.buildActivity(RegisterActivity_.class, next).setup().get();
        type(step2, R.id.act_register_et_vercode, store.smsCodes.get("86-13900000009"));
        type(step2, R.id.act_register_et_register_psw, "secret77");
        step2.findViewById(R.id.act_register_bt_finish).performClick();
        // A new user has not been through the career planning yet.
        assertEquals(CareerPlaningMainActivity_.class.getName(), Screens.nextStarted(step2).getComponent().getClassName());
        assertEquals("13900000009", Store.str(store.userByAccount("13900000009"), "account"));
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        Activity forget = Robolectric.buildActivity(ForgetPswActivity_.class).setup().get();
        type(forget, R.id.act_forget_et_phone, "13800000002");
        forget.findViewById(R.id.act_forget_tv_send_vercode).performClick();
        Screens.waitFor(() -> store.smsCodes.containsKey("86-13800000002"));
        String hashBefore = Store.str(store.userByAccount("13800000002"), "hashedPassword");
        type(forget, R.id.act_forget_et_vercode, store.smsCodes.get("86-13800000002"));
        type(forget, R.id.act_forget_et_psw, "newpass88");
        forget.findViewById(R.id.act_forget_btn_submit).performClick();
        Screens.waitFor(forget::isFinishing);
        assertEquals(Store.md5(Store.str(store.userByAccount("13800000002"), "strSalt") + "newpass88"),
                Store.str(store.userByAccount("13800000002"), "hashedPassword"));
    }
}
