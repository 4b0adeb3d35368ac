/*
 * Prompt only on the first app launch, and only while hasRenviTecShown is false.
 */
package app.playback4

import settings2.AppSettings

class PromptPolicy(
    private val preferences: AppSettings
) {
    fun shouldPrompt(): Boolean =
        preferences.appFirstLaunch.isFirstLaunch() && !preferences.hasRenviTecShown.hasRenviTecShown()
}
