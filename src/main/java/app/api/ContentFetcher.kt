package app.api

import adobe.result.Try
import geo.model.GeoInfo

/**
 * Retrieves the [GeoInfo] content.
 */
interface ContentFetcher {
    /**
     * Must be called from a coroutine; the result comes back wrapped in Try.
     */
    suspend fun fetchContent() : Try<GeoInfo>
}
