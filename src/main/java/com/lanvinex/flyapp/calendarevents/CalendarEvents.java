package com.lanvinex.flyapp.calendarevents;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Instances;
import android.provider.CalendarContract.Reminders;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.calendar.AddCalendarRunnable;
import app.calendar.AddEventRunnable;
import app.calendar.FindCalendarsRunnable;
import app.calendar.FindEventByIdRunnable;
import app.calendar.FindEventsRunnable;
import app.calendar.RemoveCalendarRunnable;
import app.calendar.RemoveEventRunnable;

/**
 * Reads and writes the device calendars through the Android calendar provider. Every JS call runs
 * its Runnable on a background thread; the Runnable settles the promise.
 */
public class CalendarEvents extends ReactContextBaseJavaModule {

    private static final String TAG = "CalendarEvents";
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    // Permission requests still waiting for the activity's answer, by request code.
    private static final HashMap<Integer, Promise> permissionPromises = new HashMap<>();
    private static int nextRequestCode = 3700;

    // Column order shared by the Events and Instances queries, read by eventToMap.
    private static final String[] EVENT_COLUMNS = {Events._ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION,
            Events.DTSTART, Events.DTEND, Events.ALL_DAY, Events.CALENDAR_ID};
    private static final String[] INSTANCE_COLUMNS = {Instances.EVENT_ID, Instances.TITLE, Instances.DESCRIPTION,
            Instances.EVENT_LOCATION, Instances.BEGIN, Instances.END, Instances.ALL_DAY, Instances.CALENDAR_ID};

    public CalendarEvents(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCalendarEvents";
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Promise promise;
        synchronized (permissionPromises) {
            promise = permissionPromises.remove(requestCode);
        }
        if (promise == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        promise.resolve(granted ? "authorized" : "denied");
    }

    private boolean havePermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getReactApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Runs the work off the UI thread; a provider error (e.g. no permission) rejects the promise. */
    private void runInBackground(final Runnable runnable, final Promise promise) {
        new Thread(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                Log.e(TAG, "calendar call failed", e);
                promise.reject("calendar error", e.getMessage());
            }
        }).start();
    }

    // ---- calendars ----

    private static int accessLevel(String name) {
        switch (name) {
            case "contributor":
                return Calendars.CAL_ACCESS_CONTRIBUTOR;
            case "editor":
                return Calendars.CAL_ACCESS_EDITOR;
            case "freebusy":
                return Calendars.CAL_ACCESS_FREEBUSY;
            case "override":
                return Calendars.CAL_ACCESS_OVERRIDE;
            case "owner":
                return Calendars.CAL_ACCESS_OWNER;
            case "read":
                return Calendars.CAL_ACCESS_READ;
            case "respond":
                return Calendars.CAL_ACCESS_RESPOND;
            case "root":
                return Calendars.CAL_ACCESS_ROOT;
            default:
                return Calendars.CAL_ACCESS_NONE;
        }
    }

    public Integer addCalendar(ReadableMap options) {
        String title = options.hasKey("title") ? options.getString("title") : null;
        String name = options.hasKey("name") ? options.getString("name") : title;
        ReadableMap source = options.hasKey("source") ? options.getMap("source") : null;
        String accountName = source != null && source.hasKey("name") ? source.getString("name") : name;
        boolean local = source == null || (source.hasKey("isLocalAccount") && source.getBoolean("isLocalAccount"));
        String accountType = local ? CalendarContract.ACCOUNT_TYPE_LOCAL : source.getString("type");

        ContentValues values = new ContentValues();
        values.put(Calendars.ACCOUNT_NAME, accountName);
        values.put(Calendars.ACCOUNT_TYPE, accountType);
        values.put(Calendars.NAME, name);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, title);
        if (options.hasKey("color")) {
            values.put(Calendars.CALENDAR_COLOR, options.getType("color") == ReadableType.String
                    ? Color.parseColor(options.getString("color")) : options.getInt("color"));
        }
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, options.hasKey("accessLevel")
                ? accessLevel(options.getString("accessLevel")) : Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.OWNER_ACCOUNT, options.hasKey("ownerAccount") ? options.getString("ownerAccount") : accountName);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);

        // Only a sync adapter may create calendars, so the insert is made as one for the account.
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, accountType)
                .build();
        Uri created = getReactApplicationContext().getContentResolver().insert(uri, values);
        if (created == null) {
            throw new IllegalStateException("Unable to save calendar");
        }
        return Integer.parseInt(created.getLastPathSegment());
    }

    public WritableNativeArray findEventCalendars() {
        WritableNativeArray result = new WritableNativeArray();
        Cursor cursor = getReactApplicationContext().getContentResolver().query(Calendars.CONTENT_URI,
                new String[]{Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE,
                        Calendars.IS_PRIMARY, Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CALENDAR_COLOR},
                null, null, null);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                WritableNativeMap calendar = new WritableNativeMap();
                calendar.putString("id", cursor.getString(0));
                calendar.putString("title", cursor.getString(1));
                calendar.putString("source", cursor.getString(2));
                calendar.putString("type", cursor.getString(3));
                calendar.putBoolean("isPrimary", cursor.getInt(4) == 1);
                calendar.putBoolean("allowsModifications", cursor.getInt(5) >= Calendars.CAL_ACCESS_CONTRIBUTOR);
                calendar.putString("color", String.format("#%06X", cursor.getInt(6) & 0xFFFFFF));
                result.pushMap(calendar);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public boolean removeCalendar(String calendarId) {
        Uri uri = ContentUris.withAppendedId(Calendars.CONTENT_URI, Long.parseLong(calendarId));
        return getReactApplicationContext().getContentResolver().delete(uri, null, null) > 0;
    }

    // ---- events ----

    /** The primary writable calendar, else the first writable one; -1 when there is none. */
    private long defaultCalendarId() {
        Cursor cursor = getReactApplicationContext().getContentResolver().query(Calendars.CONTENT_URI,
                new String[]{Calendars._ID}, Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                new String[]{String.valueOf(Calendars.CAL_ACCESS_CONTRIBUTOR)}, Calendars.IS_PRIMARY + " DESC");
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    public int addEvent(String title, ReadableMap details, ReadableMap options) throws ParseException {
        SimpleDateFormat format = dateFormat();
        boolean allDay = details.hasKey("allDay") && details.getBoolean("allDay");
        boolean update = details.hasKey("id");

        ContentValues values = new ContentValues();
        values.put(Events.TITLE, title);
        if (details.hasKey("startDate")) {
            values.put(Events.DTSTART, format.parse(details.getString("startDate")).getTime());
        }
        if (details.hasKey("endDate")) {
            values.put(Events.DTEND, format.parse(details.getString("endDate")).getTime());
        } else if (!update && details.hasKey("startDate")) {
            values.put(Events.DTEND, values.getAsLong(Events.DTSTART));
        }
        if (!update || details.hasKey("allDay")) {
            values.put(Events.ALL_DAY, allDay ? 1 : 0);
            // All-day events must be stored in UTC.
            values.put(Events.EVENT_TIMEZONE, allDay ? "UTC" : TimeZone.getDefault().getID());
        }
        if (details.hasKey("description")) {
            values.put(Events.DESCRIPTION, details.getString("description"));
        }
        if (details.hasKey("location")) {
            values.put(Events.EVENT_LOCATION, details.getString("location"));
        }
        if (details.hasKey("calendarId")) {
            values.put(Events.CALENDAR_ID, Long.parseLong(details.getString("calendarId")));
        } else if (!update) {
            values.put(Events.CALENDAR_ID, defaultCalendarId());
        }
        ReadableArray alarms = details.hasKey("alarms") ? details.getArray("alarms") : null;
        if (alarms != null) {
            values.put(Events.HAS_ALARM, alarms.size() > 0 ? 1 : 0);
        }

        ContentResolver resolver = getReactApplicationContext().getContentResolver();
        long eventId;
        try {
            if (update) {
                eventId = Long.parseLong(details.getString("id"));
                if (resolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), values, null, null) < 1) {
                    return -1;
                }
            } else {
                Uri created = resolver.insert(Events.CONTENT_URI, values);
                if (created == null) {
                    return -1;
                }
                eventId = Long.parseLong(created.getLastPathSegment());
            }
            if (alarms != null) {
                resolver.delete(Reminders.CONTENT_URI, Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)});
                for (int i = 0; i < alarms.size(); i++) {
                    ReadableMap alarm = alarms.getMap(i);
                    if (alarm == null || !alarm.hasKey("date")) {
                        continue;
                    }
                    ContentValues reminder = new ContentValues();
                    reminder.put(Reminders.EVENT_ID, eventId);
                    reminder.put(Reminders.MINUTES, alarm.getInt("date"));
                    reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
                    resolver.insert(Reminders.CONTENT_URI, reminder);
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "saving event failed", e);
            return -1;
        }
        return (int) eventId;
    }

    /** One row of an EVENT_COLUMNS / INSTANCE_COLUMNS query as the JS event object. */
    private WritableNativeMap eventToMap(Cursor cursor, SimpleDateFormat format) {
        WritableNativeMap event = new WritableNativeMap();
        String eventId = cursor.getString(0);
        event.putString("id", eventId);
        event.putString("title", cursor.getString(1));
        event.putString("description", cursor.getString(2));
        event.putString("location", cursor.getString(3));
        event.putString("startDate", format.format(cursor.getLong(4)));
        if (!cursor.isNull(5)) {
            event.putString("endDate", format.format(cursor.getLong(5)));
        }
        event.putBoolean("allDay", cursor.getInt(6) == 1);
        event.putString("calendarId", cursor.getString(7));

        WritableNativeArray alarms = new WritableNativeArray();
        Cursor reminders = Reminders.query(getReactApplicationContext().getContentResolver(), Long.parseLong(eventId),
                new String[]{Reminders.MINUTES});
        if (reminders != null) {
            try {
                while (reminders.moveToNext()) {
                    WritableNativeMap alarm = new WritableNativeMap();
                    alarm.putInt("date", reminders.getInt(0));
                    alarms.pushMap(alarm);
                }
            } finally {
                reminders.close();
            }
        }
        event.putArray("alarms", alarms);
        return event;
    }

    public WritableNativeMap findEventById(String eventId) {
        Cursor cursor = getReactApplicationContext().getContentResolver().query(
                ContentUris.withAppendedId(Events.CONTENT_URI, Long.parseLong(eventId)), EVENT_COLUMNS, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? eventToMap(cursor, dateFormat()) : null;
        } finally {
            cursor.close();
        }
    }

    /** A JS date: milliseconds, or an ISO-8601 UTC string. */
    private static long toMillis(Dynamic date, SimpleDateFormat format) {
        if (date.getType() == ReadableType.Number) {
            return (long) date.asDouble();
        }
        try {
            return format.parse(date.asString()).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date: " + date.asString(), e);
        }
    }

    public WritableNativeArray findEvents(Dynamic startDate, Dynamic endDate, ReadableArray calendarIds) {
        SimpleDateFormat format = dateFormat();
        Uri.Builder uri = Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, toMillis(startDate, format));
        ContentUris.appendId(uri, toMillis(endDate, format));

        String selection = null;
        String[] args = null;
        if (calendarIds != null && calendarIds.size() > 0) {
            List<String> ids = new ArrayList<>();
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < calendarIds.size(); i++) {
                ids.add(calendarIds.getString(i));
                marks.append(i == 0 ? "?" : ",?");
            }
            selection = Instances.CALENDAR_ID + " IN (" + marks + ")";
            args = ids.toArray(new String[0]);
        }

        WritableNativeArray result = new WritableNativeArray();
        Cursor cursor = getReactApplicationContext().getContentResolver().query(uri.build(), INSTANCE_COLUMNS,
                selection, args, Instances.BEGIN + " ASC");
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                result.pushMap(eventToMap(cursor, format));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public boolean removeEvent(String eventId, ReadableMap options) {
        Uri uri = ContentUris.withAppendedId(Events.CONTENT_URI, Long.parseLong(eventId));
        return getReactApplicationContext().getContentResolver().delete(uri, null, null) > 0;
    }

    // ---- JS entry points ----

    @ReactMethod
    public void checkPermissions(Promise promise) {
        promise.resolve(havePermissions() ? "authorized" : "denied");
    }

    @ReactMethod
    public void requestPermissions(Promise promise) {
        if (havePermissions()) {
            promise.resolve("authorized");
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        int requestCode;
        synchronized (permissionPromises) {
            requestCode = nextRequestCode++;
            permissionPromises.put(requestCode, promise);
        }
        ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
    }

    @ReactMethod
    public void saveCalendar(ReadableMap options, Promise promise) {
        runInBackground(new AddCalendarRunnable(this, options, promise), promise);
    }

    @ReactMethod
    public void saveEvent(String title, ReadableMap details, ReadableMap options, Promise promise) {
        runInBackground(new AddEventRunnable(this, title, details, options, promise), promise);
    }

    @ReactMethod
    public void findCalendars(Promise promise) {
        runInBackground(new FindCalendarsRunnable(this, promise), promise);
    }

    @ReactMethod
    public void findEventById(String eventId, Promise promise) {
        runInBackground(new FindEventByIdRunnable(this, eventId, promise), promise);
    }

    @ReactMethod
    public void fetchAllEvents(Dynamic startDate, Dynamic endDate, ReadableArray calendars, Promise promise) {
        runInBackground(new FindEventsRunnable(this, startDate, endDate, calendars, promise), promise);
    }

    @ReactMethod
    public void removeCalendar(String calendarId, Promise promise) {
        runInBackground(new RemoveCalendarRunnable(this, calendarId, promise), promise);
    }

    @ReactMethod
    public void removeEvent(String eventId, ReadableMap options, Promise promise) {
        runInBackground(new RemoveEventRunnable(this, eventId, options, promise), promise);
    }
}
