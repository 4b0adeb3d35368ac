package autoplay

import settings2.AppSettings

/**
 * Whether automatic chaining autoplay is on; unset counts as on.
 */
class IsAutomaticChainingAutoplay(private val preferences: AppSettings) {

    operator fun invoke(): Boolean = preferences.veldatecEnabled.isAutomaticChainingActive()

    fun isEnabled(): Boolean = invoke()
}
