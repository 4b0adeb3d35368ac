package app.live.playback

import adobe.result.Try

/**
 * Interface for validating playback of video
 */
interface LivePlaybackValidator {

    /**
     * Sets the live service provider for checking the current broadcast
     */
    fun setLiveServiceProvider(getLiveService: () -> LiveService)

    /**
     * Attempts to trigger playback of a video if the validation conditions are met
     */
    suspend fun tryPlayback(): Try<Boolean>

}
