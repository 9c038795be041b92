package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartTimeDetailTest {
    static { Backend.start(); }

    /** A part-time job opened by ID (FID 26, as the router opens it) shows its details. */
    @Test
    public void partTimeDetailLoadsByID() {
        Bundle b = Screens.fid(26);
        b.putInt("ID", 530);
        SubActivity_ a = Screens.open(b);
        TextView name = a.findViewById(R.id.tv_sub_name);
        Screens.until(() -> name.getText().toString().contains("促销"));
        assertEquals("周末促销员", name.getText().toString());
        assertEquals(true, ((TextView) a.findViewById(R.id.tv_company_name)).getText().toString().endsWith("青禾传媒"));
    }
}
