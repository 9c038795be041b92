package com.lanvinex.flyapp.screens.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.PreferenceUtil2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs G1-G13 of the "me" area, opened by FragmentID as MeFragment and MoreSetting open them. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    static { Backend.start(); }

    static SubActivity_ open(int fid, Bundle more) {
        Bundle b = more == null ? new Bundle() : more;
        b.putInt("FragmentID", fid);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubActivity_.class).putExtra("bundle", b);
        SubActivity_ a = Robolectric.buildActivity(SubActivity_.class, i).setup().get();
        idle();
        return a;
    }

    static void idle() {
        for (int k = 0; k < 20; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
    }

    static Fragment shown(SubActivity_ a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.sub_content);
    }

    @Test
    public void settingsSwitchLanguageCacheAndLogout() {
        SubActivity_ a = open(4, null);
        a.findViewById(R.id.message_told_btn).performClick();
        assertTrue(PreferenceUtil2.getBoolean(a, R.string.notify_is_not_notice));
        a.findViewById(R.id.remove_cash_rl).performClick();
        a.findViewById(R.id.switch_typeface_rlyt).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_switch_typeface_en).performClick();
        d.findViewById(R.id.confirm).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.lanvinex.flyapp.activity.impl.LoadingActivity_", next.getComponent().getClassName());
        assertEquals(2, PreferenceUtil2.getInt(a, R.string.language));
        SubActivity_ b = open(4, null);
        b.findViewById(R.id.exit_app_rl).performClick();
        next = shadowOf(b).getNextStartedActivity();
        assertEquals("com.lanvinex.flyapp.activity.impl.LoginActivity_", next.getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
