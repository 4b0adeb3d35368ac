/*
 * Defers handing a WorkSpec to a Scheduler until its next run time. It posts a Runnable through a
 * RunnableScheduler and keeps at most one pending Runnable per work id in a map. Calling schedule
 * again for the same id replaces the earlier Runnable, and cancel drops it.
 */
package work.delayed;

import model.WorkSpec;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {

    static final String LOG_TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final Scheduler scheduler;
    private final RunnableScheduler runnableScheduler;

    /**
     * Keyed by WorkSpec id; holds the last Runnable posted for each id.
     */
    private final Map<String, Runnable> pendingRunnables;

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.pendingRunnables = new HashMap<>();
    }

    public void schedule(final WorkSpec workSpec) {
        // Removing and cancelling first means only the latest schedule call for an id can fire.
        Runnable previouslyScheduledRunnable = pendingRunnables.remove(workSpec.id);
        if (previouslyScheduledRunnable != null) {
            runnableScheduler.cancel(previouslyScheduledRunnable);
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Logger.get().a(LOG_TAG, "Scheduling work " + workSpec.id);
                scheduler.schedule(workSpec);
            }
        };
        pendingRunnables.put(workSpec.id, r);
        long now = System.currentTimeMillis();
        // Both times are in milliseconds on the currentTimeMillis clock. For example, a run time
        // of 10,500 with now at 10,000 gives a delay of 500, and a run time already past gives a
        // negative delay.
        long delay = workSpec.calculateNextRunTime() - now;
        runnableScheduler.scheduleWithDelay(delay, r);
    }

    public void cancel(String workSpecId) {
        // An unknown id, or one already cancelled, is ignored.
        Runnable removed = pendingRunnables.remove(workSpecId);
        if (removed != null) {
            runnableScheduler.cancel(removed);
        }
    }
}
