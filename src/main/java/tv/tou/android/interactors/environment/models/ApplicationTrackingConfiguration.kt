/*
 * Holds analytics settings for Adobe, Firebase and comScore, with a dev variant and a prod variant
 * as the only subclasses of the sealed base. The two variants pass the same values except for the
 * report suite, the media collection base URL and whether the media event service uses SSL, which
 * is off in dev and on in prod. The comScore app name is the only value that depends on the
 * device. It is computed in the companion when a variant is built, from the Fire TV flag and the
 * DeviceInfo singleton.
 */
package tv.tou.android.interactors.environment.models

import device.DeviceInfo

/**
 * adobeDataInsertionBaseUrl is the only property not declared open, so subclasses cannot override
 * it.
 */
sealed class ApplicationTrackingConfiguration(
    open val adobeReportSuite: String,
    open val adobeMarketingCloudOrgId: String,
    val adobeDataInsertionBaseUrl: String,
    open val adobeMediaEventTrackingServer: String,
    open val adobeMediaEventServiceSSLEnabled: Boolean,
    open val trackingDataCollectionBaseURL: String,
    open val trackingMediaCollectionBaseUrl: String,
    open val trackingPlayerName: String,
    open val firebaseProperties: Map<String, String> = emptyMap(),
    open val comScoreAppName: String,
    open val comScorePublisherId: String,
    open val comScoreDictionaryClassificationC3: String? = null,
    open val comScoreDictionaryClassificationC4: String? = null
){
    /**
     * With isFireTv left at false, the comScore app name is chosen only by the DeviceInfo checks.
     */
    class DevApplicationTrackingConfiguration(
        isFireTv: Boolean = false
    ) : ApplicationTrackingConfiguration(
        adobeReportSuite = "REPORT_SUITE_ID_DEV",
        adobeMarketingCloudOrgId = "ADOBE_ORG_ID@AdobeOrg",
        adobeDataInsertionBaseUrl = "https://tracking-112.broadcaster.example/",
        adobeMediaEventTrackingServer = "tracking-122.broadcaster.example",
        adobeMediaEventServiceSSLEnabled = false,
        trackingDataCollectionBaseURL = "https://stats.streaming.example/b/ss/",
        trackingMediaCollectionBaseUrl = "https://heartbeat-stage.broadcaster.example/api/v1/",
        trackingPlayerName = "streaming_app_android",
        firebaseProperties = emptyMap(),
        comScoreAppName = comScoreAppName(isFireTv),
        comScorePublisherId = "COMSCORE_PUBLISHER_ID"
    )

    class ProdApplicationTrackingConfiguration(
        isFireTv: Boolean = false
    ) : ApplicationTrackingConfiguration(
        adobeReportSuite = "REPORT_SUITE_ID_PROD",
        adobeMarketingCloudOrgId = "ADOBE_ORG_ID@AdobeOrg",
        adobeDataInsertionBaseUrl = "https://tracking-112.broadcaster.example/",
        adobeMediaEventTrackingServer = "tracking-122.broadcaster.example",
        adobeMediaEventServiceSSLEnabled = true,
        trackingDataCollectionBaseURL = "https://stats.streaming.example/b/ss/",
        trackingMediaCollectionBaseUrl = "https://heartbeat.broadcaster.example/api/v1/",
        trackingPlayerName = "streaming_app_android",
        firebaseProperties = emptyMap(),
        comScoreAppName = comScoreAppName(isFireTv),
        comScorePublisherId = "COMSCORE_PUBLISHER_ID"
    )

    companion object {
        // isFireTv is checked first, so when it is true it takes precedence over anything
        // DeviceInfo reports; otherwise isAndroid() picks between the two remaining helpers.
        private fun comScoreAppName(isFireTv: Boolean) = when {
            isFireTv -> comScoreFiretvAppName()
            DeviceInfo.instance.isAndroid() -> comScoreAndroidTvAppName()
            else -> comScoreAndroidAppName()
        }

        // Each name helper chooses between two strings on isGemApp(), giving six possible names;
        // for example, Fire TV with isGemApp true gives "ott-firetv-app".
        private fun comScoreAndroidAppName() =
            if (DeviceInfo.instance.isGemApp()) "ott-android-app" else "streaming_android"

        private fun comScoreAndroidTvAppName() =
            if (DeviceInfo.instance.isGemApp()) "ott-androidtv-app" else "streaming_androidtv"

        private fun comScoreFiretvAppName() =
            if (DeviceInfo.instance.isGemApp()) "ott-firetv-app" else "streaming_firetv"
    }
}
