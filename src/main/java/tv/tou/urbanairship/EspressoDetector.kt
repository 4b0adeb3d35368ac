/*
 * Reports whether the Espresso test framework is on the classpath, checking once with
 * Class.forName and caching the result for all later calls.
 */
package tv.tou.urbanairship

import java.util.concurrent.atomic.AtomicBoolean

object EspressoDetector {
    private var espressoDetected: AtomicBoolean? = null

    @Synchronized
    fun isRunningEspresso(): Boolean {
        // Synchronized lazy init: the first call does the lookup and stores the result, so any
        // later call only reads it.
        if (espressoDetected == null) {
            var runningEspresso = true

            try {
                Class.forName("androidx.test.espresso.Espresso")
            } catch (e: ClassNotFoundException) {
                runningEspresso = false
            }

            espressoDetected = AtomicBoolean(runningEspresso)
        }
        return espressoDetected!!.get()
    }
}
