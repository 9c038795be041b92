// Stand-in for the Bugtags SDK's Defaults: default values of the start-up options.
package com.bugtags.library.obfuscated;

public class Defaults {
    /** Crash capture is on unless the options turn it off. */
    public static boolean trackingCrashLog = true;
}
