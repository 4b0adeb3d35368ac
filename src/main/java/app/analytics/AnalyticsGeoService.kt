package app.analytics

import analytics.AnalyticsGeoData

/**
 * This service centralizes both:
 * - Public geolocation (GeoIP API) → coarse geolocation (city, region, etc.)
 * - Internal data (geoRepository)  → timezone
 *
 * ## Caching Policy:
 * - Fresh data is fetched at most once per hour.
 * - All consumers reuse the most recently cached result.
 * - If the fetch fails, a default [AnalyticsGeoData] is returned.
 */
interface AnalyticsGeoService {
    /**
     * Returns an [AnalyticsGeoData] object containing user geolocation information.
     *
     * If the data is older than 1 hour, it will be refreshed.
     * Otherwise, it returns the most recently cached result.
     *
     * If refresh fails, returns a default instance.
     */
    suspend fun getAnalyticsGeoData(): AnalyticsGeoData
}
