package com.lanvinex.flyapp.launch;

import android.app.Application;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the JS bundle does with the native side: looks a module up by its JS name in the app's React instance, calls a
 * {@code @ReactMethod} with JSON arguments, and collects what its promise, callbacks and emitted events carry.
 */
public class RnHost {
    /** Everything a module call and the app's events handed back, in order. */
    public final List<String> log = new ArrayList<>();
    public Object resolved;
    public String rejected;
    public final List<Object[]> callbacks = new ArrayList<>();
    public final List<Object[]> events = new ArrayList<>();

    public static ReactInstanceManager manager() {
        Application app = RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        return manager;
    }

    /** Starts collecting the events the app sends to JS. */
    public RnHost listen() {
        ReactContext context = manager().getCurrentReactContext();
        context.addJSCallListener((module, method, args) -> {
            events.add(args);
            log.add("EVENT " + module.getSimpleName() + "." + method + " " + describe(args));
        });
        return this;
    }

    public NativeModule module(String jsName) {
        NativeModule module = manager().getNativeModule(jsName);
        if (module == null) throw new IllegalArgumentException("no native module named " + jsName);
        return module;
    }

    /** Calls jsName.method with the JSON arguments (a JSON array); promise and callback parameters are filled in. */
    public RnHost call(String jsName, String method, String jsonArgs) throws Exception {
        NativeModule module = module(jsName);
        JSONArray args = new JSONArray(jsonArgs == null || jsonArgs.isEmpty() ? "[]" : jsonArgs);
        Method target = null;
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) target = m;
        }
        if (target == null) throw new IllegalArgumentException(jsName + " has no @ReactMethod " + method);
        Class<?>[] types = target.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                values[i] = new Promise() {
                    @Override public void resolve(Object value) { resolved = value; log.add("RESOLVE " + value); }
                    @Override public void reject(String code, String message) { rejected = code + " " + message; log.add("REJECT " + rejected); }
                };
            } else if (types[i] == Callback.class) {
                values[i] = (Callback) cbArgs -> { callbacks.add(cbArgs); log.add("CALLBACK " + describe(cbArgs)); };
            } else {
                values[i] = convert(args.isNull(next) ? null : args.get(next), types[i]);
                next++;
            }
        }
        target.invoke(module, values);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return this;
    }

    static Object convert(Object json, Class<?> type) throws Exception {
        if (json == null) return null;
        if (type == int.class || type == Integer.class) return ((Number) json).intValue();
        if (type == double.class || type == Double.class) return ((Number) json).doubleValue();
        if (type == long.class || type == Long.class) return ((Number) json).longValue();
        if (type == float.class || type == Float.class) return ((Number) json).floatValue();
        if (type == boolean.class || type == Boolean.class) return json;
        if (type == String.class) return String.valueOf(json);
        if (ReadableMap.class.isAssignableFrom(type)) return map((JSONObject) json);
        if (ReadableArray.class.isAssignableFrom(type)) return array((JSONArray) json);
        return json;
    }

    static WritableNativeMap map(JSONObject json) throws Exception {
        WritableNativeMap map = new WritableNativeMap();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = json.get(k);
            if (v == JSONObject.NULL) map.putNull(k);
            else if (v instanceof JSONObject) map.putMap(k, map((JSONObject) v));
            else if (v instanceof JSONArray) map.putArray(k, array((JSONArray) v));
            else if (v instanceof Boolean) map.putBoolean(k, (Boolean) v);
            else if (v instanceof Integer) map.putInt(k, (Integer) v);
            else if (v instanceof Number) map.putDouble(k, ((Number) v).doubleValue());
            else map.putString(k, String.valueOf(v));
        }
        return map;
    }

    static WritableNativeArray array(JSONArray json) throws Exception {
        WritableNativeArray array = new WritableNativeArray();
        for (int i = 0; i < json.length(); i++) {
            Object v = json.get(i);
            if (v == JSONObject.NULL) array.pushNull();
            else if (v instanceof JSONObject) array.pushMap(map((JSONObject) v));
            else if (v instanceof JSONArray) array.pushArray(array((JSONArray) v));
            else if (v instanceof Boolean) array.pushBoolean((Boolean) v);
            else if (v instanceof Integer) array.pushInt((Integer) v);
            else if (v instanceof Number) array.pushDouble(((Number) v).doubleValue());
            else array.pushString(String.valueOf(v));
        }
        return array;
    }

    static String describe(Object[] args) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < args.length; i++) b.append(i > 0 ? ", " : "").append(args[i]);
        return b.append("]").toString();
    }
}
