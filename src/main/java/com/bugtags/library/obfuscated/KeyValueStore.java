/*
 * Process-wide map of user-supplied string pairs, reached through static methods on one lazily
 * created instance.
 */
package com.bugtags.library.obfuscated;

import java.util.HashMap;

public class KeyValueStore {
    private static KeyValueStore instance;
    private HashMap map;

    private KeyValueStore() {
        map = new HashMap();
    }

    public static synchronized KeyValueStore getInstance() {
        if (null == instance) {
            instance = new KeyValueStore();
        }

        return instance;
    }

    public static void put(String key, String value) {
        try{
            // Exceptions from put are printed and swallowed, so a failed put never reaches the
            // caller.
            getInstance().map.put(key, value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void remove(String key) {
        try {
            getInstance().map.remove(key);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clear() {
        getInstance().map.clear();
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the stored pairs.
     */
    public static HashMap getMap(){
        return getInstance().map;
    }
}
