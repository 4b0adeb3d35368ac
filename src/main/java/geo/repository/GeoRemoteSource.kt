/*
 * Contract for a suspending remote lookup that yields geo information wrapped in Try.
 */
package geo.repository

import geo.model.GeoInfo
import adobe.result.Try

interface GeoRemoteSource {
    suspend fun fetchGeo(): Try<GeoInfo>
}
