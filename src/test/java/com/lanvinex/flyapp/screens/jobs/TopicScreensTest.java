package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
    static { Backend.start(); }

    private static Bundle topic(int fid) {
        Bundle b = Screens.fid(fid);
        b.putInt("nTopicId", 9);
        return b;
    }

    /**
     * A co-operation topic (FID 58, as the CooperationList route opens it): its content, its
     * picture opening the photo viewer (FID 62), then its job list.
     */
    @Test
    public void topicShowsItsContentAndOpensItsJobs() {
        SubActivity_ a = Screens.open(topic(58));
        TextView title = a.findViewById(R.id.tv_top_bar_title);
        Screens.until(() -> title.getText().toString().equals("春季校园招聘专题"));
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("三家企业联合招聘实习生和管培生|"));
        ListView lv = a.findViewById(R.id.listview_lv);
        View picture = null;
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i).findViewById(R.id.listitem_topic_show_sdv);
            picture = v != null && v.getVisibility() == View.VISIBLE ? v : picture;
        }
        picture.performClick();
        Bundle viewer = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(62, viewer.getInt("FragmentID"));
        assertTrue(viewer.getStringArrayList("image_url_slist_key").get(0).endsWith("/upload/logo/7.png"));
        a.findViewById(R.id.tv_topic).performClick();
        Bundle sent = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(59, sent.getInt("FragmentID"));
        assertEquals("春季专场", sent.getString("title"));
    }

    /** A special event's jobs (FID 59, the specialJob route): name, banner, its jobs; a row opens FID 41. */
    @Test
    public void specialJobListShowsTheEventsJobs() {
        SubActivity_ a = Screens.open(topic(59));
        ListView lv = a.findViewById(R.id.frag_find_work_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals("春季专场", ((TextView) a.findViewById(R.id.tv_top_bar_title)).getText().toString());
        assertEquals(3, Screens.rows(lv));
        assertTrue(Screens.texts(lv).contains("管培生（校招）"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_topic_pic).getVisibility());
        lv.performItemClick(null, 0, 0);
        Bundle sent = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(41, sent.getInt("FragmentID"));
        assertEquals(501, sent.getInt("postId"));
    }

    /** Recommended jobs of an event (FID 60, the jobListSpecial route): its jobs, and the link to its shake. */
    @Test
    public void recommendJobListLinksToTheShake() {
        Bundle b = topic(60);
        b.putString("title", "春季推荐");
        SubActivity_ a = Screens.open(b);
        ListView lv = a.findViewById(R.id.frag_find_work_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(3, Screens.rows(lv));
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("春季推荐|"));
        View shake = a.findViewById(R.id.frag_act_ing_tv_shake_again);
        assertEquals(View.VISIBLE, shake.getVisibility());
        shake.performClick();
        Bundle sent = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(66, sent.getInt("FragmentID"));
        assertEquals(3, sent.getInt("activityId"));
    }

    /** Search inside an event (FID 61, as its list's search opens it): hot words, results of the event only, history. */
    @Test
    public void searchInsideAnEventFindsOnlyItsJobs() {
        org.robolectric.android.controller.ActivityController<SubActivity_> c = Screens.start(topic(61));
        SubActivity_ a = c.get();
        Screens.until(() -> Screens.texts(a.getWindow().getDecorView()).contains("运营|"));
        ((EditText) a.findViewById(R.id.et_search_bar)).setText("实习生");
        a.findViewById(R.id.search_btn).performClick();
        ListView lv = a.findViewById(R.id.frag_search_intership_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(2, Screens.rows(lv));
        assertTrue(Screens.serverLog().matches("(?s).*Job.getJobList[^\n]*\"nTopicId\":\"9\".*"));
        c.pause().stop().destroy();

        SubActivity_ again = Screens.open(topic(61));
        ListView history = again.findViewById(R.id.frag_search_intership_lv_history);
        assertTrue(Screens.texts(history).contains("实习生|"));
    }
}
