package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.screens.jobs.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {
    static { Backend.start(); }

    /** A company's evaluations (FID 13, the company as "data"): follow, like (both kept: reopened), publish pros and cons. */
    @Test
    public void evaluationListFollowsLikesAndPublishes() {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login("1002");
        Company company = new Company();
        company.setCompanyid("7");
        company.setCompanyname("飞翔科技");
        Bundle b = Screens.fid(13);
        b.putParcelable("data", company);
        SubActivity_ a = Screens.open(b);
        ListView lv = a.findViewById(R.id.lv_company_evaluate_list);
        Screens.until(() -> Screens.rows(lv) > 0);
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("氛围好，导师负责") && shown.contains("加班偶尔多"));

        a.findViewById(R.id.bt_follow_company_circle_detail).performClick();
        Screens.until(() -> Screens.serverLog().contains("Resumenew.payattention"));
        lv.findViewById(R.id.iv_like_company_evaluate_head).performClick();
        Screens.until(() -> Screens.serverLog().contains("Resumenew.likepl"));
        assertTrue(Screens.serverLog().contains("\"plid\":\"71\""));

        a.findViewById(R.id.iv_publish).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_advantage)).setText("福利好");
        ((EditText) d.findViewById(R.id.et_dialog_disadvantage)).setText("离地铁远");
        d.findViewById(R.id.ok_btn).performClick();
        Screens.until(() -> Screens.texts(lv).contains("离地铁远"));
        assertTrue(Screens.texts(lv).contains("福利好"));

        SubActivity_ again = Screens.open(b);
        android.widget.TextView follow = again.findViewById(R.id.bt_follow_company_circle_detail);
        Screens.until(() -> follow.getText().toString().equals(again.getString(R.string.user_list_attention)));
        assertEquals(again.getString(R.string.user_list_attention), follow.getText().toString());
        ListView list = again.findViewById(R.id.lv_company_evaluate_list);
        Screens.until(() -> liked(list, "71"));
        assertTrue(liked(list, "71"));
    }

    static boolean liked(ListView lv, String id) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof CompanyEvaluate && id.equals(((CompanyEvaluate) item).getId())) {
                return ((CompanyEvaluate) item).getIsLike() == 1;
            }
        }
        return false;
    }
}
