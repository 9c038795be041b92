package com.lanvinex.flyapp.screens.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The screens of the "me" area, opened by FragmentID as MeFragment and MoreSetting open them. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    static { Backend.start(); }

    public static SubActivity_ open(int fid, Bundle more) {
        Bundle b = more == null ? new Bundle() : more;
        b.putInt("FragmentID", fid);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubActivity_.class).putExtra("bundle", b);
        SubActivity_ a = Robolectric.buildActivity(SubActivity_.class, i).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        for (int k = 0; k < 30; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
    }

    /** Logs user 1001 in as LoginActivity leaves it: a server session and its ids in the preferences. */
    public static void login() {
        login("1001");
    }

    public static void login(String uid) {
        server.Store store = Backend.start().getStore();
        // An earlier test's login stays in ApiClient's fields, which win over the preferences.
        com.lanvinex.flyapp.api.ApiClient.resetSession();
        java.util.Map<String, Object> session = new java.util.LinkedHashMap<>();
        session.put("nUserID", uid);
        session.put("nTokenID", "77");
        session.put("strToken", "tok");
        session.put("strCoreToken", "core");
        synchronized (store) { store.sessions.put("77", session); }
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        UserPreferenceUtil.putString(c, R.string.FlyApp_nUserID, uid);
        UserPreferenceUtil.putString(c, R.string.FlyApp_nTokenID, "77");
        UserPreferenceUtil.putString(c, R.string.FlyApp_strToken, "tok");
        // Kept locked with the token, as the server hands it out.
        UserPreferenceUtil.putString(c, R.string.FlyApp_strCoreToken, server.Store.aesEncode("core", "tok"));
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static Fragment shown(SubActivity_ a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.sub_content);
    }

    @Test
    public void settingsSwitchLanguageCacheAndLogout() {
        SubActivity_ a = open(4, null);
        a.findViewById(R.id.message_told_btn).performClick();
        assertTrue(UserPreferenceUtil.getBoolean(a, R.string.notify_is_not_notice));
        a.findViewById(R.id.remove_cash_rl).performClick();
        a.findViewById(R.id.switch_typeface_rlyt).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_switch_typeface_en).performClick();
        d.findViewById(R.id.confirm).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.lanvinex.flyapp.activity.impl.LoadingActivity_", next.getComponent().getClassName());
        assertEquals(2, UserPreferenceUtil.getInt(a, R.string.language));
        SubActivity_ b = open(4, null);
        b.findViewById(R.id.exit_app_rl).performClick();
        next = shadowOf(b).getNextStartedActivity();
        assertEquals("com.lanvinex.flyapp.activity.impl.LoginActivity_", next.getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void changePasswordShowsWrongOldPasswordThenSaves() {
        login();
        SubActivity_ a = open(39, null);
        type(a, R.id.frag_modify_password_et_current_psw, "wrong123");
        type(a, R.id.frag_modify_password_et_new_psw, "newpass1");
        type(a, R.id.frag_modify_password_et_confirm_psw, "newpass1");
        a.findViewById(R.id.frag_modify_password_bt_confirm).performClick();
        idle();
        assertEquals("原密码错误", toast());
        type(a, R.id.frag_modify_password_et_current_psw, "test123456");
        a.findViewById(R.id.frag_modify_password_bt_confirm).performClick();
        idle();
        assertEquals("newpass1", Backend.start().getStore().users.get("1001").get("password"));
        assertEquals("newpass1", UserPreferenceUtil.getString(a, R.string.FlyApp_strPswd));
        java.util.Map<String, Object> user = Backend.start().getStore().users.get("1001");
        user.put("password", "test123456");
        user.put("hashedPassword", server.Store.md5(server.Store.str(user, "strSalt") + "test123456"));
    }

    @Test
    public void feedbackIsSent() {
        login();
        SubActivity_ a = open(51, null);
        type(a, R.id.feedback_content, "列表太慢");
        assertEquals(a.getString(R.string.text_limit, 4), ((TextView) a.findViewById(R.id.text_limit)).getText().toString());
        type(a, R.id.feedback_call, "x@example.com");
        a.findViewById(R.id.submit_feedback).performClick();
        idle();
        assertTrue(Backend.start().getStore().legacyMe.get("feedback").toString().contains("列表太慢"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void collectionListsJobsAndCleansTheTab() {
        login();
        Bundle fair = new Bundle();
        fair.putInt("nId", 61);
        open(34, fair).findViewById(R.id.frag_employment_detail_iv_collect).performClick(); // a 宣讲会 for the third tab
        idle();
        SubActivity_ a = open(36, null);
        android.widget.ListView list = a.findViewById(R.id.frag_my_collection_sub_page_lv);
        assertEquals("测试实习生", ((com.lanvinex.flyapp.model.Job) list.getAdapter().getItem(1)).getStrPositionName());
        // A job sent from its row shows "已投递", and a second tap sends it no more.
        UserPreferenceUtil.putInt(a, R.string.FlyApp_ishaveresume, 1);
        UserPreferenceUtil.putInt(a, R.string.FlyApp_nCompletePercent, 85);
        int sends = com.lanvinex.flyapp.screens.jobs.Screens.serverLog().split("Job.send", -1).length;
        list.getChildAt(0).findViewById(R.id.listitem_my_collect_job_llyt_job_send).performClick();
        idle();
        assertTrue(onScreen(a).contains(a.getString(R.string.job_sended)));
        list.getChildAt(0).findViewById(R.id.listitem_my_collect_job_llyt_job_send).performClick();
        idle();
        assertEquals(sends + 1, com.lanvinex.flyapp.screens.jobs.Screens.serverLog().split("Job.send", -1).length);
        a.findViewById(R.id.header_frag_del_resume_delete).performClick();
        idle();
        java.util.List<java.util.Map<String, Object>> mine = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> f : (java.util.List<java.util.Map<String, Object>>) Backend.start().getStore().legacyMe.get("favorites")) {
            if ("1001".equals(f.get("user_id"))) {
                mine.add(f);
            }
        }
        assertFalse(mine.toString().contains("测试实习生"));
        assertTrue(mine.toString().contains("strArealName")); // the company stays
        // The companies tab, tapped by its label, lists the collected company.
        ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.frag_my_collect_tabs)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        String shown = com.lanvinex.flyapp.screens.resume.ResumeScreensTest.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("飞翔科技") && shown.contains(a.getString(R.string.me_view_company)));
        // Its row opens the company's evaluations with the company, as its button does.
        android.widget.ListView companies = ((android.support.v4.app.Fragment) ((com.lanvinex.flyapp.adapter.impl.SimplePageAdapter)
                ((android.support.v4.view.ViewPager) a.findViewById(R.id.frag_my_collect_vp)).getAdapter()).getItem(1)).getView().findViewById(R.id.frag_my_collection_sub_page_lv);
        companies.performItemClick(null, 0, 0);
        Bundle next = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(13, next.getInt("FragmentID"));
        assertEquals("飞翔科技", ((com.lanvinex.flyapp.model.Company) next.getParcelable("data")).getCompanyname());
        // Likewise a collected fair signed up for from its row shows "已报名" and signs up no more.
        tab(a.findViewById(R.id.frag_my_collect_tabs), "宣讲会").performClick();
        idle();
        android.widget.ListView fairs = ((android.support.v4.app.Fragment) ((com.lanvinex.flyapp.adapter.impl.SimplePageAdapter)
                ((android.support.v4.view.ViewPager) a.findViewById(R.id.frag_my_collect_vp)).getAdapter()).getItem(2)).getView().findViewById(R.id.frag_my_collection_sub_page_lv);
        int signUps = com.lanvinex.flyapp.screens.jobs.Screens.serverLog().split("Job.addFair", -1).length;
        fairs.getChildAt(0).findViewById(R.id.listitem_my_collect_employment_llyt_sign_up).performClick();
        idle();
        assertTrue(onScreen(a).contains(a.getString(R.string.signed_up)));
        fairs.getChildAt(0).findViewById(R.id.listitem_my_collect_employment_llyt_sign_up).performClick();
        idle();
        assertEquals(signUps + 1, com.lanvinex.flyapp.screens.jobs.Screens.serverLog().split("Job.addFair", -1).length);
    }

    /** A collected-job row reused from a sent job for one still to send gets the grey send area back. */
    @Test
    public void recycledCollectedJobRowGetsTheGreySendAreaBack() {
        android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<com.lanvinex.flyapp.model.Job> jobs = new java.util.ArrayList<>();
        for (int status : new int[] {1, 0}) {
            com.lanvinex.flyapp.model.Job job = new com.lanvinex.flyapp.model.Job();
            job.setnSendStatus(status);
            jobs.add(job);
        }
        int grey = a.getResources().getColor(R.color.bg);
        assertEquals(java.util.List.of(grey, grey), java.util.List.of(
                reusedSendArea(new com.lanvinex.flyapp.adapter.impl.CollectedJobAdapter(a, jobs, R.layout.listitem_my_collect_job),
                        R.id.listitem_my_collect_job_llyt_job_send),
                reusedSendArea(new com.lanvinex.flyapp.adapter.impl.MyCollectJobAdapter(a, jobs, R.layout.listitem_my_collect_job),
                        R.id.listitem_my_collect_job_llyt_job_send)));
    }

    /** Likewise a collected-fair row reused from a signed-up fair for one still to sign up for. */
    @Test
    public void recycledCollectedFairRowGetsTheGreySignUpAreaBack() {
        android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<com.lanvinex.flyapp.adapter.impl.PositionFairListModel> fairs = new java.util.ArrayList<>();
        for (int status : new int[] {1, 0}) {
            com.lanvinex.flyapp.adapter.impl.PositionFairListModel fair = new com.lanvinex.flyapp.adapter.impl.PositionFairListModel();
            fair.setnApplyStatus(status);
            fair.setArrLabel(new java.util.ArrayList<>());
            fairs.add(fair);
        }
        int grey = a.getResources().getColor(R.color.bg);
        assertEquals(java.util.List.of(grey, grey), java.util.List.of(
                reusedSendArea(new com.lanvinex.flyapp.adapter.impl.MyCollectEmploymentAdapter(a, fairs, R.layout.listitem_my_collect_employment),
                        R.id.listitem_my_collect_employment_llyt_sign_up),
                reusedSendArea(new com.lanvinex.flyapp.adapter.impl.PositionFairAdapter(a, fairs, R.layout.listitem_my_collect_employment),
                        R.id.listitem_my_collect_employment_llyt_sign_up)));
    }

    /** The colour of the send area once row 0's view is reused for row 1. */
    static int reusedSendArea(android.widget.BaseAdapter adapter, int area) {
        android.widget.ListView parent = new android.widget.ListView(org.robolectric.RuntimeEnvironment.getApplication());
        android.view.View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        return ((android.graphics.drawable.ColorDrawable) row.findViewById(area).getBackground()).getColor();
    }

    @Test
    public void editProfileSubmitsAndReadsTheProfileBack() {
        login();
        SubActivity_ a = open(37, null);
        a.findViewById(R.id.frag_edit_individual_info_sex_rl).performClick();
        assertEquals("com.lanvinex.flyapp.activity.impl.SelectSexActivity_",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        type(a, R.id.frag_edit_individual_info_tv_real_name, "张小明");
        type(a, R.id.frag_edit_individual_info_tv_phone, "13900000009");
        type(a, R.id.frag_edit_individual_info_tv_email, "new@example.com");
        a.findViewById(R.id.frag_edit_individual_info_sumbit_btn).performClick();
        idle();
        assertEquals("张小明", Backend.start().getStore().users.get("1001").get("strRealName"));
        assertEquals("13900000009", com.lanvinex.flyapp.util.SharedPreferencesUtil.getString(a, R.string.FlyApp_tel));
        assertTrue(a.isFinishing());
        // The server is shared by the test run: give user 1001 back the name of the seed.
        Backend.start().getStore().users.get("1001").put("strRealName", "张晓明");
    }

    @Test
    public void aboutAndHelpPagesShowTheirContent() {
        SubActivity_ about = open(50, null);
        assertEquals(about.getString(R.string.title_about_us),
                ((TextView) about.findViewById(R.id.tv_top_bar_title)).getText().toString());
        Bundle b = new Bundle();
        b.putInt("protocol_type", 2);
        SubActivity_ help = open(56, b);
        assertEquals(help.getString(R.string.new_help), ((TextView) help.findViewById(R.id.tv_top_bar_title)).getText().toString());
        android.webkit.WebView web = (android.webkit.WebView) com.lanvinex.flyapp.screens.resume.ResumeScreensTest.find(help, android.webkit.WebView.class);
        assertEquals("file:///android_asset/html/help.html", shadowOf(web).getLastLoadedUrl());
    }

    /** My jobs: the jobs of the user's job preference, and the job he sent from its detail. */
    @Test
    @SuppressWarnings("unchecked")
    public void myJobsListsThePushedAndTheSentJobsAndOpensThePreference() {
        login("1041");
        server.Store store = Backend.start().getStore();
        java.util.Map<String, Object> preferences = (java.util.Map<String, Object>) store.legacyMe.get("subscriptions");
        Object had;
        synchronized (store) { // the preference as the job preference screen saves it (other tests change it)
            had = preferences.put("1041", new java.util.LinkedHashMap<>(java.util.Map.of("nLocationID", "302", "nTradeID", "1")));
        }
        Bundle job = new Bundle();
        job.putInt("ID", 502);
        SubActivity_ detail = open(24, job);
        UserPreferenceUtil.putInt(detail, R.string.FlyApp_ishaveresume, 1);
        UserPreferenceUtil.putInt(detail, R.string.FlyApp_nCompletePercent, 85);
        detail.findViewById(R.id.tv_send).performClick();
        com.lanvinex.flyapp.screens.jobs.Screens.until(() -> String.valueOf(store.legacyMe.get("sentJobs")).contains("user_id=1041"));
        SubActivity_ a = open(1, null);
        assertEquals(2, ((android.support.v4.view.ViewPager) a.findViewById(R.id.frag_search_vp)).getAdapter().getCount());
        com.lanvinex.flyapp.screens.jobs.Screens.until(() -> onScreen(a).contains("测试实习生|"));
        String pushed = onScreen(a);
        assertTrue(pushed, pushed.contains("Android 开发实习生|") && pushed.contains("测试实习生|"));
        tab(a.findViewById(R.id.frag_search_tabs), a.getString(R.string.my_deliver)).performClick();
        com.lanvinex.flyapp.screens.jobs.Screens.until(() -> !onScreen(a).contains("Android 开发实习生|"));
        String sent = onScreen(a);
        assertTrue(sent, sent.contains("测试实习生|") && !sent.contains("Android 开发实习生|"));
        a.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getBundleExtra("bundle").getInt("FragmentID"));
        synchronized (store) {
            if (had == null) {
                preferences.remove("1041");
            } else {
                preferences.put("1041", had);
            }
        }
    }

    /** A delivery row reused for a job of another apply status shows that job's bar and steps, not the earlier job's. */
    @Test
    public void recycledDeliveryRowShowsItsOwnJobsStatus() {
        android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<android.os.Parcelable> jobs = new java.util.ArrayList<>();
        for (int status : new int[] {3, 1, 0}) {
            com.lanvinex.flyapp.model.Job job = new com.lanvinex.flyapp.model.Job();
            job.setnApplyStatus(status);
            jobs.add(job);
        }
        com.lanvinex.flyapp.adapter.impl.MyDeliveryAdapter adapter =
                new com.lanvinex.flyapp.adapter.impl.MyDeliveryAdapter(a, jobs, R.layout.item_delivery_info);
        android.widget.ListView parent = new android.widget.ListView(a);
        int gray = a.getResources().getColor(R.color.gray);
        android.view.View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals(50, ((android.widget.ProgressBar) row.findViewById(R.id.progressbar_id)).getProgress());
        assertEquals(gray, ((TextView) row.findViewById(R.id.job_mianshi)).getCurrentTextColor());
        row = adapter.getView(2, row, parent);
        assertEquals(0, ((android.widget.ProgressBar) row.findViewById(R.id.progressbar_id)).getProgress());
        assertEquals(gray, ((TextView) row.findViewById(R.id.job_chakan)).getCurrentTextColor());
    }

    /** The tab of a PagerSlidingTabStrip that shows the label. */
    public static TextView tab(android.view.View strip, String label) {
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) strip).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (label.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                return (TextView) tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + label);
    }

    /** The texts the screen shows, in the order drawn: drawing the window runs the views' scrolls as the display's frames do. */
    public static String onScreen(android.app.Activity a) {
        android.view.View root = a.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        StringBuilder sb = new StringBuilder();
        shown(root, sb);
        return sb.toString();
    }

    static void shown(android.view.View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            sb.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            shown(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }
}
