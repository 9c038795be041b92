/*
 * Base class for one step of an issue upload. It remembers the JobAssigner it belongs to and a
 * cancelled flag, and subclasses implement execute to report back through JobCallback's done or
 * failed method.
 */
package com.bugtags.library.obfuscated;

public abstract class Job2 {

    public static interface JobCallback {
        void onJobDone(Job2 job2);
        void onJobFailed(Job2 job2);
    }

    public static interface JobStartListener {
        void onJobStart(Job2 job2);
    }

    private JobAssigner assigner;

    private boolean cancelled;

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    abstract public void execute(JobCallback callback);

    public Job2(final JobAssigner assigner) {
        this.assigner = assigner;
    }

    public JobAssigner getAssigner() {
        return assigner;
    }
}
