package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.jobs.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluationDetailTest {
    static { Backend.start(); }

    /** An evaluation's detail by id (FID 14, as the router opens it) with its replies; sending a reply. */
    @Test
    public void evaluationDetailShowsRepliesAndSendsOne() {
        Bundle b = Screens.fid(14);
        b.putString("id", "71");
        SubActivity_ a = Screens.open(b);
        ListView lv = a.findViewById(R.id.lv_company_evaluate_detail);
        Screens.until(() -> Screens.rows(lv) > 0 && Screens.texts(lv).contains("氛围好"));
        String shown = Screens.texts(lv);
        assertTrue(shown, shown.contains("氛围好，导师负责") && shown.contains("同感"));

        ((EditText) a.findViewById(R.id.et_comment)).setText("谢谢分享");
        a.findViewById(R.id.iv_send).performClick();
        Screens.until(() -> Screens.texts(lv).contains("谢谢分享"));
        assertTrue(Screens.serverLog().contains("Resume.insertCompanyplreplay"));
        assertTrue(Screens.texts(lv).contains("谢谢分享"));
    }
}
