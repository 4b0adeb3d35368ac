package fitscreen

import settings2.AppSettings

/**
 * Turns fitting the video to the screen on or off and stores it.
 */
class PlayerFitScreenActivated(private val preferences: AppSettings) {

    operator fun invoke(activated: Boolean) {
        preferences.playerFitScreen.setValue(activated)
    }

    fun getBoolean(): Boolean = preferences.playerFitScreen.isFitScreen()
}
