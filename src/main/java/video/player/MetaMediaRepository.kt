/*
 * Repository contract returning the metadata group for a media id and app code as a Try.
 */
package video.player

import adobe.result.Try

interface MetaMediaRepository {

    suspend fun fetchMetaGroup(
        mediaId: String,
        appCode: String
    ): Try<VideoMetadata>
}
