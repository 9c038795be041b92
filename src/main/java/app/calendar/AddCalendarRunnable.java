/*
 * Adds a calendar through CalendarEvents on whatever thread runs it. It resolves the React promise
 * with the new id as a string, or rejects it with the exception message.
 */
package app.calendar;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

public class AddCalendarRunnable implements Runnable {

    public final CalendarEvents events;
    public final ReadableMap options;
    public final Promise promise;

    public AddCalendarRunnable(CalendarEvents events, ReadableMap options, Promise promise) {
        this.events = events;
        this.options = options;
        this.promise = promise;
    }

    @Override
    public void run() {
        try {
            Integer calendarId = this.events.addCalendar(this.options);
            // A null id would throw on toString, and the catch below turns that into a rejection.
            this.promise.resolve(calendarId.toString());
        } catch (Exception e) {
            this.promise.reject("save calendar error", e.getMessage());
        }
    }
}
