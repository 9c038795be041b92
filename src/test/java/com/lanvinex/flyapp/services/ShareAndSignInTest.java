package com.lanvinex.flyapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.CareerPlaningMainActivity_;
import com.lanvinex.flyapp.activity.impl.LoginActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.impl.JobDetailFragment;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.jobs.Screens;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Store;

/** The older version's share (Umeng stand-in) from a job's share dialog, and third-party sign-in from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSignInTest {
    static final Store store = Backend.start().getStore();

    @Test
    public void jobIsSharedToEachPlatformOfTheDialogAndRecorded() {
        Bundle b = Screens.fid(24);
        b.putInt("ID", 501);
        SubActivity_ job = Screens.open(b);
        JobDetailFragment f = Screens.fragment(job);
        Screens.until(() -> f.tv_sub_name.getText().length() > 0); // the job has loaded
        int before = store.shares.size();
        int[] platforms = {R.id.tv_wxcircle, R.id.tv_wxfriend, R.id.tv_renren, R.id.tv_weibo};
        for (int i = 0; i < platforms.length; i++) {
            job.findViewById(R.id.ibt_top_bar_right).performClick();
            ShadowDialog.getLatestDialog().findViewById(platforms[i]).performClick();
            int shared = before + i + 1;
            Screens.until(() -> store.shares.size() >= shared);
            assertEquals(job.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        }
        List<String> types = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> s : store.shares.subList(before, store.shares.size())) {
                assertEquals("501", s.get("nNewsID"));
                types.add((String) s.get("nType"));
            }
        }
        assertEquals(List.of("1", "2", "3", "4"), types); // moments, friend, Renren, Weibo

        // The older ShareImpl behind a fair's share dialog.
        Bundle fid = Screens.fid(34);
        fid.putInt("nId", 61);
        SubActivity_ fair = Screens.open(fid);
        TextView title = fair.findViewById(R.id.frag_employment_detail_tv_title);
        Screens.until(() -> title.getText().length() > 0);
        fair.findViewById(R.id.ibt_top_bar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_weibo).performClick();
        Screens.until(() -> store.shares.size() > before + 4);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            assertEquals("61", store.shares.get(before + 4).get("nNewsID"));
            assertEquals("4", store.shares.get(before + 4).get("nType"));
        }
    }

    @Test
    public void qqSignInLogsTheNewUserInAndStartsTheGuide() {
        ApiClient.resetSession(); // a fresh process: no session of an earlier login
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.iv_qq).performClick();
        Screens.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(CareerPlaningMainActivity_.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        synchronized (store) {
            Map<String, Object> user = store.users.get(UserPreferenceUtil.getString(login, R.string.FlyApp_nUserID));
            assertEquals("standin-qq", user.get("openid"));
            assertEquals("体验用户", user.get("strRealName"));
        }
    }
}
