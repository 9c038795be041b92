package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.impl.SearchCompanyListFragment;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.screens.jobs.Screens;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {
    static { Backend.start(); }

    /** Company search (FID 40) keeps the keyword in its history; COMPANY_SELECT returns the company. */
    @Test
    public void companySearchKeepsHistoryAndReturnsTheChosenCompany() {
        Bundle b = Screens.fid(40);
        b.putSerializable(SearchCompanyListFragment.SEARCH_TYPE, SearchCompanyListFragment.SearchType.COMPANY_SELECT);
        org.robolectric.android.controller.ActivityController<SubActivity_> c = Screens.start(b);
        SubActivity_ a = c.get();
        EditText et = a.findViewById(R.id.et_search_bar);
        et.setText("青禾");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView lv = a.findViewById(R.id.lv_company_search_result);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(1, Screens.rows(lv));
        assertTrue(Screens.texts(lv).contains("青禾传媒"));

        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("8", ((Company) shadowOf(a).getResultIntent().getParcelableExtra("data")).getCompanyid());
        assertTrue(a.isFinishing());
        c.pause();
        assertTrue(SharedPreferencesUtil.getStringList(a, R.string.company_search_history).contains("青禾"));
    }

    /** Plain (My company groups) a result opens the company (FID 27); in the circles (COMPANY_CIRCLE_SEARCH) the
     *  keyword is offered from the history and a result opens its evaluations (FID 13). */
    @Test
    public void companySearchOpensWhatItsSearchTypeNames() {
        org.robolectric.android.controller.ActivityController<SubActivity_> c = Screens.start(Screens.fid(40));
        EditText et = c.get().findViewById(R.id.et_search_bar);
        et.setText("青禾");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(27, openFirst(c.get()).getInt("FragmentID"));
        c.pause().stop().destroy();

        Bundle b = Screens.fid(40);
        b.putSerializable(SearchCompanyListFragment.SEARCH_TYPE, SearchCompanyListFragment.SearchType.COMPANY_CIRCLE_SEARCH);
        SubActivity_ a = Screens.open(b);
        ((EditText) a.findViewById(R.id.et_search_bar)).setText("青禾");
        android.widget.PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView history = popup.getContentView().findViewById(R.id.lv_company_search_history);
        history.performItemClick(null, 0, 0);
        Bundle sent = openFirst(a);
        assertEquals(13, sent.getInt("FragmentID"));
        assertEquals("8", ((Company) sent.getParcelable("data")).getCompanyid());
    }

    private static Bundle openFirst(SubActivity_ a) {
        ListView lv = a.findViewById(R.id.lv_company_search_result);
        Screens.until(() -> Screens.rows(lv) > 0);
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        return shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
    }
}
