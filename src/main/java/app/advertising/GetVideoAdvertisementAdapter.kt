/*
 * Lets GetVideoAdvertisement act as a MediaInfoResolver by forwarding resolveMediaInfo to fetch,
 * which returns an AdsResponse or null.
 */
package app.advertising

import media.MediaInfoResolver
import video.player.OttMediaInfo

class GetVideoAdvertisementAdapter(private val getVideoAdvertisement: GetVideoAdvertisement) : MediaInfoResolver {

    override suspend fun resolveMediaInfo(mediaInfo: OttMediaInfo) = getVideoAdvertisement.fetch(mediaInfo)
}
