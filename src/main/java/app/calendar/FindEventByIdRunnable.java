/*
 * Fetches a single event by its string id through CalendarEvents and resolves the React promise
 * with whatever map is returned, even null. No path here rejects the promise.
 */
package app.calendar;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeMap;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

public class FindEventByIdRunnable implements Runnable {

    public final CalendarEvents events;
    public final String eventId;
    public final Promise promise;

    public FindEventByIdRunnable(CalendarEvents events, String eventId, Promise promise) {
        this.events = events;
        this.eventId = eventId;
        this.promise = promise;
    }

    @Override
    public void run() {
        WritableNativeMap event = this.events.findEventById(this.eventId);
        this.promise.resolve(event);
    }
}
