/*
 * Deletes one event by id, passing the caller's options on to CalendarEvents, and resolves the
 * React promise with whether the removal succeeded. A false result is resolved, not rejected.
 */
package app.calendar;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

public class RemoveEventRunnable implements Runnable {

    public final CalendarEvents events;
    public final String eventId;
    public final ReadableMap options;
    public final Promise promise;

    public RemoveEventRunnable(CalendarEvents events, String eventId, ReadableMap options, Promise promise) {
        this.events = events;
        this.eventId = eventId;
        this.options = options;
        this.promise = promise;
    }

    @Override
    public void run() {
        boolean removed = this.events.removeEvent(this.eventId, this.options);
        this.promise.resolve(removed);
    }
}
