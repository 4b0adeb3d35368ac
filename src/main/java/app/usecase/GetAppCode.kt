/*
 * Blocks the calling thread to load the app configuration, then returns the streaming app code
 * that matches the given media type.
 */
package app.usecase

import appconfiguration.AppConfigurationRepository
import kotlinx.coroutines.runBlocking
import video.player.MediaType2

class GetAppCode(private val apiConfigRepo: AppConfigurationRepository) {
	operator fun invoke(mediaType: MediaType2): String = runBlocking {
		// getOrThrow rethrows a failed load, while a missing streaming section yields an empty
		// string; LIVE and LIVE_EVENT share one code.
		apiConfigRepo.getConfiguration().getOrThrow().streaming?.let {
            when (mediaType) {
                MediaType2.VOD -> it.appCodeForVod
                MediaType2.LIVE, MediaType2.LIVE_EVENT -> it.appCodeForLive
                MediaType2.QUICKTURN -> it.appCodeForQuickturn
            }
        } ?: ""
    }
}
