package com.lanvinex.flyapp.screens.me;

import static com.lanvinex.flyapp.screens.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.WebViewShareActivity;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.screens.jobs.Screens;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** More of the "me" area: share, update and its pages, the other "me" screens, the picture flows and the dialogs (user 1041). */
@RunWith(RobolectricTestRunner.class)
public class MeMoreScreensTest {
    static final server.Store store = Backend.start().getStore();

    static int fidOf(Intent i) {
        return i.getBundleExtra("bundle").getInt("FragmentID");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What a camera or the gallery hands back: a small JPEG. */
    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(String table) {
        synchronized (store) {
            return new ArrayList<>((List<Map<String, Object>>) store.legacyMe.get(table));
        }
    }

    @Test
    public void jobPreferenceLoadsEditsSubmitsAndClears() {
        MeScreensTest.login("1041");
        SubActivity_ a = Screens.open(Screens.fid(2));
        waitFor(() -> text(a, R.id.fragment_resume_job_expectations_tv_address).equals("深圳"));
        a.findViewById(R.id.fragment_resume_job_expectations_tv_address).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(18, pick.getIntExtra("FragmentID", 0));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Id_Key", 5).putExtra("Name_Key", "广州"));
        a.findViewById(R.id.bt_top_bar_right).performClick();
        waitFor(a::isFinishing);
        Map<?, ?> saved;
        synchronized (store) {
            saved = (Map<?, ?>) ((Map<?, ?>) store.legacyMe.get("subscriptions")).get("1041");
        }
        assertEquals("5", saved.get("nLocationID"));
        SubActivity_ b = Screens.open(Screens.fid(2));
        waitFor(() -> text(b, R.id.worktime_tv).equals("实习"));
        b.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> text(b, R.id.worktime_tv).isEmpty());
        synchronized (store) {
            assertTrue(!((Map<?, ?>) store.legacyMe.get("subscriptions")).containsKey("1041"));
        }
    }

    @Test
    public void settingsShareUpdateAndPages() {
        SubActivity_ a = Screens.open(Screens.fid(4));
        a.findViewById(R.id.share_to_friend_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxfriend).performClick();
        waitFor(() -> a.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        int[][] pages = {{R.id.change_pwd_rl, 39}, {R.id.about_us_rl, 50}, {R.id.feedback_rl, 51}, {R.id.new_help_rl, 56}};
        for (int[] p : pages) {
            a.findViewById(p[0]).performClick();
            assertEquals(p[1], fidOf(shadowOf(a).getNextStartedActivity()));
        }
        Map<String, Object> next = new java.util.LinkedHashMap<>(Map.of("nVersionCode", 100000, "strVersion", "9.0.0",
                "strUpdateInfo", "新版本", "file", "flyapp-9.apk", "strMD5", "", "strFileSize", "0"));
        synchronized (store) {
            store.versions.add(next);
        }
        try {
            a.findViewById(R.id.update_app_rl).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            synchronized (store) {
                store.versions.remove(next);
            }
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.lanvinex.flyapp.service.UpdateAppService", service.getComponent().getClassName());
        assertEquals("9.0.0", service.getStringExtra("code"));
    }

    @Test
    public void messagesPageAndOpenTheirTarget() {
        MeScreensTest.login("1041");
        SubActivity_ a = Screens.open(Screens.fid(38));
        ListView lv = a.findViewById(R.id.frag_message_lv);
        waitFor(() -> Screens.rows(lv) == 10);
        // The list pulled up at its end, as RefreshLoadScrollListener reports it.
        ((com.lanvinex.flyapp.view.RefreshLoadLayout) a.findViewById(R.id.frag_message_rll)).refreshLoadState();
        waitFor(() -> Screens.rows(lv) == 12);
        shadowOf(lv).performItemClick(0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(24, fidOf(detail));
        // A web link gets the session token only on the app's own server.
        com.lanvinex.flyapp.util.navigation.AutoNavigation.skip(a, "https://example.org/page");
        assertEquals("https://example.org/page", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        com.lanvinex.flyapp.util.navigation.AutoNavigation.skip(a, System.getProperty("flyapp.server") + "/page");
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("/page?strToken=core"));
    }

    @Test
    public void flyPlanShowsItsThreeTabs() {
        MeScreensTest.login("1041");
        SubActivity_ a = Screens.open(Screens.fid(63));
        android.support.v4.view.ViewPager tabs = a.findViewById(R.id.frag_search_vp);
        assertEquals(3, tabs.getAdapter().getCount());
        // The collection tab, tapped by its label; it loads once it is shown.
        TextView collection = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.frag_search_tabs)).getChildAt(0)).getChildAt(1);
        assertEquals(a.getString(R.string.personal_center_mycollect_text), collection.getText().toString());
        collection.performClick();
        List<String> shown = new ArrayList<>();
        ListView[] agreements = new ListView[1];
        waitFor(() -> {
            shown.clear();
            for (ListView lv : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
                for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
                    if (lv.getAdapter().getItem(i) instanceof Job) {
                        shown.add(((Job) lv.getAdapter().getItem(i)).getStrPositionName());
                        if (shown.contains("管培生协议")) {
                            agreements[0] = agreements[0] == null ? lv : agreements[0];
                        }
                    }
                }
            }
            return shown.containsAll(List.of("管培生（校招）", "飞行计划 管培生", "管培生协议"));
        });
        shadowOf(agreements[0]).performItemClick(0);
        assertEquals(41, fidOf(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.ibt_top_bar_right).performClick(); // help
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("Help"));
    }

    public static List<ListView> lists(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                lists(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void authenticationUploadsThePictureFromTheGallery() {
        MeScreensTest.login("1041");
        SubActivity_ a = Screens.open(Screens.fid(64));
        a.findViewById(R.id.frag_edit_individual_info_school_name_rlyt).performClick();
        Intent school = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(school, Activity.RESULT_OK, new Intent().putExtra("Id_Key", 12).putExtra("Name_Key", "示例大学"));
        a.findViewById(R.id.frag_edu_exp_tv_major).performClick();
        Intent major = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(major, Activity.RESULT_OK, new Intent().putExtra("Id_Key", 8).putExtra("Name_Key", "软件工程"));
        a.findViewById(R.id.start_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        ((TextView) a.findViewById(R.id.student_id)).setText("20230101");
        a.findViewById(R.id.iv_people_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_pic_photo_album).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery's picture, as the media provider serves it.
        Uri picked = Uri.parse("content://media/external/images/media/41");
        byte[] photo = jpeg();
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(photo));
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        UserPreferenceUtil.putInt(a, R.string.FlyApp_nAuthStatus, 2); // as the web page's auth link found it
        a.findViewById(R.id.bt_top_bar_right).performClick();
        waitFor(a::isFinishing);
        Map<String, Object> sent = records("auths").get(records("auths").size() - 1);
        assertEquals("20230101", sent.get("number"));
        assertEquals("软件工程", sent.get("department"));
        assertTrue((Integer) sent.get("fileSize") > 0);
        assertEquals(0, UserPreferenceUtil.getInt(a, R.string.FlyApp_nAuthStatus));
    }

    @Test
    public void profileAvatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        MeScreensTest.login("1041");
        SubActivity_ a = Screens.open(Screens.fid(37));
        a.findViewById(R.id.frag_edit_individual_info_touxiang_pic_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_pic_camera).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera writes its photo to EXTRA_OUTPUT and returns no data.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(new File(out.getPath()))) {
            f.write(jpeg());
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(out, crop.getData());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        MeScreensTest.type(a, R.id.frag_edit_individual_info_tv_real_name, "李小飞");
        MeScreensTest.type(a, R.id.frag_edit_individual_info_tv_phone, "13800001041");
        MeScreensTest.type(a, R.id.frag_edit_individual_info_tv_email, "xiaofei@example.com");
        a.findViewById(R.id.frag_edit_individual_info_sumbit_btn).performClick();
        waitFor(a::isFinishing);
        synchronized (store) {
            assertTrue(store.users.get("1041").get("picture").toString().endsWith(".jpg"));
        }
    }

    @Test
    public void feedbackPictureFromTheGalleryIsCroppedAndSent() {
        MeScreensTest.login("1041");
        SubActivity_ a = Screens.open(Screens.fid(51));
        a.findViewById(R.id.headpic_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_pic_photo_album).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        MeScreensTest.type(a, R.id.feedback_content, "截图里的按钮点不动");
        MeScreensTest.type(a, R.id.feedback_call, "xiaofei@example.com");
        a.findViewById(R.id.submit_feedback).performClick();
        waitFor(a::isFinishing);
        Map<String, Object> sent = records("feedback").get(records("feedback").size() - 1);
        assertEquals("截图里的按钮点不动", sent.get("content"));
        assertTrue((Integer) sent.get("imageBytes") > 0);
    }

    @Test
    public void photoViewerClosesOnTap() {
        Bundle b = Screens.fid(62);
        b.putStringArrayList("image_url_slist_key", new ArrayList<>(List.of("http://127.0.0.1/p1.jpg", "http://127.0.0.1/p2.jpg")));
        b.putInt("index_key", 1);
        SubActivity_ a = Screens.open(b);
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.view_pager_indicator_viewpager);
        assertEquals(1, vp.getCurrentItem());
        a.findViewById(R.id.pv).performClick();
        waitFor(a::isFinishing);
    }

    @Test
    public void webPageBridgeAndShareButton() {
        MeScreensTest.login("1041");
        String url = System.getProperty("flyapp.server") + "/activity.html";
        WebViewShareActivity a = Robolectric.buildActivity(WebViewShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewShareActivity.class).putExtra("url", url)).setup().get();
        android.webkit.WebView web = a.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewShareActivity js = (WebViewShareActivity) shadowOf(web).getJavascriptInterface("zun1Js");
        js.setTitleMethod("校园活动");
        js.setShareBtnVisible("0");
        Screens.idle(100);
        assertEquals("校园活动", text(a, R.id.tv_top_bar_title));
        a.findViewById(R.id.bt_top_bar_right).performClick();
        assertEquals("javascript:getShareInfo()", shadowOf(web).getLastLoadedUrl());
        js.share("校园活动", "http://127.0.0.1/a", "http://127.0.0.1/a.png");
        Screens.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxcircle).performClick();
        waitFor(() -> a.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        js.navigation("url://fun.app.zun1/JobDetail?id=501");
        Screens.idle(100);
        assertEquals(24, fidOf(shadowOf(a).getNextStartedActivity()));
        UserPreferenceUtil.putInt(a, R.string.FlyApp_nAuthStatus, 2);
        js.jumpToAuthPage();
        Screens.idle(100);
        assertEquals(64, fidOf(shadowOf(a).getNextStartedActivity()));
        js.openBrowser("http://127.0.0.1/more");
        Screens.idle(100);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        js.closeWebPage();
        Screens.idle(100);
        assertTrue(a.isFinishing());
    }

    /** J: the resume entry dialog of the old resume editor (FID 16): edit opens the entry, delete removes it. */
    @Test
    public void resumeEntryDialogEditsAndDeletes() {
        MeScreensTest.login("1041");
        SubActivity_ a = Screens.open(Screens.fid(16));
        ListView[] education = new ListView[1];
        waitFor(() -> {
            for (ListView lv : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
                if (lv.getAdapter() != null && lv.getAdapter().getCount() > 0
                        && lv.getAdapter().getItem(0) instanceof com.lanvinex.flyapp.model.EducationBackground) {
                    education[0] = lv;
                }
            }
            return education[0] != null;
        });
        shadowOf(education[0]).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(32, fidOf(edit));
        assertEquals(1, edit.getBundleExtra("bundle").getInt("position"));
        shadowOf(education[0]).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_delete).performClick();
        waitFor(() -> education[0].getAdapter().getCount() == 1);
        assertEquals(a.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            assertTrue(!store.legacyMe.get("resumes").toString().contains("示例中学"));
        }
    }

    /** J: the year-month picker of SelectTimeSlotActivity, started for a result as the resume experience screens do. */
    @Test
    public void periodPickerReturnsTheChosenMonths() {
        Activity a = Robolectric.buildActivity(com.lanvinex.flyapp.activity.impl.SelectTimeSlotActivity_.class).setup().get();
        a.findViewById(R.id.tv_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        ((android.widget.CompoundButton) a.findViewById(R.id.is_timenow_switch_btn)).setChecked(true);
        a.findViewById(R.id.bt_top_bar_right).performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()) + "-01", result.getStringExtra("starttime"));
        assertEquals(a.getString(R.string.resume_now), result.getStringExtra("endtime"));
    }

    /** J: the keyword history popup of the company search (FID 40) searches the chosen keyword again. */
    @Test
    public void searchHistoryPopupSearchesAgain() {
        com.lanvinex.flyapp.util.SharedPreferencesUtil.editStringList(RuntimeEnvironment.getApplication(),
                R.string.company_search_history, new ArrayList<>(List.of("青禾")));
        SubActivity_ a = Screens.open(Screens.fid(40));
        ((TextView) a.findViewById(R.id.et_search_bar)).setText("青禾");
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView history = pop.getContentView().findViewById(R.id.lv_company_search_history);
        shadowOf(history).performItemClick(0);
        ListView found = a.findViewById(R.id.lv_company_search_result);
        waitFor(() -> Screens.rows(found) > 0);
        assertTrue(Screens.texts(found).contains("青禾传媒"));
    }
}
