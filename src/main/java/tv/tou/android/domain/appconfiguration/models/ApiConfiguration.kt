package tv.tou.android.domain.appconfiguration.models

import kotlinx.serialization.Serializable
import app.playback.sync.PlaybackStatusQueueSyncThreshold
import app.playback.sync.PlaybackStatusQueueSyncThresholdSerializer
import tv.tou.android.domain.appconfiguration.models.featureflag.FeatureFlagConfiguration
import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings
import tv.tou.android.domain.mailinglist.models.MailingListsSettings
import tv.tou.android.domain.video.model.StreamingConfiguration

/**
 * Fields with a default may be missing from the decoded payload. Fields without one, even nullable
 * URLs like privacyUrl, must be present, or kotlinx.serialization's default Json fails decoding. A
 * missing playbackStatusQueueSyncThreshold falls back to the default, and its wire form goes
 * through the named custom serializer. updatedAtMs is the only var, so it can be set after
 * decoding.
 */
@Serializable
data class ApiConfiguration(
    val version: ApiVersion,
    val scopes: String,
    val loginClientId: String,
    val endpointAccounts: String,
    val profilingTimeoutInSeconds: Long = DEFAULT_PROFILING_TIMEOUT_SECONDS,
    val endpointProfiling: String,
    val mailingListId: String,
    val mailingListIdPartner: String,
    val endpointMetrik: String,
    val endpointValidationMedia: String,
    val endpointMetaMedia: String,
    /**
     * Floodlight endpoint is not always provided.
     */
    val endpointFloodlightUrl: String? = null,
    val endpointLogstash: String,
    /**
     * A list of relative paths for which we want to exclude deep linking navigation.
     */
    val deepLinkingRelativePathExclusions: List<String>,
    val termsAndConditionsUrl: String,
    val faqUrl: String,
    val appMandatoryUpdateConfig: AppMandatoryUpdateConfig? = null,
    val subscriptionSettings: SubscriptionSettings? = null,
    val mailingListsSettings: List<MailingListsSettings?> = emptyList(),
    val identityManagementSettings: IdentityManagementSettings,
    val privacyUrl: String?,
    val helpUrl: String?,
    val ombudsmanUrl: String?,
    val passwordUrl: String?,
    val membershipCenterUrl: String?,
    val subscriptionTermsUrl: String?,
    val personalDataUrl: String?,
    val accessibilityUrl: String?,
    val accessibilityCommentsUrl: String?,
    val loginFacebookAccountTransferUrl: String?,
    var updatedAtMs: Long? = null,
    val streaming: StreamingConfiguration? = null,
    val featureFlag: FeatureFlagConfiguration? = null,
    @Serializable(with = PlaybackStatusQueueSyncThresholdSerializer::class)
    val playbackStatusQueueSyncThreshold: PlaybackStatusQueueSyncThreshold =
        PlaybackStatusQueueSyncThreshold.default,
) {

    companion object {

        /**
         * Used only when profilingTimeoutInSeconds is absent, giving 30 seconds.
         */
        private const val DEFAULT_PROFILING_TIMEOUT_SECONDS = 30L
    }
}
