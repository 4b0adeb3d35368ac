package video.player

/**
 * Closed set of two cases: an email to confirm, or a callback to run.
 */
sealed class PlaybackResolution
{
    data class MemberAccountNeedsConfirmation(val email: String) : PlaybackResolution()
    data class PreferredNetworkConfigurationUnmatched(val onResolved: () -> Unit) : PlaybackResolution()
}
