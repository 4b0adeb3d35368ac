/*
 * Supplies the automatic chaining inactivity timeout and reads it again on every access.
 */
package app.veldatec

import config.BuildConfiguration
import settings2.AppSettings

class VeldatecInactivityTimeout(private val appBuildConfiguration: BuildConfiguration, private val preferences: AppSettings) {
    // The automatic chaining inactivity timeout in milliseconds
    val inactivityTimeout: Long
        get() {
            // The stored preference applies only when easter eggs are enabled; otherwise the
            // timeout is fixed at 7,200,000 ms, which is two hours.
            val duration =
                if (appBuildConfiguration.isEasterEggEnabled()) {
                    preferences.veldatecInactivityTimeout.getAutomaticChainingInactivityTimeout()
                } else {
                    7_200_000L
                }

            return duration
        }
}
