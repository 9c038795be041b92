/*
 * Groups permission-name string constants, each scoped under the application's package name,
 * inside a nested permission class.
 */
package app.main;

public final class PushPermissions {

    /**
     * These are compile-time constants, so every reference inlines the string; nothing here
     * declares, requests or checks the permissions themselves.
     */
    public static final class permission {

        public static final String MIPUSH_RECEIVE = "com.lanvinex.flyapp.permission.MIPUSH_RECEIVE";

        public static final String PROCESS_PUSH_MSG = "com.lanvinex.flyapp.permission.PROCESS_PUSH_MSG";

        public static final String JPUSH_MESSAGE = "com.lanvinex.flyapp.permission.JPUSH_MESSAGE";

        public static final String PUSH_MESSAGE = "com.lanvinex.flyapp.push.permission.MESSAGE";

        public static final String C2D_MESSAGE = "com.lanvinex.flyapp.permission.C2D_MESSAGE";

        public static final String PUSH_PROVIDER = "com.lanvinex.flyapp.permission.PUSH_PROVIDER";

        public static final String PUSH_WRITE_PROVIDER = "com.lanvinex.flyapp.permission.PUSH_WRITE_PROVIDER";
    }
}
