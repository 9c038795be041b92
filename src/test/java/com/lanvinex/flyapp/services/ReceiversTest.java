package com.lanvinex.flyapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.ForgetPswActivity_;
import com.lanvinex.flyapp.activity.impl.RegisterActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.dao.Agency;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


/** The older version's receivers: SMS codes into register / forgot password, the local tables' sync on reconnect (needs the register/forgot-password layouts and the database fixes of the older native screens). */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    static { Backend.start(); }

    /** The database manager is a singleton; each test's application opens its own database. */
    @Before @After
    public void freshDatabaseManager() throws Exception {
        java.lang.reflect.Field f = com.lanvinex.flyapp.sql.DaoMasterManager.class.getDeclaredField("s_daoMasterManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** An SMS-DELIVER PDU (UCS-2 text) from the given sender. */
    static byte[] pdu(String sender, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0); out.write(0x04); out.write(sender.length()); out.write(0x81);
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0); out.write(0x08);
        for (int b : new int[]{0x62, 0x21, 0x71, 0x21, 0x21, 0x00, 0x23}) out.write(b);
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(ud.length);
        out.write(ud, 0, ud.length);
        return out.toByteArray();
    }

    static void receiveSms(String text) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu("10690123481792", text)});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsCodeFillsRegisterAndForgotPassword() {
        Bundle phone = new Bundle();
        phone.putString(RegisterActivity_.PHONE_NUM_KEY, "13800001111");
        Activity register = Robolectric.buildActivity(RegisterActivity_.class, new Intent().putExtra("mBundle", phone)).setup().get();
        receiveSms("【求职】您的验证码是 482913，5分钟内有效。");
        assertEquals("482913", ((EditText) register.findViewById(R.id.act_register_et_vercode)).getText().toString());

        Activity forgot = Robolectric.buildActivity(ForgetPswActivity_.class).setup().get();
        receiveSms("【求职】验证码 731046，用于找回密码。");
        assertEquals("731046", ((EditText) forgot.findViewById(R.id.act_forget_et_vercode)).getText().toString());
    }

    @Test
    public void closedForgotPasswordLetsGoOfItsSmsReceiver() {
        Robolectric.buildActivity(ForgetPswActivity_.class).setup().pause().stop().destroy();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
    }

    @Test
    public void reconnectSyncsTheLocalTables() throws Exception {
        DaoMasterManager db = DaoMasterManager.getInstance();
        db.init(RuntimeEnvironment.getApplication());
        db.getDaoSession().getAgencyDao().insertOrReplace(new Agency(990000, "成都大学", 9999, "C", 0, 0, 100));
        idle(1000); // the sync that opening the database starts
        Map<String, Object> school = new LinkedHashMap<>();
        school.put("id", 990001); school.put("name", "四川大学"); school.put("cityid", 9999); school.put("firstchar", "S");
        school.put("tempid", 0); school.put("weight", 0); school.put("updatetime", 4102444800L);
        synchronized (Backend.start().getStore()) {
            Backend.start().getStore().dictionary.computeIfAbsent("category_deu_agency_mobile_2014_6_4", k -> new ArrayList<>()).add(school);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        long end = System.currentTimeMillis() + 10000;
        while (db.getDaoSession().getAgencyDao().load(990001L) == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        assertEquals("四川大学", db.getDaoSession().getAgencyDao().load(990001L).getName());
    }

    static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
