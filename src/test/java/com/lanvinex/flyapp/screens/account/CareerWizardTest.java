package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.CareerPlaningMainActivity_;
import com.lanvinex.flyapp.activity.impl.ChooseMultiselectGridViewActivity_;
import com.lanvinex.flyapp.activity.impl.ChooseTradeActivity_;
import com.lanvinex.flyapp.activity.impl.LoginActivity_;
import com.lanvinex.flyapp.activity.impl.SixButtonSelectActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Choosing trades, the six-slot steps to the final company submit, choosing more jobs. */
@RunWith(RobolectricTestRunner.class)
public class CareerWizardTest {
    static {
        Backend.start();
    }

    private static Intent typed(Class<?> screen, int type) {
        Bundle b = new Bundle();
        b.putInt("activityType", type);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mBundle", b);
    }

    private static void tapItem(AdapterView<?> grid, int position, int view) {
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        shadowOf(grid).populateItems();
        grid.getChildAt(position).findViewById(view).performClick();
    }

    @Test
    public void tradesChosenForTheHub() {
        Activity choose = Robolectric.buildActivity(ChooseTradeActivity_.class, typed(ChooseTradeActivity_.class, 0)).setup().get();
        tapItem(choose.findViewById(R.id.trade_gridview), 0, R.id.resume_skill); // 互联网 / 软件开发
        choose.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals(CareerPlaningMainActivity_.class.getName(), Screens.nextStarted(choose).getComponent().getClassName());
        assertEquals("软件开发", PreferenceUtil.getString(choose, R.string.career_planing_my_trade));
        assertEquals("101", PreferenceUtil.getString(choose, R.string.career_planing_my_trade_id));
    }

    @Test
    public void jobsThenCompaniesSubmitThePlan() {
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_et_phone)).setText("13800001901");
        ((EditText) login.findViewById(R.id.act_login_et_psw)).setText("plan190190");
        login.findViewById(R.id.bt_login).performClick();
        Screens.nextStarted(login);

        Activity jobs = Robolectric.buildActivity(SixButtonSelectActivity_.class, typed(SixButtonSelectActivity_.class, 1)).setup().get();
        TextView first = jobs.findViewById(R.id.sixbtn_text_1);
        Screens.waitFor(() -> "Java开发工程师".equals(first.getText().toString()));
        jobs.findViewById(R.id.choose_sixbtn_1).performClick();
        jobs.findViewById(R.id.bt_top_bar_right).performClick();
        Intent next = Screens.nextStarted(jobs);
        assertEquals(2, next.getBundleExtra("mBundle").getInt("activityType"));

        Activity companies = Robolectric.buildActivity(SixButtonSelectActivity_.class, next).setup().get();
        TextView second = companies.findViewById(R.id.sixbtn_text_2);
        Screens.waitFor(() -> "远航金融".equals(second.getText().toString()));
        companies.findViewById(R.id.choose_sixbtn_2).performClick();
        companies.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(companies).getComponent().getClassName());
        Store store = Backend.start().getStore();
        Map<String, Object> user = store.userByAccount("13800001901");
        assertEquals(String.valueOf(store.log).replaceAll(".*?(POST /api/(Public.job_select|Public.companySelect)[^,]*)?", "$1 "),
                "501", Store.str(user, "careerPositionIds"));
        assertEquals("802", Store.str(user, "careerCompanyIds"));
    }

    @Test
    public void moreJobsLeadToTheCompanyStep() {
        Activity more = Robolectric.buildActivity(ChooseMultiselectGridViewActivity_.class,
                typed(ChooseMultiselectGridViewActivity_.class, 1)).setup().get();
        tapItem(more.findViewById(R.id.multiselect_gridview), 1, R.id.choose_major); // 产品经理
        more.findViewById(R.id.bt_top_bar_right).performClick();
        Intent next = Screens.nextStarted(more);
        assertEquals(SixButtonSelectActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("mBundle").getInt("activityType"));
        assertEquals("502", PreferenceUtil.getString(more, more.getString(R.string.career_planing_my_job_id)));
    }
}
