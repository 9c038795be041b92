/*
 * A crash record of exception class name, reason and full stack trace, built from a Throwable or
 * parsed from JSON and written back under the same three keys.
 */
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class CrashInfo implements JsonStreamWriter.JsonSerializable {

    private String mName = "";
    private String reason = "";
    private String stack = "";
    private ArrayList extras = new ArrayList();
    private String extra = "";

    public CrashInfo() {
    }

    /**
     * The reason falls back to the class name when the message is null; for example, a
     * message-less NullPointerException gets reason "java.lang.NullPointerException". The stack
     * text is captured by printing the trace into a StringWriter.
     */
    public CrashInfo(Throwable r) {
        String msg = r.getMessage();
        String name = r.getClass().getName();

        if (msg == null) {
            msg = name;
        }

        mName = name;
        reason = msg;

        StringWriter stackWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackWriter);
        r.printStackTrace(printWriter);
        printWriter.close();

        stack = stackWriter.toString();

        DebugLogger.print(stack);
    }

    /**
     * Reads only name, reason and stack, the keys that toStream writes.
     */
    public void parse(JsonObject json){
        mName = json.optString("name");
        reason = json.optString("reason");
        stack = json.optString("stack");
    }

    @Override
    public void toStream(JsonStreamWriter s) throws IOException {
        s.beginObject();
        s.name("name").value(mName);
        s.name("reason").value(reason);
        s.name("stack").value(stack);
        s.endObject();
    }
}
