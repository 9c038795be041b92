package com.lanvinex.flyapp.screens.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.screens.jobs.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {
    static { Backend.start(); }

    /** One company's jobs (FID 57, companyId as the company home passes it), first page of ten. */
    @Test
    public void companyJobListShowsThatCompanysJobs() {
        Bundle b = Screens.fid(57);
        b.putInt("companyId", 8);
        SubActivity_ a = Screens.open(b);
        ListView lv = a.findViewById(R.id.lv_enterprise_job_list);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(10, Screens.rows(lv));
        String shown = Screens.texts(lv);
        assertTrue(shown, shown.contains("青禾传媒") && !shown.contains("飞翔科技"));
    }
}
