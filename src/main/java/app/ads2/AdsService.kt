package app.ads2

import adobe.result.Try
import ads.AdsResponse

/**
 * claims, advertisingId and gaId may be null; every call reports its outcome as a Try.
 */
interface AdsService {

    suspend fun getShowAds(
        showUrl: String,
        content: String,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>

    /**
     * Takes the same arguments as getLiveAds; keep both in step.
     */
    suspend fun getLiveAds(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>

    suspend fun getLiveStreamAds(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse>
}
