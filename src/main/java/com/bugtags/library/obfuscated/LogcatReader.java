/*
 * Captures the recent system log by running the logcat command and keeping only the last maxLines
 * lines of its output as one newline-joined string.
 */
package com.bugtags.library.obfuscated;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class LogcatReader {
    public static int maxLines = 500;
    
    public static String readLogcat() {

        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            // The -d option makes logcat dump its buffer and exit, so readLine reaches
            // end-of-stream instead of blocking; the current process id is appended as an
            // argument.
            process = Runtime.getRuntime().exec("logcat -v time -d " + android.os.Process.myPid());
            bufferedReader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));

            StringBuilder log = new StringBuilder();
            String line;

            ArrayList lines = new ArrayList();

            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }
            bufferedReader.close();
            lines.trimToSize();

            int start = 0;
            if (lines.size() > maxLines) {
                start = lines.size() - maxLines;
            }
            DebugLogger.log("ConsoleLog", "size: ", lines.size(), " start line:", start, " total:", lines.size() - start);
            for (int i = start; i < lines.size(); i++) {
                log.append((String) lines.get(i));
                log.append("\n");
            }

            DebugLogger.log("ConsoleLog", log);
            lines.clear();


            return log.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get this fixed text instead of an exception when the command or the read
            // fails.
            return "Can't read log file";
        } finally {
            // Runs on success too; closing the reader again after the earlier close is harmless,
            // and destroy makes sure the logcat child process is gone.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
