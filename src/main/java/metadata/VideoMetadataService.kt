/*
 * Passes the media id and app code to the repository's fetchMetaGroup and returns its Try as is.
 */
package metadata

import adobe.result.Try
import video.player.MetaMediaRepository
import video.player.VideoMetadata

/**
 * Fetches the metadata group of a media.
 */
class VideoMetadataService(private val metaMediaRepository: MetaMediaRepository) {

    suspend fun fetch(mediaId: String, appCode: String): Try<VideoMetadata> =
        metaMediaRepository.fetchMetaGroup(mediaId, appCode)
}
