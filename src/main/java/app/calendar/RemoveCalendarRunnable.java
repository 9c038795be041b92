/*
 * Deletes a calendar by id through CalendarEvents and resolves the React promise with the boolean
 * result, so a failed removal still resolves, as false, rather than rejecting.
 */
package app.calendar;

import com.facebook.react.bridge.Promise;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

public class RemoveCalendarRunnable implements Runnable {
    public final String calendarId;
    public final Promise promise;
    public final CalendarEvents events;

    public RemoveCalendarRunnable(CalendarEvents events, String calendarId, Promise promise) {
        this.events = events;
        this.calendarId = calendarId;
        this.promise = promise;
    }

    @Override
    public void run() {
        boolean removed = this.events.removeCalendar(this.calendarId);
        this.promise.resolve(removed);
    }
}
