// Stand-in for the Bugtags SDK's HttpDateParser: reads an HTTP date header (RFC 1123) as epoch
// milliseconds; 0 when it can't be read.
package com.bugtags.library.obfuscated;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class HttpDateParser {

    public static long parseDateAsEpoch(String dateStr) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            return f.parse(dateStr).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
