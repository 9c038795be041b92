/*
 * Maps each ServerConfig.Server constant to a fixed case number, indexed by its ordinal: official
 * 1, pre 2, test 3, local 4. A switch on that number keeps working if the enum's declaration order
 * changes.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.ServerConfig;

public class ServerSwitchMap {
    public static final int[] $SwitchMap$com$zun1$flyapp$httprequest$ServerConfig$Server = new int[ServerConfig.Server.values().length];

    static {
        // Each assignment is guarded on its own, so if a constant is absent at run time, the
        // NoSuchFieldError is caught and that slot stays 0 while the other slots are still filled.
        try {
            $SwitchMap$com$zun1$flyapp$httprequest$ServerConfig$Server[ServerConfig.Server.official.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zun1$flyapp$httprequest$ServerConfig$Server[ServerConfig.Server.pre.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zun1$flyapp$httprequest$ServerConfig$Server[ServerConfig.Server.test.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zun1$flyapp$httprequest$ServerConfig$Server[ServerConfig.Server.local.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
