package com.lanvinex.flyapp.screens.resume;

import static com.lanvinex.flyapp.screens.me.MeScreensTest.login;
import static com.lanvinex.flyapp.screens.me.MeScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both resume versions, opened by FragmentID as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ResumeScreensTest {
    /** User 1001's resume as the class found it; put back after each test (tests edit it). */
    static final String RESUME;
    static {
        Backend.start();
        RESUME = server.Json.write(resumes().get("1001"));
    }

    @SuppressWarnings("unchecked")
    static java.util.Map<String, Object> resumes() {
        return (java.util.Map<String, Object>) Backend.start().getStore().legacyMe.get("resumes");
    }

    /** A list of user 1001's resume on the server. */
    @SuppressWarnings("unchecked")
    static String saved(String list) {
        synchronized (Backend.start().getStore()) {
            return String.valueOf(((java.util.Map<String, Object>) resumes().get("1001")).get(list));
        }
    }

    @org.junit.After
    public void restoreResume() {
        synchronized (Backend.start().getStore()) {
            resumes().put("1001", server.Json.parseObject(RESUME));
        }
    }

    /** Lets the main looper run until the condition holds (HTTP answers on other threads), at most 20 s. */
    static void until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** Waits until the screen shows the text, and fails if it never does. */
    static void see(android.app.Activity a, String text) {
        until(() -> shown(a).contains(text));
        assertTrue(shown(a), shown(a).contains(text));
    }

    static String shown(android.app.Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Opens a screen by FragmentID and waits until it shows the given text. */
    static SubActivity_ start(int fid, String text) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubActivity_.class)
                .putExtra("bundle", new android.os.Bundle());
        i.getBundleExtra("bundle").putInt("FragmentID", fid);
        SubActivity_ a = org.robolectric.Robolectric.buildActivity(SubActivity_.class, i).setup().get();
        until(() -> shown(a).contains(text));
        return a;
    }

    /** A module list (FID 70) opened from the new editor by the module's row. */
    static SubActivity_ module(int row) {
        SubActivity_ editor = start(68, "张晓明");
        editor.findViewById(row).performClick();
        return follow(editor);
    }

    /** Every text shown on the screen, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The first view of the given type on the screen. */
    public static View find(android.app.Activity a, Class<?> type) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(a.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (type.isInstance(v)) {
                return v;
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    static int fid(Intent i) {
        return i.getBundleExtra("bundle").getInt("FragmentID");
    }

    @Test
    public void resumeHomeShowsCompletionAndOpensEditor() {
        login();
        SubActivity_ a = start(52, "85%");
        assertEquals("85%", ((TextView) a.findViewById(R.id.percent_resume)).getText().toString());
        assertEquals("60%", ((TextView) a.findViewById(R.id.resume_opportunity)).getText().toString());
        a.findViewById(R.id.edit_ll).performClick();
        assertEquals(16, fid(shadowOf(a).getNextStartedActivity()));
    }

    /** The completion follows what the resume holds: user 1041's has its base info and education only. */
    @Test
    public void completionIsComputedFromTheResume() {
        login("1041");
        SubActivity_ a = start(52, "45%");
        assertEquals("45%", ((TextView) a.findViewById(R.id.percent_resume)).getText().toString());
        assertEquals("32%", ((TextView) a.findViewById(R.id.resume_opportunity)).getText().toString());
    }

    @Test
    public void oldEditorShowsTheResumeLists() {
        login();
        String shown = shown(start(16, "学生会"));
        assertTrue(shown, shown.contains("张晓明") && shown.contains("示例大学") && shown.contains("学生会"));
    }

    @Test
    public void previewShowsTheResume() {
        login();
        String shown = shown(start(15, "学生会"));
        assertTrue(shown, shown.contains("张晓明") && shown.contains("学生会"));
    }

    @Test
    public void newEditorShowsModules() {
        login();
        String shown = shown(start(68, "示例大学"));
        assertTrue(shown, shown.contains("张晓明") && shown.contains("示例大学"));
    }

    /** Starts the screen the given screen opened last, as Android would. */
    static SubActivity_ follow(SubActivity_ from) {
        SubActivity_ next = org.robolectric.Robolectric.buildActivity(SubActivity_.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        until(() -> true);
        return next;
    }

    /** The base info editor, opened from the old editor once it shows the given text. */
    static SubActivity_ baseInfo(String text) {
        SubActivity_ editor = start(16, text);
        editor.findViewById(R.id.frag_top_iv_edit).performClick();
        return follow(editor);
    }

    /** The texts of the given views, joined by spaces. */
    static String rows(android.app.Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) a.findViewById(id)).getText());
        }
        return sb.toString();
    }

    @Test
    public void baseInfoFromTheOldEditorIsSavedAndReadBack() {
        login();
        SubActivity_ a = baseInfo("张晓明");
        assertEquals("张晓明", ((TextView) a.findViewById(R.id.tv_real_name)).getText().toString());
        ((TextView) a.findViewById(R.id.tv_real_name)).setText("张晓亮");
        // Degree, city and class, as their pickers hand them back (the school stays: user 1001's is certified).
        a.findViewById(R.id.education_rl).performClick();
        answer(a, picked("硕士", 5));
        a.findViewById(R.id.frag_edit_rl_city).performClick();
        android.os.Bundle city = new android.os.Bundle();
        city.putInt(com.lanvinex.flyapp.fragment.impl.SelectAddressFragment.ID_KEY, 302);
        city.putString(com.lanvinex.flyapp.fragment.impl.SelectAddressFragment.NAME_KEY, "深圳");
        answer(a, city);
        a.findViewById(R.id.job_experience_rl).performClick();
        answer(a, picked("1-3年", 2));
        a.findViewById(R.id.bt_top_bar_right).performClick();
        until(a::isFinishing);
        assertTrue(com.lanvinex.flyapp.screens.me.MeScreensTest.toast(), a.isFinishing());
        SubActivity_ again = baseInfo("张晓亮");
        assertEquals("张晓亮 示例大学 硕士 深圳 1-3年", rows(again, R.id.tv_real_name,
                R.id.frag_edit_base_info_tv_school_name, R.id.tv_education_, R.id.frag_edit_tv_city_value, R.id.tv_job_experience_value));
    }

    /** A picker's result, as the pickers hand it back: id and name in the extras' "bundle". */
    static android.os.Bundle picked(String name, int id) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("name", name);
        b.putInt("id", id);
        android.os.Bundle result = new android.os.Bundle();
        result.putBundle("bundle", b);
        return result;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void baseInfoWithoutACityIsSavedOnceTheCityAndWorkAgeArePicked() {
        login();
        synchronized (Backend.start().getStore()) {
            ((java.util.Map<String, Object>) ((java.util.Map<String, Object>) resumes().get("1001")).get("abstract"))
                    .remove("strCityName");
        }
        SubActivity_ editor = start(16, "张晓明");
        editor.findViewById(R.id.frag_top_iv_edit).performClick();
        SubActivity_ a = follow(editor);
        a.findViewById(R.id.frag_edit_rl_city).performClick();
        android.os.Bundle city = new android.os.Bundle();
        city.putInt(com.lanvinex.flyapp.fragment.impl.SelectAddressFragment.ID_KEY, 11);
        city.putString(com.lanvinex.flyapp.fragment.impl.SelectAddressFragment.NAME_KEY, "北京");
        answer(a, city);
        a.findViewById(R.id.job_experience_rl).performClick();
        answer(a, picked("1-3年", 2));
        assertEquals("北京", ((TextView) a.findViewById(R.id.frag_edit_tv_city_value)).getText().toString());
        assertEquals("1-3年", ((TextView) a.findViewById(R.id.tv_job_experience_value)).getText().toString());
        a.findViewById(R.id.bt_top_bar_right).performClick();
        until(a::isFinishing);
        assertTrue(com.lanvinex.flyapp.screens.me.MeScreensTest.toast(), a.isFinishing());
        assertTrue(saved("abstract"), saved("abstract").contains("nCityId=11") && saved("abstract").contains("nClassId=2"));
    }

    /** The expectations editor, opened from the old editor, and the names its rows show. */
    static SubActivity_ expectations() {
        SubActivity_ editor = start(16, "张晓明");
        editor.findViewById(R.id.fragment_resume_job_expectations_iv_edit).performClick();
        return follow(editor);
    }

    static String expectationRows(SubActivity_ a) {
        android.widget.ListView rows = a.findViewById(R.id.common_lv);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            sb.append(i == 0 ? "" : " ").append(((com.lanvinex.flyapp.model.CommonSelect) rows.getAdapter().getItem(i)).getName());
        }
        return sb.toString();
    }

    @Test
    public void jobExpectationsFromTheOldEditorAreSaved() {
        login();
        SubActivity_ a = expectations();
        assertEquals("上海浦东新区 互联网 Android 开发", expectationRows(a));
        pickIndustryAndPostAndSubmit(a);
        java.util.Map<?, ?> want = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) ((java.util.Map<?, ?>)
                Backend.start().getStore().legacyMe.get("resumes")).get("1001")).get("want");
        assertEquals("21 101 501", want.get("areaid") + " " + want.get("tradeid") + " " + want.get("positionid"));
        assertEquals("上海浦东新区 软件开发 Java开发工程师", expectationRows(expectations()));
    }

    /** Industry and post, as their pickers hand them back, then submit. */
    private static void pickIndustryAndPostAndSubmit(SubActivity_ a) {
        android.widget.ListView rows = a.findViewById(R.id.common_lv);
        shadowOf(rows).performItemClick(1);
        answer(a, new Intent().putExtra("Industry_Id_Key", "101").putExtra("Industry_Name_Key", "软件开发").getExtras());
        shadowOf(rows).performItemClick(2);
        answer(a, new Intent().putExtra("Industry_Id_Key", "501").putExtra("Industry_Name_Key", "Java开发工程师").getExtras());
        a.findViewById(R.id.submit).performClick();
        until(a::isFinishing);
    }

    /** The preview opens the expectations editor without the resume; submitting still saves and closes it. */
    @Test
    public void jobExpectationsFromThePreviewAreSaved() {
        login();
        SubActivity_ preview = start(15, "学生会");
        preview.findViewById(R.id.fragment_resume_job_expectations_iv_edit).performClick();
        SubActivity_ a = follow(preview);
        pickIndustryAndPostAndSubmit(a);
        assertTrue(com.lanvinex.flyapp.screens.me.MeScreensTest.toast(), a.isFinishing());
    }

    @Test
    public void selfDescriptionFromTheNewEditorIsSavedAndReadBack() {
        login();
        SubActivity_ editor = start(68, "张晓明");
        editor.findViewById(R.id.frag_resume_edit_new_tv_individual_description).performClick();
        SubActivity_ a = follow(editor);
        assertEquals("热爱移动开发", ((TextView) a.findViewById(R.id.feedback_content)).getText().toString());
        ((TextView) a.findViewById(R.id.feedback_content)).setText("热爱移动开发和测试");
        a.findViewById(R.id.submit_feedback).performClick();
        until(a::isFinishing);
        assertTrue(a.isFinishing());
        SubActivity_ again = start(68, "张晓明");
        again.findViewById(R.id.frag_resume_edit_new_tv_individual_description).performClick();
        assertEquals("热爱移动开发和测试", ((com.lanvinex.flyapp.model.ResumeData) shadowOf(again).getNextStartedActivity()
                .getBundleExtra("bundle").getParcelable("resumeData")).getStrDescription());
    }

    @Test
    public void newResumeViewShowsTheResume() {
        login();
        SubActivity_ editor = start(68, "张晓明");
        editor.findViewById(R.id.bt_top_bar_right).performClick();
        SubActivity_ a = follow(editor);
        assertEquals("张晓明", ((TextView) a.findViewById(R.id.frag_resume_user_tv_user_name)).getText().toString());
        assertEquals("示例大学", ((TextView) a.findViewById(R.id.frag_resume_user_tv_school)).getText().toString());
        int age = java.time.Period.between(java.time.LocalDate.of(2001, 5, 12), java.time.LocalDate.now()).getYears();
        assertEquals("男  |  " + age + "岁  |  应届生", ((TextView) a.findViewById(R.id.frag_resume_user_tv_age_so_on)).getText().toString());
    }

    static android.widget.ListView list(SubActivity_ a, int include) {
        return a.findViewById(include).findViewById(R.id.frag_biography_lv);
    }

    /** Picks a result for the screen the given one started for a result. */
    static void answer(SubActivity_ a, android.os.Bundle extras) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtras(extras));
    }

    static android.os.Bundle period(String from, String to) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("starttime", from);
        b.putString("endtime", to);
        b.putLong("endtime_int", 1);
        return b;
    }

    @Test
    public void oldEditorRowPressOffersEditAndDelete() {
        login();
        SubActivity_ editor = start(16, "学生会");
        android.widget.ListView rows = list(editor, R.id.frag_biography_other_experience_include);
        rows.performItemClick(null, 0, 0);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_tv_edit).performClick();
        Intent edit = shadowOf(editor).getNextStartedActivity();
        assertEquals("22 0", fid(edit) + " " + edit.getBundleExtra("bundle").getInt("position"));
        rows.performItemClick(null, 0, 0);
        d.findViewById(R.id.dialog_tv_delete).performClick();
        until(() -> !shown(editor).contains("学生会"));
        assertFalse(shown(editor).contains("学生会"));
        assertEquals("[]", saved("inSchool"));
    }

    @Test
    public void skillsPickedInTheOldVersionAreSaved() {
        login();
        SubActivity_ editor = start(16, "张晓明");
        editor.findViewById(R.id.frag_biography_skill_include).findViewById(R.id.frag_resume_llyt_add_item).performClick();
        SubActivity_ a = follow(editor);
        android.widget.GridView computer = a.findViewById(R.id.computer_skill_gridview);
        until(() -> computer.getChildCount() == 2);
        computer.getChildAt(1).findViewById(R.id.resume_skill).performClick();
        a.findViewById(R.id.bt_top_bar_right).performClick();
        until(a::isFinishing);
        assertTrue(shown(editor).contains("Kotlin"));
        assertTrue(shown(start(16, "Kotlin")).contains("Kotlin"));
    }

    @Test
    public void inSchoolExperienceIsAddedWithItsPeriod() {
        login();
        SubActivity_ editor = start(16, "张晓明");
        editor.findViewById(R.id.frag_biography_other_experience_include).findViewById(R.id.frag_resume_llyt_add_item)
                .performClick();
        SubActivity_ a = follow(editor);
        a.findViewById(R.id.time_rl).performClick();
        answer(a, period("2021-03-01", "2022-06-01"));
        assertEquals("2021-03 至 2022-06", ((TextView) a.findViewById(R.id.tv_time_name)).getText().toString());
        type(a, R.id.group_name_et, "志愿者协会");
        type(a, R.id.job_name_et, "干事");
        type(a, R.id.experience_et, "组织支教");
        a.findViewById(R.id.bt_top_bar_right).performClick();
        until(a::isFinishing);
        assertTrue(shown(editor).contains("志愿者协会"));
        assertTrue(saved("inSchool"), saved("inSchool").contains("strBeginTime=2021-03-01"));
    }

    @Test
    public void educationIsAddedWithDegreeAndPeriod() {
        login();
        SubActivity_ editor = start(16, "张晓明");
        editor.findViewById(R.id.frag_biography_edu_experience_include).findViewById(R.id.frag_resume_llyt_add_item)
                .performClick();
        SubActivity_ a = follow(editor);
        a.findViewById(R.id.frag_edu_exp_tv_major).performClick();
        answer(a, picked("硕士", 5));
        a.findViewById(R.id.frag_edu_exp_tv_time_slot).performClick();
        answer(a, period("2023-09-01", "2026-06-01"));
        a.findViewById(R.id.frag_edu_exp_tv_school).performClick();
        assertEquals(31, shadowOf(a).peekNextStartedActivityForResult().intent.getIntExtra("FragmentID", 0));
        android.os.Bundle school = new android.os.Bundle();
        school.putInt(com.lanvinex.flyapp.fragment.impl.SelectSchoolFragment.ID_KEY, 7);
        school.putString(com.lanvinex.flyapp.fragment.impl.SelectSchoolFragment.NAME_KEY, "示例研究院");
        answer(a, school);
        a.findViewById(R.id.bt_top_bar_right).performClick();
        until(a::isFinishing);
        assertTrue(shown(editor).contains("示例研究院"));
        assertTrue(saved("userEducation"), saved("userEducation").contains("educationid=5"));
    }

    @Test
    public void moduleListOpensItemsAndDeletes() {
        login();
        SubActivity_ a = module(R.id.frag_resume_edit_new_tv_edu_bg);
        android.widget.ListView rows = a.findViewById(R.id.frag_biography_lv);
        assertTrue(shown(a).contains("示例大学"));
        rows.performItemClick(null, 0, 0);
        SubActivity_ edit = follow(a);
        type(edit, R.id.frag_edu_exp_et_school, "示例理工大学");
        edit.findViewById(R.id.bt_top_bar_right).performClick();
        see(a, "示例理工大学");
        a.findViewById(R.id.bt_top_bar_right).performClick();
        until(() -> rows.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_delete).performClick();
        until(() -> !shown(a).contains("示例理工大学"));
        assertFalse(shown(a).contains("示例理工大学"));
        assertEquals("[]", saved("userEducation"));
    }

    /** Adds an item from a module list: opens the add screen, fills the fields (id, text ...) and saves. */
    static SubActivity_ add(SubActivity_ list, Object... fields) {
        list.findViewById(R.id.frag_resume_tv_add_item).performClick();
        SubActivity_ a = follow(list);
        for (int k = 0; k < fields.length; k += 2) {
            type(a, (Integer) fields[k], (String) fields[k + 1]);
        }
        a.findViewById(R.id.bt_top_bar_right).performClick();
        return a;
    }

    /** The server got the given delete call for the item with the given id. */
    static boolean deleted(String call, String id) {
        synchronized (Backend.start().getStore().log) {
            return Backend.start().getStore().log.stream().anyMatch(
                    line -> line.contains("/api/" + call + " ") && line.contains("\"id\":\"" + id + "\""));
        }
    }

    @Test
    public void awardIsAddedAndDeleted() {
        login();
        SubActivity_ list = module(R.id.frag_resume_edit_new_tv_reward);
        add(list, R.id.group_name_et, "校级一等奖学金");
        see(list, "校级一等奖学金");
        assertTrue(saved("resumePrize"), saved("resumePrize").contains("strName=校级一等奖学金"));
        String id = saved("resumePrize").replaceAll("(?s).*nId=(\\d+).*", "$1");
        android.widget.ListView rows = list.findViewById(R.id.frag_biography_lv);
        list.findViewById(R.id.bt_top_bar_right).performClick();
        until(() -> rows.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        int before = rows.getCount();
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_delete).performClick();
        until(() -> rows.getCount() == before - 1);
        assertFalse(saved("resumePrize").contains("校级一等奖学金"));
        assertTrue(Backend.start().getStore().log.toString(), deleted("Resumenew.deletePrize", id));
    }

    @Test
    public void certificateIsAdded() {
        login();
        SubActivity_ list = module(R.id.frag_resume_edit_new_tv_certificate);
        add(list, R.id.group_name_et, "软件设计师", R.id.job_name_et, "职业资格");
        see(list, "软件设计师");
        assertTrue(saved("userCertificate"), saved("userCertificate").contains("strCname=职业资格"));
    }

    @Test
    public void skillsPickedInTheNewVersionAreSaved() {
        login();
        SubActivity_ list = module(R.id.frag_resume_edit_new_tv_individual_skill);
        list.findViewById(R.id.frag_resume_tv_add_item).performClick();
        SubActivity_ a = follow(list);
        android.widget.GridView grid = a.findViewById(R.id.multiselect_gridview);
        until(() -> grid.getChildCount() == 9);
        grid.getChildAt(2).findViewById(R.id.resume_skill).performClick();
        a.findViewById(R.id.bt_top_bar_right).performClick();
        see(list, "Java");
        assertTrue(saved("resumeSkill"), saved("resumeSkill").contains("strInfo=Java"));
    }

    @Test
    public void worksAreAdded() {
        login();
        SubActivity_ list = module(R.id.frag_resume_edit_new_tv_individual_works);
        add(list, R.id.group_name_et, "http://works.example/app", R.id.experience_et, "记账应用");
        see(list, "记账应用");
        assertTrue(saved("resumeWorks"), saved("resumeWorks").contains("strUrl=http://works.example/app"));
    }

    @Test
    public void jobExperienceIsAddedWithTypeAndStart() {
        login();
        SubActivity_ list = module(R.id.frag_resume_edit_new_tv_job_experience);
        list.findViewById(R.id.frag_resume_tv_add_item).performClick();
        SubActivity_ a = follow(list);
        a.findViewById(R.id.work_name).performClick();
        android.os.Bundle kind = new android.os.Bundle();
        kind.putString("name", "实习");
        android.os.Bundle result = new android.os.Bundle();
        result.putBundle("bundle", kind);
        answer(a, result);
        a.findViewById(R.id.start_time).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        type(a, R.id.group_name_et, "飞行科技");
        type(a, R.id.job_name_et, "Android 实习生");
        a.findViewById(R.id.bt_top_bar_right).performClick();
        see(list, "飞行科技");
        String saved = saved("workHistory");
        assertTrue(saved, saved.contains("strWorkType=实习") && saved.contains("strBeginTime=" + java.time.YearMonth.now()));
    }
}
