/*
 * Runs each submitted Runnable at once on the calling thread, without queuing.
 */
package app.tasks

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        r.run()
    }
}
