/*
 * Implements AdsService by forwarding each ad request to the ContentApi, picking one of two remote
 * calls per request from a feature flag. Each of the three methods passes its arguments through
 * unchanged and returns the remote Try<AdsResponse> as is, so failures are neither caught nor
 * mapped here. The only state is the two injected collaborators.
 */
package app.ads

import app.ads2.AdsService
import ads.AdsResponse
import app.api2.ContentApi
import featureflags.FeatureFlagService
import adobe.result.Try
import ott.android.component.featureflag.FeatureFlagKey

class AdsRepository(
    private val ottRemote: ContentApi,
    private val featureFlagService: FeatureFlagService
) : AdsService {
    override suspend fun getShowAds(
        showUrl: String, content: String, claims: String?,
        advertisingId: String?, gaId: String?, authenticated: Boolean
    ): Try<AdsResponse> {
        // The flag is read on every call and never cached, so toggling ADSV4 changes the next
        // request without recreating the repository.
        return if (featureFlagService.isEnabled(FeatureFlagKey.ADSV4)) {
            ottRemote.getVodAds(showUrl, content, claims, advertisingId, gaId, authenticated)
        } else {
            ottRemote.getShowAdsDetailed(showUrl, content, claims, advertisingId, gaId, authenticated)
        }
    }

    override suspend fun getLiveAds(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse> {
        // ADSV4_LIVEEVENT chooses between two live-stream calls, and both branches receive the
        // same five arguments.
        return if (featureFlagService.isEnabled(FeatureFlagKey.ADSV4_LIVEEVENT)) {
            ottRemote.getLiveStreamAdsDetailed(
                liveStreamId,
                claims,
                advertisingId,
                gaId,
                authenticated
            )
        } else {
            ottRemote.getLiveStreamInfo(
                liveStreamId,
                claims,
                advertisingId,
                gaId,
                authenticated
            )
        }
    }

    override suspend fun getLiveStreamAds(
        liveStreamId: Int,
        claims: String?,
        advertisingId: String?,
        gaId: String?,
        authenticated: Boolean
    ): Try<AdsResponse> {
        // Uses its own flag, ADSV4_LIVE, separate from the one in getLiveAds, so the two live
        // paths can switch independently.
        return if (featureFlagService.isEnabled(FeatureFlagKey.ADSV4_LIVE)) {
            ottRemote.getLiveStreamTokens(
                liveStreamId,
                claims,
                advertisingId,
                gaId,
                authenticated
            )
        } else {
            ottRemote.getLiveAdsInfo(liveStreamId, claims, advertisingId, gaId, authenticated)
        }
    }
}
