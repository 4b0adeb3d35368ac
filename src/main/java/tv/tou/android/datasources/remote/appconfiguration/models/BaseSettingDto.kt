/*
 * Holds the general settings from the remote app configuration, decoded by kotlinx.serialization
 * into one immutable value. Flags and numbers such as the seek interval and the free-first-month
 * flag are typed as strings, and this class does no parsing of them. Three properties take names
 * that differ from their JSON keys through SerialName, so renaming a Kotlin property here does not
 * change the key it reads.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every parameter defaults to null, so the generated serializer treats each key as optional and a
 * payload missing any of them still decodes. The exclusion list is the only collection, and
 * staticUrls nests its own DTO.
 */
@Serializable
data class BaseSettingDto(
    val playerSeekInterval: String? = null,
    val scopes: String? = null,
    val endpointAuthorization: String? = null,
    val endpointLogout: String? = null,
    val endpointValidationMedia: String? = null,
    val endpointMetaMedia: String? = null,
    val endpointMediaTracker: String? = null,
    val endpointLoginRedirect: String? = null,
    val endpointUserInfo: String? = null,
    val endpointAccounts: String? = null,
    val loginClientIds: String? = null,
    val akamaiMediaAnalytics: String? = null,
    val drpAppId: String? = null,
    val termAndConditionUrl: String? = null,
    val webSiteUrl: String? = null,
    val trackNumber: String? = null,
    val trackNumberVideoDesc: String? = null,
    val trackNameVideoDesc: String? = null,
    @SerialName("streamManagementActive")
    val isStreamManagementActivated: String? = null,
    val playbackStatusActive: String? = null,
    val queuedPlaybackItems: String? = null,
    val subscriptionSupportUrl: String? = null,
    val mailingListId: String? = null,
    val mailingListIdPartner: String? = null,
    val isFirstMonthFree: String? = null,
    val endpointLogStash: String? = null,
    @SerialName("floodlightUrl")
    val endpointFloodlightUrl: String? = null,
    val daiContentSourceId: String? = null,
    @SerialName("deepLinkingRelativePathExclusion")
    val deepLinkingRelativePathExclusions: List<String>? = null,
    val faq: String? = null,
    val offerId: String? = null,
    val staticUrls: StaticUrlsDto? = null,
)
