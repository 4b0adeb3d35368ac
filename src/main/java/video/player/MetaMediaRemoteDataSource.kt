/*
 * Remote source contract: suspend and fetch VideoMetadata for a media id and app code, wrapped in
 * a Try.
 */
package video.player

import adobe.result.Try

interface MetaMediaRemoteDataSource {

    suspend fun fetchMetaGroup(
        mediaId: String,
        appCode: String
    ): Try<VideoMetadata>
}
