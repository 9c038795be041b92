package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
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
public class RankMenuTest {
    static { Backend.start(); }

    /** The ranking menu (FID 53) opens the lists by type and the salary top ten. */
    @Test
    public void rankMenuOpensEachRanking() {
        SubActivity_ a = Screens.open(Screens.fid(53));
        a.findViewById(R.id.company_student_ll).performClick();
        Bundle sent = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(55, sent.getInt("FragmentID"));
        assertEquals(2, sent.getInt("List_nType"));
        a.findViewById(R.id.company_rank_salary_ll).performClick();
        assertEquals(54, shadowOf(a).getNextStartedActivity().getBundleExtra("bundle").getInt("FragmentID"));
    }

    /** The salary top ten (FID 54): one page of type 4. */
    @Test
    public void salaryTopTenShowsOnePage() {
        SubActivity_ a = Screens.open(Screens.fid(54));
        ListView lv = a.findViewById(R.id.frag_enterprise_salary_top_ten_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(3, Screens.rows(lv));
        assertEquals(true, Screens.texts(lv).contains("飞翔科技"));
    }
}
