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

    /** F1: a company's home (FID 27) with its jobs and evaluations; collect (kept: reopened and in my collection), share, evaluate. */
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
        // The rows' layout lacks views while layouts are rewritten: the lists are read through their adapters (their
        // refresh layouts, which lay out a hidden list all the same, are hidden).
        for (android.widget.ListView lv : com.lanvinex.flyapp.screens.me.MeMoreScreensTest.lists(mine.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            ((android.view.View) lv.getParent()).setVisibility(android.view.View.GONE);
        }
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.frag_my_collect_vp)).setCurrentItem(1); // the companies
        Screens.until(() -> shownCompanies(mine).contains("飞翔科技"));
        assertEquals(java.util.List.of("飞翔科技"), shownCompanies(mine));
    }

    static java.util.List<String> shownCompanies(SubActivity_ a) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (android.widget.ListView lv : com.lanvinex.flyapp.screens.me.MeMoreScreensTest.lists(a.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
                if (lv.getAdapter().getItem(i) instanceof com.lanvinex.flyapp.model.Company) {
                    names.add(((com.lanvinex.flyapp.model.Company) lv.getAdapter().getItem(i)).getCompanyname());
                }
            }
        }
        return names;
    }
}
