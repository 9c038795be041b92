package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.jobs.Screens;
import com.lanvinex.flyapp.view.ShareToFourDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompanyHomeTest {
    static { Backend.start(); }

    /** A company's home (FID 27) with its jobs and evaluations; collect (kept: reopened and in my collection), share, evaluate. */
    @Test
    public void companyHomeShowsJobsEvaluationsCollectsAndShares() {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login("1041");
        Bundle b = Screens.fid(27);
        b.putInt("companyId", 7);
        SubActivity_ a = Screens.open(b);
        TextView name = a.findViewById(R.id.tv_tp_name);
        Screens.until(() -> name.getText().length() > 0);
        assertEquals("飞翔科技", name.getText().toString());
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Android 开发实习生") && shown.contains("氛围好，导师负责"));

        a.findViewById(R.id.collection_rl).performClick();
        Screens.until(() -> !a.findViewById(R.id.collection_rl).isEnabled());
        assertTrue(Screens.serverLog().contains("Job.companyCollect") && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        a.findViewById(R.id.ibt_top_bar_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareToFourDialog);

        a.findViewById(R.id.tv_send).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(13, next.getBundleExtra("bundle").getInt("FragmentID"));

        SubActivity_ again = Screens.open(b);
        Screens.until(() -> ((TextView) again.findViewById(R.id.tv_tp_name)).getText().length() > 0);
        assertTrue(!again.findViewById(R.id.collection_rl).isEnabled());
        SubActivity_ mine = Screens.open(Screens.fid(36));
        com.lanvinex.flyapp.screens.me.MeScreensTest.tab(mine.findViewById(R.id.frag_my_collect_tabs), "企业").performClick();
        String viewCompany = mine.getString(R.string.me_view_company);
        Screens.until(() -> com.lanvinex.flyapp.screens.me.MeScreensTest.onScreen(mine).contains(viewCompany));
        String companies = com.lanvinex.flyapp.screens.me.MeScreensTest.onScreen(mine);
        assertTrue(companies, companies.contains("飞翔科技|") && companies.split(viewCompany, -1).length == 2); // its one company row
    }

    /** A job of the company sent from its detail, posted on the bus, updates its own row only. */
    @Test
    public void postedJobUpdatesOnlyItsOwnRow() {
        Bundle b = Screens.fid(27);
        b.putInt("companyId", 7);
        SubActivity_ a = Screens.open(b);
        com.lanvinex.flyapp.fragment.impl.CompanyDetailFragment f = Screens.fragment(a);
        Screens.until(() -> f.findWorkAdapter.getCount() == 2);
        com.lanvinex.flyapp.model.Job sent = new com.lanvinex.flyapp.model.Job();
        sent.setnPositionID(501);
        sent.setCompanyid(7);
        sent.setStrPositionName("Android 开发实习生");
        sent.setnSendStatus(1);
        de.greenrobot.event.EventBus.getDefault().post(sent);
        assertEquals(java.util.List.of("Android 开发实习生", "测试实习生"), Screens.jobNames(f.findWorkAdapter));
        assertEquals(1, ((com.lanvinex.flyapp.model.Job) f.findWorkAdapter.getItem(0)).getnSendStatus());
    }

    /** A company the server doesn't have ("数据不存在"): share does nothing. */
    @Test
    public void unknownCompanyIgnoresShare() {
        Bundle b = Screens.fid(27);
        b.putInt("companyId", 79);
        SubActivity_ a = Screens.open(b);
        Screens.until(() -> Screens.serverLog().contains("Job.getCompanyInfo"));
        a.findViewById(R.id.ibt_top_bar_share).performClick();
        assertEquals("", Screens.dialogTexts());
    }
}
