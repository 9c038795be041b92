// Stand-in for React Native 0.59's TimePickerDialogModule, the core module JS knows as "TimePickerAndroid": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.timepicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class TimePickerDialogModule extends ReactContextBaseJavaModule {

    public TimePickerDialogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TimePickerAndroid";
    }
}
