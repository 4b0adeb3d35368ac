/*
 * Satisfies ContentFetcher by returning the remote source's geo result unchanged, with no caching
 * or mapping.
 */
package geo.repository

import app.api.ContentFetcher
import geo.model.GeoInfo
import adobe.result.Try

class GeoRepositoryImpl(
    private val geoRemote: GeoRemoteSource
) : ContentFetcher {

    override suspend fun fetchContent(): Try<GeoInfo> {
        return geoRemote.fetchGeo()
    }
}
