/*
 * Registers the calendar native module with React Native and relays runtime permission results to
 * it. createNativeModules builds a new CalendarEvents for each React context, and no view managers
 * are exposed.
 */
package app.calendar;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.calendarevents.CalendarEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalendarEventsPackage implements ReactPackage {

    /**
     * Static, so it can be called without a package instance, and the arguments are passed
     * unchanged to the static CalendarEvents handler.
     */
    public static void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        CalendarEvents.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CalendarEvents(reactApplicationContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
