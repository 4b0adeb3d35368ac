/*
 * Converts a display-mode text from configuration into the DisplayMode type of the updates
 * package, matching it against each constant's value.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import updates.DisplayMode

enum class DisplayMode2(val value: String) {
    FULLSCREEN("Fullscreen"),
    MODAL("Modal");

    companion object {
        // Unrecognised values fall back to MODAL
        fun getFromString(displayMode: String): DisplayMode = when (displayMode) {
            // The match is exact and case-sensitive, so "fullscreen" also falls back to MODAL.
            FULLSCREEN.value -> DisplayMode.FULLSCREEN
            MODAL.value -> DisplayMode.MODAL
            else -> DisplayMode.MODAL
        }
    }
}
