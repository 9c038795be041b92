// Stand-in for React Native 0.59's DatePickerDialogModule, the core module JS knows as "DatePickerAndroid": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.datepicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class DatePickerDialogModule extends ReactContextBaseJavaModule {

    public DatePickerDialogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "DatePickerAndroid";
    }
}
