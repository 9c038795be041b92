/*
 * Looks up the event calendars through CalendarEvents and resolves the React promise with the
 * resulting array. Nothing here rejects, so any exception propagates out of run.
 */
package app.calendar;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeArray;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

public class FindCalendarsRunnable implements Runnable {

    public final CalendarEvents events;
    public final Promise promise;

    public FindCalendarsRunnable(CalendarEvents events, Promise promise) {
        this.events = events;
        this.promise = promise;
    }

    @Override
    public void run() {
        WritableNativeArray calendars = this.events.findEventCalendars();
        this.promise.resolve(calendars);
    }
}
