// Stand-in for the Bugtags SDK's TaskRunner: runs the SDK's background work (building, saving and
// resending issues) one task at a time on a single daemon thread, in submission order.
package com.bugtags.library.obfuscated;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TaskRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "bugtags-task");
            t.setDaemon(true);
            return t;
        }
    });

    public static void execute(final Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    DebugLogger.error("Bugtags task failed: ", e);
                }
            }
        });
    }
}
