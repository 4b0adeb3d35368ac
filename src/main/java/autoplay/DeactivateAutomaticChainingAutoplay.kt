package autoplay

import autoplayevents.AutomaticChainingAutoplayEventRegistration
import settings2.AppSettings

/**
 * Turns automatic chaining autoplay off, stores it and tells the autoplay listeners.
 */
class DeactivateAutomaticChainingAutoplay(
    private val preferences: AppSettings,
    private val autoplayEventRegistration: AutomaticChainingAutoplayEventRegistration
) {

    operator fun invoke() {
        preferences.veldatecEnabled.setValue(false)
        autoplayEventRegistration.notifyAutoplayChanged(false)
    }

    fun deactivate() = invoke()
}
