package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialJobDetailTest {
    static { Backend.start(); }

    /** A special (co-operation) job by postId (FID 41, as jobDetailSpecial opens it): load and collect. */
    @Test
    public void specialJobDetailLoadsAndCollects() {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login("1003");
        Bundle b = Screens.fid(41);
        b.putInt("postId", 502);
        SubActivity_ a = Screens.open(b);
        TextView name = a.findViewById(R.id.tv_sub_name);
        Screens.until(() -> name.getText().length() > 0);
        assertEquals("测试实习生", name.getText().toString());
        a.findViewById(R.id.collection_rl).performClick();
        Screens.until(() -> Screens.dialogTexts().contains("Android 开发实习生"));
        assertTrue(Screens.serverLog().contains("Cooperation.jobCollect"));
        assertTrue(Screens.dialogTexts().contains("Android 开发实习生"));
    }
}
