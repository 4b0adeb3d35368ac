/*
 * Repository that forwards every fetchMetaGroup call straight to the injected remote data source,
 * with no caching, mapping or error handling of its own.
 */
package video.player

import adobe.result.Try

class MetaMediaRepository2(
    private val metaMediaRemoteDatasource: MetaMediaRemoteDataSource
) : MetaMediaRepository {

    override suspend fun fetchMetaGroup(
        mediaId: String,
        appCode: String
    ): Try<VideoMetadata> {
        return metaMediaRemoteDatasource.fetchMetaGroup(mediaId, appCode)
    }
}
