package autoplay

import autoplayevents.AutomaticChainingAutoplayEventRegistration
import settings2.AppSettings

/**
 * Turns automatic chaining autoplay on, stores it and tells the autoplay listeners.
 */
class ActivateAutomaticChainingAutoplay(
    private val preferences: AppSettings,
    private val autoplayEventRegistration: AutomaticChainingAutoplayEventRegistration
) {

    operator fun invoke() {
        preferences.veldatecEnabled.setValue(true)
        autoplayEventRegistration.notifyAutoplayChanged(true)
    }

    fun activate() = invoke()
}
