/*
 * Models one decoded settings entry, grouping nested setting objects and lists under a device and
 * platform string.
 */
package tv.tou.android.datasources.remote.appconfiguration.models

import kotlinx.serialization.Serializable
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.IdentityManagementDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.MandatoryUpdateDto
import tv.tou.android.datasources.remote.inappbilling.models.SubscriptionSettingDto
import tv.tou.android.datasources.remote.ott.models.MailingListsSettingsDto

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization can decode input that
 * lacks any key. For example, a payload holding only device leaves the other ten fields null, and
 * callers must handle that.
 */
@Serializable
data class SettingsDto(
    val device: String? = null,
    val platform: String? = null,
    val baseSetting: BaseSettingDto? = null,
    val abTesting: List<AbTestingDto>? = null,
    val mandatoryUpdates: List<MandatoryUpdateDto>? = null,
    val retentionNewUser: RetentionNewUserDto? = null,
    val identityManagement: IdentityManagementDto? = null,
    val subscription: SubscriptionSettingDto? = null,
    val mailingLists: List<MailingListsSettingsDto>? = null,
    val streaming: StreamingDto? = null,
    val featureFlag: FeatureFlagDto? = null,
)
