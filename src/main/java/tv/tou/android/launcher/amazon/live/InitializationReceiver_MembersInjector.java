/*
 * Sets InitializationReceiver's epSyncWorkScheduler field. The static injectReceiverField writes
 * its argument directly, without reading the stored provider.
 */
package tv.tou.android.launcher.amazon.live;


import javax.inject.Provider;
import scheduler.work.EpSyncScheduler;

public final class InitializationReceiver_MembersInjector {
    private final Provider<EpSyncScheduler> epSyncWorkSchedulerProvider;

    public InitializationReceiver_MembersInjector(Provider<EpSyncScheduler> epSyncWorkSchedulerProvider) {
        this.epSyncWorkSchedulerProvider = epSyncWorkSchedulerProvider;
    }

    /**
     * Plain assignment: a second call replaces the earlier scheduler, and a null argument leaves
     * the field null.
     */
    public static void injectReceiverField(InitializationReceiver instance, EpSyncScheduler epSyncWorkScheduler) {
        instance.epSyncWorkScheduler = epSyncWorkScheduler;
    }
}
