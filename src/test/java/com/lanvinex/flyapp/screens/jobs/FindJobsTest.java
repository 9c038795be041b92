package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.impl.FindWorkListFragment;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.model.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {
    static { Backend.start(); }

    /**
     * Internships (FID 23, type 2), a time filter, the next page, and a row opening FID 24; the
     * time, industry and city picks keep the jobs they name.
     */
    @Test
    public void jobListFiltersPagesAndOpensADetail() {
        Bundle b = Screens.fid(23);
        b.putInt("fragmentType", 2);
        SubActivity_ a = Screens.open(b);
        FindWorkListFragment f = (FindWorkListFragment) a.getSupportFragmentManager().findFragmentById(R.id.sub_content);
        Screens.until(() -> f.adapter.getCount() > 0);
        assertEquals(Screens.serverLog(), 10, f.adapter.getCount());
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Android 开发实习生") && shown.contains("飞翔科技"));

        f.onLoad();
        Screens.until(() -> f.adapter.getCount() > 10);
        assertEquals(11, f.adapter.getCount());

        f.onItemSelect(f.selectTime, 7, 3);
        Screens.until(() -> Screens.serverLog().contains("\"date\":\"7\""));
        assertTrue(Screens.serverLog().contains("\"date\":\"7\""));

        ListView lv = f.lv;
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        Bundle sent = next.getBundleExtra("bundle");
        assertEquals(24, sent.getInt("FragmentID"));
        assertEquals("Android 开发实习生", ((Job) sent.getParcelable("job")).getStrPositionName());

        f.onItemSelect(f.selectTime, 1, 3);
        shows(f, List.of("Android 开发实习生", "运营实习生 3"));
        f.onItemSelect(f.selectTime, 30, 3);
        f.onItemSelect(f.selectTrade, 2, 2);
        shows(f, List.of("运营实习生 10", "运营实习生 11"));
        f.onItemSelect(f.selectTrade, -1, 2);
        f.onClildItemSelect(f.selectArea, 302);
        shows(f, List.of("Android 开发实习生", "测试实习生"));
    }

    /** As on the part-time list: a refresh answered without a job list empties the list, and the list view is told so. */
    @Test
    public void refreshAnsweredWithoutAJobListEmptiesTheList() throws Exception {
        Bundle b = Screens.fid(23);
        b.putInt("fragmentType", 2);
        SubActivity_ a = Screens.open(b);
        FindWorkListFragment f = Screens.fragment(a);
        Screens.until(() -> f.adapter.getCount() > 0);
        PartTimeListTest.answeredWithoutAList(f::onRefresh);
        assertEquals(0, f.adapter.getCount());
        assertEquals(f.lv.getAdapter().getCount(), f.lv.getCount());
    }

    /** A job sent from its detail, posted on the bus, updates its own row only, not the other rows of its company. */
    @Test
    public void postedJobUpdatesOnlyItsOwnRow() {
        Bundle b = Screens.fid(23);
        b.putInt("fragmentType", 2);
        SubActivity_ a = Screens.open(b);
        FindWorkListFragment f = Screens.fragment(a);
        Screens.until(() -> f.adapter.getCount() > 0);
        List<String> names = Screens.jobNames(f.adapter);
        Job sent = new Job();
        sent.setnPositionID(503);
        sent.setCompanyid(8);
        sent.setStrPositionName("运营实习生 3");
        sent.setnSendStatus(1);
        de.greenrobot.event.EventBus.getDefault().post(sent);
        assertEquals(names, Screens.jobNames(f.adapter));
        assertEquals(1, ((Job) f.adapter.getItem(names.indexOf("运营实习生 3"))).getnSendStatus());
    }

    /** Waits until the list holds just these jobs. */
    static void shows(FindWorkListFragment f, List<String> names) {
        Screens.until(() -> Screens.jobNames(f.adapter).equals(names));
        assertEquals(Screens.serverLog(), names, Screens.jobNames(f.adapter));
    }
}
