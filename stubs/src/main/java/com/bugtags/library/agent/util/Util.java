// Stand-in for the Bugtags SDK agent's Util: closes without throwing.
package com.bugtags.library.agent.util;

import java.io.Closeable;
import java.io.IOException;

public class Util {

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
