/*
 * The bundle of diagnostics sent with a report: logcat output, the in-process log, the user-step
 * trail, user key-value data, a crash record and the network transactions. collect snapshots all
 * of them from their process-wide sources, or parse restores them from JSON; either must run
 * before toStream, because toStream reads userData without a null check.
 */
package com.bugtags.library.obfuscated;

import com.bugtags.library.agent.network.Transaction;
import com.bugtags.library.agent.network.TransactionQueue;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class ReportPayload implements JsonStreamWriter.JsonSerializable {

    private String consoleLog;
    private String btgLog;
    private String userStep;
    private JsonObject userData;
    private CrashInfo crashLog;
    private LinkedList networkLog;

    /**
     * Logcat is read only when console tracking is enabled, and is empty otherwise. The crash
     * record starts empty, for a caller to replace through setCrashLog when the report is for a
     * crash.
     */
    public void collect() {
        if(SdkConfig.isTrackingConsoleLog()){
            consoleLog = LogcatReader.readLogcat();
        }else{
            consoleLog = "";
        }
        btgLog = ConsoleLogBuffer.getContents();
        userStep = TrackingSession.exportEvents();
        userData = JsonObject.fromMap(KeyValueStore.getMap());
        crashLog = new CrashInfo();
        networkLog = TransactionQueue.list();
    }

    public void setCrashLog(CrashInfo crashLog) {
        this.crashLog = crashLog;
    }

    @Override
    public void toStream(JsonStreamWriter s) throws IOException {
        s.beginObject();
        s.name("btg_log").value(btgLog);
        s.name("user_step").value(userStep);
        s.name("console_log").value(consoleLog);

        s.name("user_data");
        s.beginObject();
        // Each user value is written as a string taken with optString, whatever its original type.
        Iterator it = userData.keys();
        while (it.hasNext()) {
            String k = (String) it.next();
            s.name(k).value(userData.optString(k));
        }
        s.endObject();

        s.name("crash_log").object(crashLog);

        // The network section is left out entirely when no transaction list exists, and
        // transactions whose JSON string is null are skipped.
        if (this.networkLog != null) {
            s.name("network_log");
            s.beginArray();
            for (Transaction t : (LinkedList<Transaction>) this.networkLog) {
                if(t.jsonString() != null)
                    s.value(t.jsonString());
            }
            s.endArray();
        }
        s.endObject();
    }

    /**
     * Mirrors the keys written by toStream. Each network entry is read as a string and turned into
     * a Transaction.
     */
    public void parse(JsonObject json){
        btgLog = json.optString("btg_log");
        userStep = json.optString("user_step");
        consoleLog = json.optString("console_log");
        userData = json.optJson("user_data");

        crashLog = new CrashInfo();
        crashLog.parse(json.optJson("crash_log"));

        networkLog = new LinkedList();
        JsonObject nLog = json.optJson("network_log");
        for(int i=0; i<nLog.length() ; i++){
            Transaction t = new Transaction(nLog.optString(i));
            networkLog.add(t);
        }
    }
}
