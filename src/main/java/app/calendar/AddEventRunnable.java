/*
 * Saves an event with the given title, details and options through CalendarEvents and settles the
 * React promise with the outcome. A non-negative id resolves as a string, a negative id rejects as
 * an unsaved event, and a ParseException rejects with its message.
 */
package app.calendar;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

import java.text.ParseException;

public class AddEventRunnable implements Runnable {

    public final CalendarEvents events;
    public final String title;
    public final ReadableMap details;
    public final ReadableMap options;
    public final Promise promise;

    public AddEventRunnable(CalendarEvents events, String title, ReadableMap details, ReadableMap options, Promise promise) {
        this.events = events;
        this.title = title;
        this.details = details;
        this.options = options;
        this.promise = promise;
    }
    @Override
    public void run() {
        try {
            int newEventID = this.events.addEvent(this.title, this.details, this.options);
            // Zero counts as success, and only values below zero, such as -1, signal a failed
            // save. Exceptions other than ParseException are not caught here.
            if (newEventID > -1) {
                this.promise.resolve(Integer.toString(newEventID));
            } else {
                this.promise.reject("add event error", "Unable to save event");
            }
        } catch (ParseException e) {
            this.promise.reject("add event error", e.getMessage());
        }
    }
}
