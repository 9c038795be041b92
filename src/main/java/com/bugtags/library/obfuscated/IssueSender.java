/*
 * Runs issue uploads as chains of jobs. Each queued JobAssigner hands out its jobs one at a time,
 * and this sender executes each job with itself as the callback. A successful ImageUploadJob
 * continues with the same assigner's next job. A successful IssueCreateJob, or any failure, moves
 * on to the next queued assigner. Optional listeners and a forwarding callback observe starts,
 * completions and failures.
 */
package com.bugtags.library.obfuscated;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

public class IssueSender implements Job2.JobCallback {

    public interface FinishListener {
        void onFinished();
    }

    private Job2.JobStartListener startListener;

    private FinishListener finishListener;

    private Job2.JobCallback callback;

    private BlockingDeque queue = new LinkedBlockingDeque();

    static class InstanceHolder {
        private final static IssueSender INSTANCE = new IssueSender();
    }

    public static IssueSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

    public void setCallback(Job2.JobCallback callback) {
        this.callback = callback;
    }

    public void setStartListener(Job2.JobStartListener startListener) {
        this.startListener = startListener;
    }

    public void enqueue(JobAssigner assigner) {

        // When networking is disabled in configuration, the assigner is dropped with only a
        // warning.
        if (!SdkConfig.isNetworkEnabled()) {
            DebugLogger.warn("Network not enable in build.gradle!");
            return;
        }

        DebugLogger.debug("In send: ", assigner);
        try {
            queue.putLast(assigner);
            // dispatchNext runs right after every put, without checking whether an earlier
            // assigner is still running.
            dispatchNext();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJobDone(Job2 job) {
        DebugLogger.debug("In onJobDone: ", job);
        if (job instanceof ImageUploadJob) {

            JobAssigner assigner = job.getAssigner();
            assigner.markDone(job);

            if(callback != null)
            {
                callback.onJobDone(job);
            }
            // Continues the same assigner with its next job. If nextJob returns null, nothing more
            // is dispatched from this call.
            runJob(assigner);

        } else if (job instanceof IssueCreateJob) {
            job.getAssigner().markDone(job);

            if(finishListener != null) {
                finishListener.onFinished();
            }
            if(callback != null)
            {
                callback.onJobDone(job);
            }
            dispatchNext();
        }
    }

    @Override
    public void onJobFailed(Job2 job) {
        // A failure does not continue this assigner; the sender moves straight on to the next
        // queued one.
        if (job instanceof ImageUploadJob || job instanceof IssueCreateJob) {
            JobAssigner assigner = job.getAssigner();
            assigner.markFailed(job);
        }

        if(callback != null)
        {
            callback.onJobFailed(job);
        }
        dispatchNext();
    }

    private void dispatchNext() {
        DebugLogger.debug("In nextAssigner");
        JobAssigner assigner = (JobAssigner) queue.pollFirst();
        if (assigner != null) {
            runJob(assigner);
        }
    }

    /**
     * markRunning and the start listener both run before execute, so observers see the job as
     * started before any done or failed callback.
     */
    private void runJob(JobAssigner assigner) {

        Job2 job = assigner.nextJob();
        DebugLogger.info("In nextJob: ", job);
        if(job != null)
        {
            assigner.markRunning(job);
            if(startListener != null) {
                startListener.onJobStart(job);
            }
            job.execute(this);
        }
    }

}
