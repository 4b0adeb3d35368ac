/*
 * Builds analytics geolocation data by combining the city, country, region and postal code from a
 * callback-based GeoIP source with a timezone from the content fetcher. One cached result is
 * reused until its fetchedAt is more than an hour old. Any thrown error is logged and answered
 * with a default AnalyticsGeoData, and the earlier cache is kept.
 */
package app.analytics

import logging.Logger
import geo.model.GeoInfo
import adobe.result.getOrNull
import analytics.AnalyticsGeoData
import app.api.ContentFetcher
import com.syvetro.fx.api.geoip.models.GeoIpDto
import com.syvetro.fx.core.models.DefaultLogServiceTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import geoipcore.GeoIpSource
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.resume

class AnalyticsGeoServiceImpl(
    private val loggerService: Logger,
    private val geoIpServiceInterface: GeoIpSource,
    private val geoRepository: ContentFetcher,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsGeoService {
    override suspend fun getAnalyticsGeoData(): AnalyticsGeoData =
        withContext(dispatcher) {
            // A fresh cache skips both fetches.
            if (needsRefresh().not()) {
                return@withContext cachedGeoData
            }
            try {
                val geoIpData = fetchGeoIpDataInternal()
                // A failed GeoIP lookup resumes with null, so each public field becomes an empty
                // string instead of throwing.
                val publicLocation = geoIpData?.city.orEmpty()
                val publicCountry = geoIpData?.countryCode.orEmpty()
                val publicRegion = geoIpData?.region.orEmpty()
                val publicFsa = geoIpData?.postalCode.orEmpty()
                val geoInfoData = fetchGeoDataInternal()
                // The timezone stays null when getOrNull yields no content.
                val officialTimezone = geoInfoData?.timezone
                cachedGeoData =
                    AnalyticsGeoData(
                        city = publicLocation,
                        country = publicCountry,
                        region = publicRegion,
                        fsa = publicFsa,
                        timezone = officialTimezone,
                    )
                cachedGeoData
            } catch (t: Throwable) {
                loggerService.error(tag, t)
                // This fallback is returned but not cached, so the next call tries the fetch
                // again.
                AnalyticsGeoData()
            }
        }

    private suspend fun fetchGeoDataInternal(): GeoInfo? =
        withContext(dispatcher) {
            geoRepository.fetchContent().getOrNull()
        }

    private suspend fun fetchGeoIpDataInternal(): GeoIpDto? =
        withContext(dispatcher) {
            // Turns the callback API into a suspending call: onFailed logs the error and resumes
            // with null instead of throwing.
            suspendCancellableCoroutine { continuation ->
                geoIpServiceInterface.fetchGeoIp(
                    onReceived = {
                        continuation.resume(it)
                    },
                    onFailed = {
                        loggerService.error(tag, it)
                        continuation.resume(null)
                    },
                )
            }
        }

    /**
     * A value fetched 90 minutes ago is before the one-hour cutoff, so this returns true; one
     * fetched 30 minutes ago returns false.
     */
    private fun isOlderThanOneHour(instant: Instant): Boolean {
        val oneHourAgo = Instant.now().minus(1, ChronoUnit.HOURS)
        return instant.isBefore(oneHourAgo)
    }

    /**
     * Reading a lateinit property before it is assigned throws, so this check must run before
     * fetchedAt is read.
     */
    private fun isCacheEmpty() = ::cachedGeoData.isInitialized.not()

    private fun needsRefresh(): Boolean =
        if (isCacheEmpty()) {
            true
        } else {
            isOlderThanOneHour(cachedGeoData.fetchedAt)
        }

    private lateinit var cachedGeoData: AnalyticsGeoData

    companion object {
        private val tag = DefaultLogServiceTag.joinTags("Service", AnalyticsGeoService::class.java.simpleName)
    }
}
