package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.impl.EnterpriseRankFragment;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.jobs.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    static { Backend.start(); }

    /** A ranking list (FID 55, type 1 as the ranking menu opens it) with its next page. */
    @Test
    public void rankingListPages() {
        Bundle b = Screens.fid(55);
        b.putInt("List_nType", 1);
        SubActivity_ a = Screens.open(b);
        ListView lv = a.findViewById(R.id.frag_enterprise_salary_top_ten_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(10, Screens.rows(lv));
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("飞翔科技"));
        EnterpriseRankFragment f = Screens.fragment(a);
        f.onLoad();
        Screens.until(() -> Screens.rows(lv) > 10);
        assertEquals(12, Screens.rows(lv));
    }
}
