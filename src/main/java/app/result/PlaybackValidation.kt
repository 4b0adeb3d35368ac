/*
 * Outcome of a playback check: valid, skipped, pending, or an error carrying its exception.
 */
package app.result

sealed class PlaybackValidation {
    object Valid : PlaybackValidation()
    object Skipped : PlaybackValidation()
    object Pending : PlaybackValidation()

    data class PlaybackValidationError(val exception: Exception) : PlaybackValidation()
}
