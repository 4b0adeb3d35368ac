package tv.tou.android.playbackstatusworker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import playback.PlaybackStatusScheduler

/**
 * Application lifecycle observer that asks the playback status scheduler to enqueue work when
 * the application starts and when it stops.
 */
class PlaybackStatusApplicationLifecycle(
    private val playbackStatusWorkScheduler: PlaybackStatusScheduler
) : DefaultLifecycleObserver {

    /**
     * Work is enqueued on both start and stop, so playback status is reset on entering and leaving
     * the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        playbackStatusWorkScheduler.enqueueWork()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        playbackStatusWorkScheduler.enqueueWork()
    }

}
