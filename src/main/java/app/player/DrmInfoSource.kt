/*
 * For a MediaInfo subtype T, returns DRM info directly and resolves playable media in a suspend
 * call; both results are wrapped in Try.
 */
package app.player

import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import adobe.result.Try

interface DrmInfoSource<T : MediaInfo> {

    fun getDrmInfo(mediaInfo: T): Try<DrmInfo>

    suspend fun resolvePlayableMedia(mediaInfo: T): Try<PlayableMedia>
}
