/*
 * One user-trail entry with a formatted timestamp, a kind, and optional tap details; chained
 * setters fill it and appendTo renders it as a single text line.
 */
package com.bugtags.library.obfuscated;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Breadcrumb {

    //"yyyy-MM-dd HH:mm:ss.SSS"
    private String time;

    // tap, resume, pause, bugtags
    private String type;

    // For Tap
    private String event;

    // Written for every type
    private String title;

    // For Tap
    private String viewId;

    // For Tap
    private String viewType;


    /**
     * Writes the time, a space, then type-specific text; the type must be set first, since a null
     * type throws at the first equals. A tap titled Main with no event or id and view type Button
     * renders as "<time> Main: View Type:(Button)". Unknown types leave only the time and space.
     */
    public void appendTo(StringBuilder sb) {

        sb.append(time);
        sb.append(" ");

        if (type.equals("tap")) {
            sb.append(title);
            sb.append(":");

            if (event != null) {
                sb.append(" Event:(");
                sb.append(event);
                sb.append(")");
            }

            if (viewId != null) {
                sb.append(" ViewId:(");
                sb.append(viewId);
                sb.append(")");
            } else {
                sb.append(" View");
            }

            if (viewType != null) {
                sb.append(" Type:(");
                sb.append(viewType);
                sb.append(")");
            }



        } else if (type.equals("resume")) {
            sb.append(title);
            sb.append(": onResumed");
        } else if (type.equals("pause")) {
            sb.append(title);
            sb.append(": onPaused");
        } else if (type.equals("bugtags")) {
            sb.append(title);
        }

    }


    public Breadcrumb setType(String type) {
        this.type = type;
        return this;
    }

    public Breadcrumb setEvent(String event) {
        this.event = event;
        return this;
    }

    public Breadcrumb setTitle(String title) {
        this.title = title;
        return this;
    }

    public Breadcrumb setViewId(String viewId) {
        this.viewId = viewId;
        return this;
    }

    public Breadcrumb setViewType(String viewType) {
        this.viewType = viewType;
        return this;
    }

    /**
     * Formats epoch milliseconds immediately into a string, using the default locale and time zone
     * as they stand at this call.
     */
    public Breadcrumb setTime(long time) {
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                Locale.getDefault()).format(new Date(time));
        return this;
    }
}
