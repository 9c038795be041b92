package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.impl.JobDetailFragment;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {
    static { Backend.start(); }

    /** A job loaded by ID (FID 24); collect, send without and with a resume, share; another user's detail shows neither. */
    @Test
    public void jobDetailCollectsSendsResumeAndShares() {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login("1003");
        Bundle b = Screens.fid(24);
        b.putInt("ID", 501);
        SubActivity_ a = Screens.open(b);
        JobDetailFragment f = Screens.fragment(a);
        Screens.until(() -> f.tv_sub_name.getText().length() > 0);
        assertEquals("Android 开发实习生", f.tv_sub_name.getText().toString());
        assertEquals("飞翔科技", f.tv_tp_name.getText().toString());

        a.findViewById(R.id.collection_rl).performClick();
        Screens.until(() -> Screens.dialogTexts().contains("测试实习生"));
        assertTrue(Screens.serverLog().contains("Job.jobCollect {") && Screens.serverLog().contains("\"nPositionID\":\"501\""));
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("测试实习生"));
        ShadowDialog.getLatestDialog().dismiss();

        // No resume: the tips dialog offers to create one instead of sending.
        a.findViewById(R.id.tv_send).performClick();
        Screens.idle(200);
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains(a.getString(R.string.no_resume)));
        assertTrue(!Screens.serverLog().contains("Job.send"));
        ShadowDialog.getLatestDialog().dismiss();

        UserPreferenceUtil.putInt(a, R.string.FlyApp_ishaveresume, 1);
        UserPreferenceUtil.putInt(a, R.string.FlyApp_nCompletePercent, 85);
        a.findViewById(R.id.tv_send).performClick();
        Screens.until(() -> Screens.serverLog().contains("Job.send"));
        Screens.until(() -> Screens.dialogTexts().contains("测试实习生"));
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("测试实习生"));
        ShadowDialog.getLatestDialog().dismiss();

        a.findViewById(R.id.ibt_top_bar_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());

        com.lanvinex.flyapp.screens.me.MeScreensTest.login("1002");
        SubActivity_ o = Screens.open(b);
        JobDetailFragment other = Screens.fragment(o);
        Screens.until(() -> other.tv_sub_name.getText().length() > 0);
        assertTrue(other.tv_send.isClickable() && o.findViewById(R.id.collection_rl).isEnabled());
    }
}
