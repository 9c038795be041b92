package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.jobs.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    static { Backend.start(); }

    /** F3: all company circles (FID 11): a row opens that company's evaluations (FID 13), search opens FID 40. */
    @Test
    public void allCirclesOpenACircleAndSearch() {
        SubActivity_ a = Screens.open(Screens.fid(11));
        ListView lv = a.findViewById(R.id.lv_company_circle_list);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertTrue(Screens.texts(lv).contains("青禾传媒"));
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Bundle sent = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(13, sent.getInt("FragmentID"));
        a.findViewById(R.id.tv_top_bar_search).performClick();
        assertEquals(40, shadowOf(a).getNextStartedActivity().getBundleExtra("bundle").getInt("FragmentID"));
    }

    /** F10: my company groups (FID 28) lists the user's circles. */
    @Test
    public void myGroupsListTheUsersCircles() {
        SubActivity_ a = Screens.open(Screens.fid(28));
        ListView lv = a.findViewById(R.id.lv_company_circle_list);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(1, Screens.rows(lv));
        assertTrue(Screens.texts(lv).contains("飞翔科技"));
    }
}
