package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.impl.MyCompanyGroupListFragment;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.jobs.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    static { Backend.start(); }

    /** All company circles (FID 11): a row opens that company's evaluations (FID 13), search opens FID 40. */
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

    /** My company groups (FID 28) list the circles of the companies the user follows, under the banner. */
    @Test
    public void myGroupsListTheUsersCircles() {
        follow("1003", "8");
        SubActivity_ a = Screens.open(Screens.fid(28));
        ListView lv = a.findViewById(R.id.lv_company_circle_list);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(1, Screens.rows(lv));
        assertTrue(Screens.texts(lv).contains("青禾传媒"));
        assertEquals(1, ((MyCompanyGroupListFragment) Screens.fragment(a)).viewPager.getAdapter().getCount());

        follow("1010", "7");
        SubActivity_ other = Screens.open(Screens.fid(28));
        ListView otherLv = other.findViewById(R.id.lv_company_circle_list);
        Screens.until(() -> Screens.rows(otherLv) > 0);
        assertEquals(1, Screens.rows(otherLv));
        assertTrue(Screens.texts(otherLv).contains("飞翔科技"));
    }

    /** The user signs in and follows the company from its evaluations (FID 13). */
    static void follow(String uid, String companyid) {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login(uid);
        com.lanvinex.flyapp.model.Company company = new com.lanvinex.flyapp.model.Company();
        company.setCompanyid(companyid);
        Bundle b = Screens.fid(13);
        b.putParcelable("data", company);
        SubActivity_ a = Screens.open(b);
        android.widget.TextView button = a.findViewById(R.id.bt_follow_company_circle_detail);
        button.performClick();
        Screens.until(() -> button.getText().toString().equals(a.getString(R.string.user_list_attention)));
    }
}
