package media

import ads.AdsResponse
import video.player.OttMediaInfo

interface MediaInfoResolver {

    /**
     * Suspends until the ads response for the given media info is available.
     */
    suspend fun resolveMediaInfo(mediaInfo: OttMediaInfo): AdsResponse

}
