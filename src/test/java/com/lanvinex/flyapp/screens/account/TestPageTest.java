package com.lanvinex.flyapp.screens.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.TestActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer test page opens the base-info editor (FragmentID 21). */
@RunWith(RobolectricTestRunner.class)
public class TestPageTest {
    @Test
    public void openSubPageStartsTheFragmentHost() {
        Activity test = Robolectric.buildActivity(TestActivity_.class).setup().get();
        test.findViewById(com.lanvinex.flyapp.R.id.test1).performClick();
        Intent next = shadowOf(test).getNextStartedActivity();
        assertEquals(SubActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getBundleExtra("bundle").getInt("FragmentID"));
    }
}
