package com.lanvinex.flyapp.screens.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.SelectSkillExpActivity_;
import com.lanvinex.flyapp.activity.impl.SelectTimeSlotActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.account.Screens;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.view.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The pickers nothing in the code opens yet, started as their hosts would; the country picker's back. */
@RunWith(RobolectricTestRunner.class)
public class PickerResultsTest {
    static {
        Backend.start();
    }

    @Before
    public void freshSingletons() {
        Screens.freshSingletons();
    }

    private static Activity hosted(int fid, Bundle extra) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtras(extra);
        start.putExtra("FragmentID", fid);
        return Robolectric.buildActivity(BaseActivity.class, start).setup().get();
    }

    private static void pick(Activity a, int list, int position) {
        ListView lv = a.findViewById(list);
        Screens.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > position);
        shadowOf(lv).populateItems();
        lv.performItemClick(lv.getChildAt(position), position, lv.getAdapter().getItemId(position));
    }

    private static void syncTables() {
        DaoMasterManager.getInstance().init(RuntimeEnvironment.getApplication());
        Screens.waitFor(() -> DaoMasterManager.getInstance().getDaoSession().getSalaryDao().loadAll().size() > 0);
    }

    @Test
    public void skillLevelPicker() {
        Activity pick = Robolectric.buildActivity(SelectSkillExpActivity_.class).setup().get();
        pick(pick, R.id.education_lv, 2);
        Bundle result = shadowOf(pick).getResultIntent().getBundleExtra("bundle");
        assertEquals("熟练", result.getString("name"));
        assertEquals(2, result.getInt("id"));
    }

    @Test
    public void timeSlotPickerReturnsTheStartMonthAndNow() {
        Activity pick = Robolectric.buildActivity(SelectTimeSlotActivity_.class).setup().get();
        pick.findViewById(R.id.tv_start).performClick();
        Dialog months = ShadowDialog.getLatestDialog();
        ((WheelView) months.findViewById(R.id.year)).setCurrentItem(2020 - 1900);
        ((WheelView) months.findViewById(R.id.month)).setCurrentItem(8);
        months.findViewById(R.id.ok_btn).performClick();
        ((CompoundButton) pick.findViewById(R.id.is_timenow_switch_btn)).setChecked(true);
        pick.findViewById(R.id.bt_top_bar_right).performClick();
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("2020-09-01", result.getStringExtra("starttime"));
        assertEquals(pick.getString(R.string.resume_now), result.getStringExtra("endtime"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void salaryAndMajorPickersReadTheLocalDatabase() {
        syncTables();
        Activity pick = hosted(3, new Bundle());
        pick(pick, R.id.common_lv, 1);
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("3000-5000", result.getStringExtra("Industry_Name_Key"));
        assertEquals(2, result.getIntExtra("Industry_Id_Key", 0));

        // A major with sub-majors opens them; one without returns.
        pick = hosted(77, new Bundle());
        pick(pick, R.id.frag_common_lv_two, 0); // 工学
        ListView majors = pick.findViewById(R.id.frag_common_lv_two);
        Screens.waitFor(() -> majors.getAdapter().getCount() == 1);
        pick(pick, R.id.frag_common_lv_two, 0);
        assertEquals("计算机科学与技术", shadowOf(pick).getResultIntent().getStringExtra("Name_Key"));
        assertEquals(11, shadowOf(pick).getResultIntent().getIntExtra("Id_Key", 0));
    }

    @Test
    public void industryThenPostFromTheServer() {
        Activity pick = hosted(19, new Bundle());
        pick(pick, R.id.common_lv, 0);
        Intent industry = shadowOf(pick).getResultIntent();
        assertEquals("计算机/互联网", industry.getStringExtra("Industry_Name_Key"));

        // With the industry chosen: position category, then post.
        pick = hosted(30, industry.getExtras());
        pick(pick, R.id.frag_common_lv_one, 0); // 技术
        pick(pick, R.id.frag_common_lv_two, 1);
        assertEquals("前端开发", shadowOf(pick).getResultIntent().getStringExtra("Name_Key"));
        assertEquals(412, shadowOf(pick).getResultIntent().getIntExtra("Id_Key", 0));
    }

    @Test
    public void countryPickerBackButton() {
        Bundle b = new Bundle();
        b.putInt("FragmentID", 12);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubActivity_.class).putExtra("bundle", b);
        Activity pick = Robolectric.buildActivity(SubActivity_.class, start).setup().get();
        pick.findViewById(2131427515).performClick();
        assertTrue(pick.isFinishing());
    }
}
