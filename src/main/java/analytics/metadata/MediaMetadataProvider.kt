/*
 * Declares what a media metadata source supplies. A suspend init step returns a string map or a
 * MetadataError, and further hooks add playback and user entries and turn the map into a
 * MediaMeta.
 */
package analytics.metadata

import adobe.result.ApiResult
import com.syvetro.fx.analytics.models.IdentifiedUser
import com.syvetro.fx.analytics.models.media.MediaInfo
import com.syvetro.fx.analytics.models.media.MediaMeta
import com.syvetro.fx.analytics.models.media.PlaybackContext
import com.syvetro.fx.metadata.models.MetadataError

interface MediaMetadataProvider {
    /**
     * The name of the current provider
     * Defaults to the current simple class name
     */
    val providerName: String
        get() = this::class.java.simpleName

    suspend fun initMediaMetadata(
        mediaInfo: MediaInfo
    ): ApiResult<Map<String, String>, MetadataError>

    /**
     * Takes a MutableMap, so implementations write playback entries into the caller's map instead
     * of returning a new one.
     */
    fun addPlaybackMetadata(
        metadata: MutableMap<String, String>,
        playbackContext: PlaybackContext
    )

    fun addUserMetadata(
        metadata: Map<String, String>,
        user: IdentifiedUser?
    )

    fun buildMediaMeta(
        metadata: Map<String, String>,
        isMediaTypeAudio: Boolean
    ) : MediaMeta

}
