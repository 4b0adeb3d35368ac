package settings2

import app.preferences2.AppInstanceIdPreference
import app.preferences2.AutomaticChainingPreference
import app.preferences2.AutomaticChainingTimeoutPreference
import app.preferences2.BitrateQualityIdPreference
import app.preferences2.ChromecastAppNamePreference
import app.preferences2.ClosedCaptionPreference2
import app.preferences2.ContextBooleanPreference
import app.preferences2.ContextLabelPreference
import app.preferences2.ContextStringPreference
import app.preferences2.DrmHdProtectionPreference
import app.preferences2.FirstLaunchPreference
import app.preferences2.InAppMessageActivatedPreference
import app.preferences2.LoginTypePreference
import app.preferences2.LogstashDatabaseTimestampPreference
import app.preferences2.LogstashUploadIntervalPreference
import app.preferences2.MandatoryUpdatePreference
import app.preferences2.PlayerDebugConsolePreference
import app.preferences2.PlayerDebugSelectedActionPreference
import app.preferences2.PlayerDebugShowAdsPreference
import app.preferences2.PlayerDebugShowDrmInfoPreference
import app.preferences2.PlayerDebugShowPlayerStatePreference
import app.preferences2.PlayerDebugShowStackTracePreference
import app.preferences2.PlayerDebugShowTrackInfoPreference
import app.preferences2.PlayerFitScreenPreference
import app.preferences2.SelectedEnvironmentPreference
import app.preferences2.SessionIdPreference
import app.preferences2.SettingsEndpointVersionPreference
import app.preferences2.ShortTokenLifespanPreference
import app.preferences2.RenviTecShownPreference
import app.preferences2.UrbanAirshipChannelTrackedPreference
import app.preferences2.VideoDescriptionPreference
import app.preferences2.WifiOnlyPreference

/**
 * This class gather all the settings preferences of the app
 */
class AppSettings(
    val appFirstLaunch: FirstLaunchPreference,
    val appInstanceId: AppInstanceIdPreference,
    val veldatecEnabled: AutomaticChainingPreference,
    val veldatecInactivityTimeout: AutomaticChainingTimeoutPreference,
    val chromeCastAppName: ChromecastAppNamePreference,
    val drmHdProtectionActive: DrmHdProtectionPreference,
    val hasRenviTecShown: RenviTecShownPreference,
    val isInAppMessageActivated: InAppMessageActivatedPreference,
    val isMandatoryUpdateActivated: MandatoryUpdatePreference,
    val loginType: LoginTypePreference,
    val logstashDatabaseTimestamp: LogstashDatabaseTimestampPreference,
    val logstashUploadInterval: LogstashUploadIntervalPreference,
    val playbackBitrateQuality: BitrateQualityIdPreference,
    val playbackClosedCaptionActivated: ClosedCaptionPreference2,
    val playbackDescribedVideoActivated: VideoDescriptionPreference,
    val playerDebugConsoleActivated: PlayerDebugConsolePreference,
    private val playerDebugShowAdsState: PlayerDebugShowAdsPreference,
    private val playerDebugShowDrmInfo: PlayerDebugShowDrmInfoPreference,
    private val playerDebugShowPlayerState: PlayerDebugShowPlayerStatePreference,
    private val playerDebugShowSelectedAction: PlayerDebugSelectedActionPreference,
    private val playerDebugShowStacktrace: PlayerDebugShowStackTracePreference,
    private val playerDebugShowTrackInfo: PlayerDebugShowTrackInfoPreference,
    val playerFitScreen: PlayerFitScreenPreference,
    val selectedEnvironment: SelectedEnvironmentPreference,
    val sessionId: SessionIdPreference,
    val settingsEndpointDataVersion: SettingsEndpointVersionPreference,
    val shortTokenLifespanEnabled: ShortTokenLifespanPreference,
    val subscriptionBillingFlow: ContextStringPreference,
    val subscriptionSkipBillingFlow: ContextBooleanPreference,
    val subscriptionSkuDetailRequest: ContextLabelPreference,
    val urbanAirshipChannelIdTracked: UrbanAirshipChannelTrackedPreference,
    val wifiOnly: WifiOnlyPreference
)
