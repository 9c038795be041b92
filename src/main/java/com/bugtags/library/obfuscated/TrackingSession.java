/*
 * Records user steps as breadcrumbs for later export. Activity resume and pause callbacks and view
 * taps each append a Breadcrumb to one shared list, and exportEvents renders that list line by
 * line. The last resumed activity is held weakly, so tap events can name it without keeping it
 * alive. All list access is synchronized on the list itself.
 */
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.view.View;

import com.bugtags.library.BugtagsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class TrackingSession implements UserActionListener, TouchTracker.ViewTapListener {

    /**
     * Grows until clearEvents is called and is guarded by its own monitor.
     */
    private final ArrayList events = new ArrayList();
    private WeakReference activityRef;
    private static TrackingSession instance;

    public static synchronized TrackingSession getInstance() {
        if (instance == null) {
            instance = new TrackingSession();
        }
        return instance;
    }

    public static void clear() {
        getInstance().clearEvents();
    }

    public static String exportEvents() {
        return getInstance().describeEvents();
    }

    @Override
    public void onViewTapped(View view) {
        // Taps are ignored when step tracking is off in the SDK config or before any activity has
        // resumed. Resume and pause events are recorded regardless of that setting.
        if (!SdkConfig.isTrackingUserSteps() || activityRef == null) {
            return;
        }

        Activity activity = (Activity) activityRef.get();
        if (activity == null) {
            return;
        }

        // Taps inside the SDK's own activity, or on its floating view (recognized by a fixed tag),
        // are not recorded.
        if (isBugtagsActivity(activity) || isFabView(view)) {
            return;
        }

        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setTime(System.currentTimeMillis());
        breadcrumb.setType("tap");
        breadcrumb.setEvent("click");
        breadcrumb.setTitle(activity.getClass().getName());

        if (view != null) {
            String theViewId;
            try {
                // A view with a named id yields its resource entry name, and a view without an id
                // (-1) yields resource ID=-1. An id missing from the resources makes
                // getResourceEntryName throw, and the catch falls back to the numeric form.
                if (view.getId() > 0) {
                    // 1.尝试使用view的 resource 名字
                    theViewId = activity.getResources().getResourceEntryName(view.getId());
                } else {
                    // 2.尝试输出view的 resource id
                    theViewId = String.format("resource ID=%d", view.getId());
                }
            } catch (Exception e) {
                try {
                    // 3.尝试输出view的 resource id
                    theViewId = String.format("resource ID=%d", view.getId());
                } catch (Exception e1) {
                    // 4.输出 @null
                    e1.printStackTrace();
                    theViewId = "@null";
                }
            }
            breadcrumb.setViewId(theViewId);
            breadcrumb.setViewType(view.getClass().getName());
        }

        addEvent(breadcrumb);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String title = activity.getClass().getName();
        // Pauses of the SDK's own activity are skipped, while its resumes are recorded under a
        // fixed marker title and type.
        if (isBugtagsActivity(activity)) {
            return;
        }

        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setType("pause").setTitle(title).setTime(System.currentTimeMillis());
        addEvent(breadcrumb);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on every resume and never cleared on pause, so taps are attributed to the last
        // resumed activity.
        activityRef = new WeakReference(activity);

        String type = "resume";
        String title = activity.getClass().getName();
        boolean isBugtagsActivity = isBugtagsActivity(activity);
        if (isBugtagsActivity) {
            title = "@bugtags";
            type = "bugtags";
        }

        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setType(type).setTitle(title).setTime(System.currentTimeMillis());
        addEvent(breadcrumb);
    }

    private boolean isBugtagsActivity(Activity activity) {
        return activity instanceof BugtagsActivity;
    }

    private boolean isFabView(View view) {
        if (view == null)
            return false;

        Object tag = view.getTag();
        return "X-COM-BUGTAGS-FAB-VIEW-TAG".equals(tag);
    }



    public void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    public void addEvent(Breadcrumb breadcrumb) {
        synchronized (events) {
            events.add(breadcrumb);
        }
    }

    public String describeEvents() {
        synchronized (events) {
            StringBuilder builder = new StringBuilder();
            for( Iterator iterator = events.iterator(); iterator.hasNext();) {
                ((Breadcrumb) iterator.next()).appendTo(builder);
                builder.append("\n");
            }

            return builder.toString();
        }
    }
}
