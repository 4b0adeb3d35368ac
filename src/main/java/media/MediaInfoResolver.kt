package media

import ads.AdsResponse
import video.player.OttMediaInfo

interface MediaInfoResolver {

    /**
     * Suspends until the ads response for the given media info is available; null when the media
     * plays without an advertisement.
     */
    suspend fun resolveMediaInfo(mediaInfo: OttMediaInfo): AdsResponse?

}
