package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.impl.FindPartTimeListFragment;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartTimeListTest {
    static { Backend.start(); }

    /** The part-time list (FID 25) shows part-time jobs only; a row opens FID 26; a type pick keeps that type's jobs. */
    @Test
    public void partTimeListOpensADetail() {
        SubActivity_ a = Screens.open(Screens.fid(25));
        ListView lv = a.findViewById(R.id.frag_find_parttime_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        assertEquals(2, Screens.rows(lv));
        assertTrue(Screens.texts(lv).contains("周末促销员"));
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(26, next.getBundleExtra("bundle").getInt("FragmentID"));

        FindPartTimeListFragment f = Screens.fragment(a);
        f.onItemSelect(f.selectType, 1, 2);
        Screens.until(() -> Screens.jobNames(f.adapter).equals(List.of("小学数学家教")));
        assertEquals(List.of("小学数学家教"), Screens.jobNames(f.adapter));
    }

    /** A refresh the server answers without a job list empties the list, and the list view is told so. */
    @Test
    public void refreshAnsweredWithoutAJobListEmptiesTheList() throws Exception {
        SubActivity_ a = Screens.open(Screens.fid(25));
        ListView lv = a.findViewById(R.id.frag_find_parttime_lv);
        Screens.until(() -> Screens.rows(lv) > 0);
        FindPartTimeListFragment f = Screens.fragment(a);
        answeredWithoutAList(f::onRefresh);
        assertEquals(0, Screens.rows(lv));
        assertEquals(lv.getAdapter().getCount(), lv.getCount());
    }

    /** Runs the request against a server that answers success with no list, then names the backend again. */
    static void answeredWithoutAList(Runnable request) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer bare = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        bare.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"nFlag\":1,\"nCurPage\":1,\"nMaxPage\":1}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.set(true);
        });
        bare.start();
        String backend = System.getProperty("flyapp.server");
        System.setProperty("flyapp.server", "http://127.0.0.1:" + bare.getAddress().getPort());
        try {
            request.run();
            Screens.until(answered::get);
            Screens.idle(500);
        } finally {
            System.setProperty("flyapp.server", backend);
            bare.stop(0);
        }
    }
}
