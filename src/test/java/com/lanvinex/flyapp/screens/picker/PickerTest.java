package com.lanvinex.flyapp.screens.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.SelectSexActivity_;
import com.lanvinex.flyapp.activity.impl.SelectEducationActivity_;
import com.lanvinex.flyapp.activity.impl.SimpleSelectActivity_;
import com.lanvinex.flyapp.activity.impl.EditWorkTimeActivity_;
import android.widget.EditText;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.account.Screens;
import com.lanvinex.flyapp.sql.DaoMasterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Pickers return their result to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    static {
        Backend.start();
    }

    @org.junit.Before
    public void freshSingletons() {
        Screens.freshSingletons();
    }

    private static Intent withFragment(Class<?> host, int fid) {
        Bundle b = new Bundle();
        b.putInt("FragmentID", fid);
        return new Intent(RuntimeEnvironment.getApplication(), host).putExtras(b);
    }

    private static void pick(ListView list, int position) {
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
    }

    @Test
    public void sexPickerReturnsTheChoice() {
        Activity pick = Robolectric.buildActivity(SelectSexActivity_.class).setup().get();
        pick.findViewById(R.id.select_female).performClick();
        ShadowActivity shadow = shadowOf(pick);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(0, shadow.getResultIntent().getBundleExtra("bundle").getInt("sex"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void educationAndWorkTypePickers() {
        Activity pick = Robolectric.buildActivity(SelectEducationActivity_.class).setup().get();
        pick((ListView) pick.findViewById(R.id.education_lv), 1);
        Bundle result = shadowOf(pick).getResultIntent().getBundleExtra("bundle");
        assertEquals("本科", result.getString("name"));
        assertEquals(4, result.getInt("id"));

        // As EditBaseInfo opens it: the work types.
        pick = Robolectric.buildActivity(SimpleSelectActivity_.class).setup().get();
        pick((ListView) pick.findViewById(R.id.education_lv), 1);
        result = shadowOf(pick).getResultIntent().getBundleExtra("bundle");
        assertEquals("兼职", result.getString("name"));
        assertEquals(2, result.getInt("id"));
    }

    /** As base info opens it (page_type 1): the classes the server lists. */
    @Test
    public void classPickerListsTheServersClasses() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SimpleSelectActivity_.class).putExtra("page_type", 1);
        Activity pick = Robolectric.buildActivity(SimpleSelectActivity_.class, start).setup().get();
        pick((ListView) pick.findViewById(R.id.education_lv), 1);
        Bundle result = shadowOf(pick).getResultIntent().getBundleExtra("bundle");
        assertEquals("1-3年", result.getString("name"));
        assertEquals(2, result.getInt("id"));
    }

    @Test
    public void workTimePickerReturnsTheYearsOrNew() {
        Activity pick = Robolectric.buildActivity(EditWorkTimeActivity_.class).setup().get();
        ((EditText) pick.findViewById(R.id.work_time_value)).setText("3");
        pick.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals(3, shadowOf(pick).getResultIntent().getBundleExtra("bundle").getInt("worktime"));

        pick = Robolectric.buildActivity(EditWorkTimeActivity_.class).setup().get();
        ((EditText) pick.findViewById(R.id.work_time_value)).setText("3");
        pick.findViewById(R.id.iam_new_tv).performClick();
        pick.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals(0, shadowOf(pick).getResultIntent().getBundleExtra("bundle").getInt("worktime"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void countryPickerReadsTheLocalDatabase() {
        // As LoginActivity starts it: SubActivity_ with FragmentID 12 under "bundle".
        Bundle b = new Bundle();
        b.putInt("FragmentID", 12);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubActivity_.class).putExtra("bundle", b);
        Activity pick = Robolectric.buildActivity(SubActivity_.class, start).setup().get();
        pick((ListView) pick.findViewById(R.id.frag_location_show_top_lv), 0);
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("中国", result.getStringExtra("country_name_key"));
        assertEquals("86", result.getStringExtra("country_num_key"));
    }

    /** A fresh start lists the bundled database's rows before any sync brings a row. */
    @Test
    public void freshStartPickersListTheBundledRows() {
        server.Store store = Backend.start().getStore();
        java.util.Map<String, java.util.List<java.util.Map<String, Object>>> dictionary;
        synchronized (store) {
            dictionary = new java.util.LinkedHashMap<>(store.dictionary);
            store.dictionary.clear(); // the sync brings nothing
        }
        try {
            Activity pick = Robolectric.buildActivity(BaseActivity.class, withFragment(BaseActivity.class, 18)).setup().get();
            pick((ListView) pick.findViewById(R.id.frag_common_lv_one), 2); // 广东
            pick((ListView) pick.findViewById(R.id.frag_common_lv_two), 1);
            assertEquals("深圳", shadowOf(pick).getResultIntent().getStringExtra("Name_Key"));
            pick = Robolectric.buildActivity(BaseActivity.class, withFragment(BaseActivity.class, 31)).setup().get();
            pick((ListView) pick.findViewById(R.id.frag_common_lv_one), 0); // 北京
            pick((ListView) pick.findViewById(R.id.frag_common_lv_two), 0);
            assertEquals("示例大学", shadowOf(pick).getResultIntent().getStringExtra("Name_Key"));
            pick = Robolectric.buildActivity(BaseActivity.class, withFragment(BaseActivity.class, 77)).setup().get();
            ListView majors = pick.findViewById(R.id.frag_common_lv_two);
            pick(majors, 0); // 工学
            Screens.waitFor(() -> majors.getAdapter().getCount() == 1);
            pick(majors, 0);
            assertEquals("计算机科学与技术", shadowOf(pick).getResultIntent().getStringExtra("Name_Key"));
        } finally {
            synchronized (store) {
                store.dictionary.putAll(dictionary);
            }
        }
    }

    @Test
    public void addressPickerShowsTheSyncedAreas() {
        // The tables fill from Setting.rsyncDtaa when the database is opened (LoadingActivity does it at start).
        DaoMasterManager.getInstance().init(RuntimeEnvironment.getApplication());
        Screens.waitFor(() -> DaoMasterManager.getInstance().getDaoSession().getAreaDao().loadAll().size() > 0);

        Activity pick = Robolectric.buildActivity(BaseActivity.class, withFragment(BaseActivity.class, 18)).setup().get();
        pick((ListView) pick.findViewById(R.id.frag_common_lv_one), 2); // 广东
        pick((ListView) pick.findViewById(R.id.frag_common_lv_two), 1); // 深圳
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("深圳", result.getStringExtra("Name_Key"));
        assertEquals("广东", result.getStringExtra("provinces_name_key"));
        assertTrue(pick.isFinishing());

        // Area, then the schools of that area.
        pick = Robolectric.buildActivity(BaseActivity.class, withFragment(BaseActivity.class, 31)).setup().get();
        pick((ListView) pick.findViewById(R.id.frag_common_lv_one), 0); // 北京
        pick((ListView) pick.findViewById(R.id.frag_common_lv_two), 0); // the first by weight
        assertEquals("示例大学", shadowOf(pick).getResultIntent().getStringExtra("Name_Key"));
    }
}
