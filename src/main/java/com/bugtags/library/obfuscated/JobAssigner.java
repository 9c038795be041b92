/*
 * Hands IssueSender jobs one at a time and records their outcomes.
 */
package com.bugtags.library.obfuscated;

public interface JobAssigner {
    public Job2 nextJob();
    public void markRunning(Job2 job);
    public void markDone(Job2 job);
    public void markFailed(Job2 job);
}
