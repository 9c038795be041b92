package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static { Backend.start(); }

    /** Search (FID 35, the internship tab as the job list opens it): hot words, then a keyword's results. */
    @Test
    public void searchShowsHotWordsAndResults() {
        Bundle b = Screens.fid(35);
        b.putInt("nType", 0);
        SubActivity_ a = Screens.open(b);
        Screens.until(() -> Screens.texts(a.getWindow().getDecorView()).contains("运营|"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Android|") && shown.contains("运营|"));

        EditText et = a.findViewById(R.id.et_search_bar);
        et.setText("测试");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = a.findViewById(R.id.frag_search_intership_lv);
        Screens.until(() -> Screens.rows(results) > 0);
        assertEquals(1, Screens.rows(results));
        assertTrue(Screens.texts(results).contains("测试实习生"));
        assertTrue(Screens.serverLog().contains("\"strKeyWord\":\"测试\""));
    }

    /** The part-time, campus and fair tabs (FID 35, nType as their lists open it) search; a keyword comes back as history. */
    @Test
    public void otherTabsSearchAndKeepTheirHistory() {
        Object[][] tabs = {{1, "促销", R.id.frag_search_part_time_job_lv, R.id.frag_search_part_time_job_lv_history, "周末促销员"},
                {2, "管培", R.id.frag_search_campus_recruitment_lv, R.id.frag_search_campus_recruitment_lv_history, "管培生（校招）"},
                {3, "示例大学", R.id.frag_search_briefing_lv, R.id.frag_search_briefing_lv_history, "飞翔科技 2027 校园宣讲会"}};
        for (Object[] tab : tabs) {
            Bundle b = Screens.fid(35);
            b.putInt("nType", (Integer) tab[0]);
            org.robolectric.android.controller.ActivityController<SubActivity_> c = Screens.start(b);
            EditText et = c.get().findViewById(R.id.et_search_bar);
            et.setText((String) tab[1]);
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView results = c.get().findViewById((Integer) tab[2]);
            Screens.until(() -> Screens.rows(results) > 0);
            assertTrue(Screens.texts(results), Screens.texts(results).contains((String) tab[4]));
            c.pause().stop().destroy();

            SubActivity_ again = Screens.open(b);
            ListView history = again.findViewById((Integer) tab[3]);
            assertTrue(Screens.texts(history).contains(tab[1] + "|"));
            history.performItemClick(null, 0, 0);
            ListView shown = again.findViewById((Integer) tab[2]);
            Screens.until(() -> Screens.rows(shown) > 0);
            assertEquals(tab[1], ((EditText) again.findViewById(R.id.et_search_bar)).getText().toString());
            assertTrue(Screens.texts(shown).contains((String) tab[4]));
        }
    }
}
