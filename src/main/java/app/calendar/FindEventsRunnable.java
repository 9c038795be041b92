/*
 * Queries events between a start date and an end date, limited to the given calendar ids, through
 * CalendarEvents and resolves the React promise with the array found.
 */
package app.calendar;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

public class FindEventsRunnable implements Runnable {

    public final CalendarEvents events;
    public final Dynamic startDate;
    public final Dynamic endDate;
    public final ReadableArray calendarIds;
    public final Promise promise;

    public FindEventsRunnable(CalendarEvents events, Dynamic startDate, Dynamic endDate, ReadableArray calendarIds, Promise promise) {
        this.events = events;
        this.startDate = startDate;
        this.endDate = endDate;
        this.calendarIds = calendarIds;
        this.promise = promise;
    }

    @Override
    public void run() {
        // The local variable shadows the field name, but this.events still refers to the
        // CalendarEvents module. The dates stay untyped Dynamic values for findEvents to
        // interpret.
        WritableNativeArray events = this.events.findEvents(this.startDate, this.endDate, this.calendarIds);
        this.promise.resolve(events);
    }
}
