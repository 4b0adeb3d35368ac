/*
 * Posts a playback status update for an episode through the authenticated service. Any thrown
 * error is turned into a networking exception before the outcome is logged and reduced to
 * Try<Unit>.
 */
package ott.remote2

import adobe.result.Try
import app.analytics9.ScreenName
import app.playback3.PlaybackStatusUpdate
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import network.logging.logAndPassThrough
import network.logging.toBooleanResult
import tv.tou.android.datasources.remote.ott.models.toPlaybackStatusUpdateDto

internal suspend fun OttRemote.updatePlaybackStatusContinuation(
    update: PlaybackStatusUpdate,
    userProfileId: String,
): Try<Unit> {
    val dto = update.toPlaybackStatusUpdateDto(userProfileId)
    val attempt =
        try {
            Try.Success(authenticatedApiBuilder.build().updatePlaybackStatus(update.episodeUrl, dto))
        } catch (throwable: Throwable) {
            Try.Failure(throwable)
        }
    // The failure is rewrapped so that logging and callers see the converted exception.
    val result =
        when (attempt) {
            is Try.Success -> attempt
            is Try.Failure -> Try.failure(attempt.throwable.toNetworkingException())
        }
    // map {} drops the Boolean that toBooleanResult produces, leaving Unit on success.
    return result
        .logAndPassThrough(ScreenName.PLAYBACK_STATUS, OttRemote.serviceName, eventLogger)
        .toBooleanResult()
        .map {}
}
