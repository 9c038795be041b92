package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FairsTest {
    static { Backend.start(); }

    /** The fairs list (FID 33) shows the fairs and the banner; a row opens FID 34 with the fair. */
    @Test
    public void fairListOpensAFair() {
        SubActivity_ a = Screens.open(Screens.fid(33));
        ListView lv = a.findViewById(R.id.listview_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("飞翔科技 2027 校园宣讲会"));
        android.support.v4.view.ViewPager banner = a.findViewById(R.id.view_pager_indicator_viewpager);
        assertEquals(1, banner.getAdapter().getCount());
        // The banner header row (position 0) opens nothing.
        lv.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(34, next.getBundleExtra("bundle").getInt("FragmentID"));
    }

    /**
     * The fairs list filtered by its time (days the fair is on from now), school and area (the
     * province cached, then a city picked).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void fairListFiltersByTimeSchoolAndArea() {
        server.Store store = Backend.start().getStore();
        long now = System.currentTimeMillis() / 1000;
        java.util.Map<String, Object> soon = new java.util.LinkedHashMap<>(java.util.Map.of("nId", 63, "companyId", 8,
                "strTitle", "青禾传媒深圳宣讲会", "schoolname", "深圳示例学院", "nSchoolid", 14, "nType", 1,
                "nStartdate", now + 2 * 86400, "nEnddate", now + 2 * 86400 + 7200, "nApplyCount", 0));
        soon.put("nAreaid", 302);
        soon.put("arrLabel", new java.util.ArrayList<>());
        synchronized (store) {
            store.legacy.get("fairs").add(soon);
        }
        try {
            Bundle b = Screens.fid(33);
            b.putInt("time", 3);
            assertEquals(java.util.List.of("青禾传媒深圳宣讲会"), titles(b));
            b = Screens.fid(33);
            b.putInt("school", 12);
            assertEquals(java.util.List.of("飞翔科技 2027 校园宣讲会", "青禾传媒专场招聘会"), titles(b));
            android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
            com.lanvinex.flyapp.util.SharedPreferencesCacheUtil.editInt(c, R.string.city_id, 3);
            com.lanvinex.flyapp.util.SharedPreferencesCacheUtil.editString(c, R.string.city_name, "广东");
            SubActivity_ a = Screens.open(Screens.fid(33));
            Screens.until(() -> !titles(a).isEmpty());
            assertEquals(java.util.List.of("青禾传媒深圳宣讲会"), titles(a));
            com.lanvinex.flyapp.fragment.impl.EmploymentListFragment f = Screens.fragment(a);
            f.onClildItemSelect(a.findViewById(R.id.frag_employment_shakespinner_area), 101);
            Screens.until(() -> titles(a).size() == 2);
            assertEquals(java.util.List.of("飞翔科技 2027 校园宣讲会", "青禾传媒专场招聘会"), titles(a));
        } finally {
            synchronized (store) {
                store.legacy.get("fairs").remove(soon);
            }
        }
    }

    /** The titles of the fairs the list shows once it has loaded. */
    static java.util.List<String> titles(Bundle b) {
        SubActivity_ a = Screens.open(b);
        ListView lv = a.findViewById(R.id.listview_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        return titles(a);
    }

    /** The titles of the fairs the open list shows. */
    static java.util.List<String> titles(SubActivity_ a) {
        ListView lv = a.findViewById(R.id.listview_lv);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            titles.add(((com.lanvinex.flyapp.adapter.impl.PositionFairListModel) lv.getAdapter().getItem(i)).getStrTitle());
        }
        return titles;
    }

    /** A fair opened by nId (as the router does): its detail, collect and apply. */
    @Test
    public void fairDetailCollectsAndApplies() {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login("1002");
        Bundle b = Screens.fid(34);
        b.putInt("nId", 61);
        SubActivity_ a = Screens.open(b);
        TextView title = a.findViewById(R.id.frag_employment_detail_tv_title);
        Screens.until(() -> title.getText().toString().contains("宣讲会"));
        assertEquals("飞翔科技 2027 校园宣讲会", title.getText().toString());

        a.findViewById(R.id.frag_employment_detail_iv_collect).performClick();
        Screens.until(() -> Screens.serverLog().contains("Collect.collect"));
        Screens.until(() -> !a.findViewById(R.id.frag_employment_detail_iv_collect).isEnabled());
        assertTrue(!a.findViewById(R.id.frag_employment_detail_iv_collect).isEnabled());

        TextView apply = a.findViewById(R.id.frag_employment_detail_tv_apply);
        apply.performClick();
        Screens.until(() -> !apply.isEnabled());
        assertTrue(apply.getText().toString(), apply.getText().toString().contains("6"));
        assertTrue(Screens.serverLog().contains("Job.addFair") && Screens.serverLog().contains("\"fid\":\"61\""));
    }

    /** A fair the server doesn't have ("数据不存在"): share, collect and apply do nothing. */
    @Test
    public void unknownFairIgnoresShareCollectAndApply() {
        com.lanvinex.flyapp.screens.me.MeScreensTest.login("1002");
        Bundle b = Screens.fid(34);
        b.putInt("nId", 69);
        SubActivity_ a = Screens.open(b);
        Screens.until(() -> Screens.serverLog().contains("Fair.getFairInfo"));
        a.findViewById(R.id.ibt_top_bar_right).performClick();
        a.findViewById(R.id.frag_employment_detail_iv_collect).performClick();
        a.findViewById(R.id.frag_employment_detail_tv_apply).performClick();
        assertEquals("", Screens.dialogTexts());
    }
}
