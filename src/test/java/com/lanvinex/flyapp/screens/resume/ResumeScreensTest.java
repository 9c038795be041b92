package com.lanvinex.flyapp.screens.resume;

import static com.lanvinex.flyapp.screens.me.MeScreensTest.idle;
import static com.lanvinex.flyapp.screens.me.MeScreensTest.login;
import static com.lanvinex.flyapp.screens.me.MeScreensTest.open;
import static org.junit.Assert.assertEquals;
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

/** Jobs H1-H17: both resume versions, opened by FragmentID as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ResumeScreensTest {
    static { Backend.start(); }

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
        SubActivity_ a = open(52, null);
        assertEquals("85%", ((TextView) a.findViewById(R.id.percent_resume)).getText().toString());
        assertEquals("60%", ((TextView) a.findViewById(R.id.resume_opportunity)).getText().toString());
        a.findViewById(R.id.edit_ll).performClick();
        assertEquals(16, fid(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void oldEditorShowsTheResumeLists() {
        login();
        SubActivity_ a = open(16, null);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张晓明") && shown.contains("示例大学") && shown.contains("学生会"));
    }

    @Test
    public void previewShowsTheResume() {
        login();
        SubActivity_ a = open(15, null);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张晓明") && shown.contains("学生会"));
    }

    @Test
    public void newEditorShowsModules() {
        login();
        SubActivity_ a = open(68, null);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张晓明") && shown.contains("示例大学"));
    }

    /** Starts the screen the given screen opened last, as Android would. */
    static SubActivity_ follow(SubActivity_ from) {
        SubActivity_ next = org.robolectric.Robolectric.buildActivity(SubActivity_.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        return next;
    }

    @Test
    public void baseInfoFromTheOldEditorIsSavedAndReadBack() {
        login();
        SubActivity_ editor = open(16, null);
        editor.findViewById(R.id.frag_top_iv_edit).performClick();
        SubActivity_ a = follow(editor);
        assertEquals("张晓明", ((TextView) a.findViewById(R.id.tv_real_name)).getText().toString());
        ((TextView) a.findViewById(R.id.tv_real_name)).setText("张晓亮");
        a.findViewById(R.id.bt_top_bar_right).performClick();
        idle();
        assertTrue(com.lanvinex.flyapp.screens.me.MeScreensTest.toast(), a.isFinishing());
        String shown = texts(open(16, null).getWindow().getDecorView());
        assertTrue(shown, shown.contains("张晓亮"));
    }

    @Test
    public void jobExpectationsFromTheOldEditorAreSaved() {
        login();
        SubActivity_ editor = open(16, null);
        editor.findViewById(R.id.fragment_resume_job_expectations_iv_edit).performClick();
        SubActivity_ a = follow(editor);
        android.widget.ListView rows = a.findViewById(R.id.common_lv);
        assertEquals("上海浦东新区", ((com.lanvinex.flyapp.model.CommonSelect) rows.getAdapter().getItem(0)).getName());
        assertEquals("互联网", ((com.lanvinex.flyapp.model.CommonSelect) rows.getAdapter().getItem(1)).getName());
        a.findViewById(R.id.submit).performClick();
        idle();
        java.util.Map<?, ?> want = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) ((java.util.Map<?, ?>)
                Backend.start().getStore().legacyMe.get("resumes")).get("1001")).get("want");
        assertEquals("21 3 8", want.get("areaid") + " " + want.get("tradeid") + " " + want.get("positionid"));
        assertTrue(Backend.start().getStore().log.toString().contains("Resume.editWant"));
    }

    @Test
    public void selfDescriptionFromTheNewEditorIsSavedAndReadBack() {
        login();
        SubActivity_ editor = open(68, null);
        editor.findViewById(R.id.frag_resume_edit_new_tv_individual_description).performClick();
        SubActivity_ a = follow(editor);
        assertEquals("热爱移动开发", ((TextView) a.findViewById(R.id.feedback_content)).getText().toString());
        ((TextView) a.findViewById(R.id.feedback_content)).setText("热爱移动开发和测试");
        a.findViewById(R.id.submit_feedback).performClick();
        idle();
        assertTrue(a.isFinishing());
        SubActivity_ again = open(68, null);
        again.findViewById(R.id.frag_resume_edit_new_tv_individual_description).performClick();
        assertEquals("热爱移动开发和测试", ((com.lanvinex.flyapp.model.ResumeData) shadowOf(again).getNextStartedActivity()
                .getBundleExtra("bundle").getParcelable("resumeData")).getStrDescription());
    }

    @Test
    public void newResumeViewShowsTheResume() {
        login();
        SubActivity_ editor = open(68, null);
        editor.findViewById(R.id.bt_top_bar_right).performClick();
        SubActivity_ a = follow(editor);
        assertEquals("张晓明", ((TextView) a.findViewById(R.id.frag_resume_user_tv_user_name)).getText().toString());
        assertEquals("示例大学", ((TextView) a.findViewById(R.id.frag_resume_user_tv_school)).getText().toString());
    }
}
