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

    /** E6: search (FID 35, the internship tab as the job list opens it): hot words, then a keyword's results. */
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
}
