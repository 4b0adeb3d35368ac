/*
 * Observes a lifecycle owner and asks the injected WorkScheduler to schedule work every time the
 * owner starts and again every time it stops.
 */
package tv.tou.android.logstash

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.sync.WorkScheduler

class LogstashApplicationLifecycle(private val logstashWorkScheduler: WorkScheduler) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        logstashWorkScheduler.schedule()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        logstashWorkScheduler.schedule()
    }
}
