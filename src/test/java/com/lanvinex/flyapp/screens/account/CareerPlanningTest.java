package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.CareerPlaningMainActivity_;
import com.lanvinex.flyapp.activity.impl.ChooseMajorInfoActivity_;
import com.lanvinex.flyapp.activity.impl.LoginActivity_;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;
import server.Store;
import com.lanvinex.flyapp.activity.impl.ChooseCharOrJobInfoActivity_;
import android.widget.ListView;
import android.widget.GridView;
import com.lanvinex.flyapp.activity.impl.SixButtonSelectActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The career-planning hub (and its guide dialog for a new user), choosing the major, choosing the character. */
@RunWith(RobolectricTestRunner.class)
public class CareerPlanningTest {
    static {
        Backend.start();
    }

    @Test
    public void hubShowsTheChoicesAndOpensTheAnalysis() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putString(app, R.string.career_planing_my_major, "计算机科学与技术");
        PreferenceUtil.putInt(app, R.string.career_planing_my_major_id, 11);
        PreferenceUtil.putString(app, R.string.career_planing_my_char, "细心");
        PreferenceUtil.putString(app, R.string.career_planing_my_char_id, "3");
        Activity hub = Robolectric.buildActivity(CareerPlaningMainActivity_.class).setup().get();
        assertEquals("计算机科学与技术", ((Button) hub.findViewById(R.id.choose_major)).getText().toString());
        assertEquals("细心", ((Button) hub.findViewById(R.id.choose_char)).getText().toString());

        hub.findViewById(R.id.choose_analysis).performClick();
        Intent next = Screens.nextStarted(hub);
        assertEquals(SixButtonSelectActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getBundleExtra("mBundle").getInt("activityType"));
        assertEquals(11, next.getBundleExtra("mBundle").getInt("majorId"));
    }

    @Test
    public void choosingAMajorSavesItForTheHub() {
        Activity choose = Robolectric.buildActivity(ChooseMajorInfoActivity_.class).setup().get();
        GridView grid = choose.findViewById(R.id.major_gridview);
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 3);
        org.robolectric.Shadows.shadowOf(grid).populateItems();
        // Tapping a major confirms it: the confirm button stays hidden.
        grid.getChildAt(1).findViewById(R.id.choose_major).performClick();
        assertEquals(CareerPlaningMainActivity_.class.getName(), Screens.nextStarted(choose).getComponent().getClassName());
        assertEquals("软件工程", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), R.string.career_planing_my_major));
        assertEquals(12, PreferenceUtil.getInt(RuntimeEnvironment.getApplication(), R.string.career_planing_my_major_id));
    }

    /** The trait chooser (activityType 0), once its rows are listed. */
    private static Activity traitChooser() {
        Bundle type = new Bundle();
        type.putInt("activityType", 0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChooseCharOrJobInfoActivity_.class).putExtra("mBundle", type);
        Activity choose = Robolectric.buildActivity(ChooseCharOrJobInfoActivity_.class, start).setup().get();
        ListView list = choose.findViewById(R.id.char_listview);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
        return choose;
    }

    @Test
    public void choosingFourTraitsSavesThemForTheHub() {
        Activity choose = traitChooser();
        ListView list = choose.findViewById(R.id.char_listview);
        // One trait a row.
        int[] picks = {R.id.classify_item_1, R.id.classify_item_2, R.id.classify_item_1, R.id.classify_item_2};
        for (int row = 0; row < 4; row++) {
            org.robolectric.Shadows.shadowOf(list).populateItems();
            list.getChildAt(row).findViewById(picks[row]).performClick();
        }
        choose.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals(CareerPlaningMainActivity_.class.getName(), Screens.nextStarted(choose).getComponent().getClassName());
        assertEquals("细心-内敛-乐观-高效", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), R.string.career_planing_my_char));
        assertEquals("11,22,31,42", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), R.string.career_planing_my_char_id));
    }

    /** Saved traits are restored on their rows even when the first saved id (13) is no longer offered. */
    @Test
    public void savedTraitsAreRestoredWhenOneIsNoLongerOffered() {
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), R.string.career_planing_my_char_id, "13,22,31,42");
        Activity choose = traitChooser();
        ListView list = choose.findViewById(R.id.char_listview);
        org.robolectric.Shadows.shadowOf(list).populateItems();
        // Only the first row's trait is picked again.
        list.getChildAt(0).findViewById(R.id.classify_item_1).performClick();
        choose.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals("11,22,31,42", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), R.string.career_planing_my_char_id));
    }

    @Test
    public void newUserEndsTheGuideFromTheHub() {
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.act_login_et_psw)).setText("test333333");
        login.findViewById(R.id.bt_login).performClick();
        Intent hub = Screens.nextStarted(login);
        assertEquals(CareerPlaningMainActivity_.class.getName(), hub.getComponent().getClassName());

        Robolectric.buildActivity(CareerPlaningMainActivity_.class, hub).setup();
        Dialog guide = ShadowDialog.getLatestDialog();
        ((CheckBox) guide.findViewById(R.id.dont_show_page)).setChecked(true);
        guide.findViewById(R.id.ok_btn).performClick();
        Store store = Backend.start().getStore();
        Screens.waitFor(() -> "1".equals(Store.str(store.userByAccount("13800000003"), "isguide")));
    }
}
