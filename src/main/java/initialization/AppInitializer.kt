/*
 * Runs the app's one-time startup work: it refreshes a sync task, checks login state, registers
 * two process lifecycle observers, starts a background upload of logs and cached player events,
 * triggers media analytics tracking and starts a scheduler. A mutex makes concurrent callers of
 * execute wait their turn. The initialized flag is read and written only under that lock, so once
 * a run completes, later calls return at once.
 */
package initialization

import dagger.Lazy
import analytics3.Trigger
import app.account.LoginChecker
import app.actions.CoroutineAction
import app.sync.SyncTask
import androidx.lifecycle.ProcessLifecycleOwner
import callback.noop.Callback
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logstash2.CacheableLogstashPlayerEventsService
import dispatchers.DispatcherWrapper
import logstash.service.LogstashIntervalService
import tv.tou.android.logstash.LogstashApplicationLifecycle
import tv.tou.android.playbackstatusworker.PlaybackStatusApplicationLifecycle
class AppInitializer internal constructor(
    private val logstashInitializerService: SyncTask,
    private val logstashIntervalUploader: LogstashIntervalService,
    private val logstashPlayerEventService: CacheableLogstashPlayerEventsService,
    private val epSyncWorkScheduler: Lazy<Callback>,
    private val logstashApplicationLifecycle: Lazy<LogstashApplicationLifecycle>,
    private val playbackStatusApplicationLifecycle: Lazy<PlaybackStatusApplicationLifecycle>,
    private val authenticationInitializationService: Lazy<LoginChecker>,
    private val mediaAnalyticsTrackingService: Lazy<Trigger>,
    private val availableCoroutineScopes: DispatcherWrapper,
) : CoroutineAction {

    private val mutex: Mutex = Mutex()
    /**
     * This flag is set only after every step returns. If a step throws, it stays false, and the
     * next execute runs all the steps again.
     */
    private var initialized: Boolean = false

    override suspend fun execute() {
        mutex.withLock {
            if (initialized) return
            logstashInitializerService.refresh()
            authenticationInitializationService.get().isLoggedIn()
            // ProcessLifecycleOwner registration must happen on the main thread, so execute needs
            // to be called there.
            ProcessLifecycleOwner.get().lifecycle.run {
                addObserver(logstashApplicationLifecycle.get())
                addObserver(playbackStatusApplicationLifecycle.get())
            }
            // The uploads run in a separate scope that execute does not wait on. The flag can
            // therefore be set before the uploads finish.
            availableCoroutineScopes.getCoroutineScope().launch {
                logstashIntervalUploader.send(forceSend = true)
                logstashPlayerEventService.sendCachedEvents()
            }
            mediaAnalyticsTrackingService.get().execute()
            epSyncWorkScheduler.get().start()
            initialized = true
        }
    }
}
