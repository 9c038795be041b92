package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FairsTest {
    static { Backend.start(); }

    /** E7: the fairs list (FID 33) shows the fairs; a row opens FID 34 with the fair. */
    @Test
    public void fairListOpensAFair() {
        SubActivity_ a = Screens.open(Screens.fid(33));
        ListView lv = a.findViewById(R.id.listview_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("飞翔科技 2027 校园宣讲会"));
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(34, next.getBundleExtra("bundle").getInt("FragmentID"));
    }

    /** E8: a fair opened by nId (as the router does): its detail, collect and apply. */
    @Test
    public void fairDetailCollectsAndApplies() {
        Bundle b = Screens.fid(34);
        b.putInt("nId", 61);
        SubActivity_ a = Screens.open(b);
        TextView title = a.findViewById(R.id.frag_employment_detail_tv_title);
        Screens.until(() -> title.getText().toString().contains("宣讲会"));
        assertEquals("飞翔科技 2027 校园宣讲会", title.getText().toString());

        a.findViewById(R.id.frag_employment_detail_iv_collect).performClick();
        Screens.until(() -> Screens.serverLog().contains("Collect.collect"));
        Screens.until(() -> !a.findViewById(R.id.frag_employment_detail_iv_collect).isEnabled());
        assertTrue(!a.findViewById(R.id.frag_employment_detail_iv_collect).isEnabled());

        TextView apply = a.findViewById(R.id.frag_employment_detail_tv_apply);
        apply.performClick();
        Screens.until(() -> !apply.isEnabled());
        assertTrue(apply.getText().toString(), apply.getText().toString().contains("6"));
        assertTrue(Screens.serverLog().contains("Job.addFair") && Screens.serverLog().contains("\"fid\":\"61\""));
    }
}
