/*
 * Holds a user profile payload with entitlement flags, subscription details, messages, promotions
 * and identity, all optional.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization accepts JSON lacking any of these
 * keys.
 */
@Serializable
data class UserProfileDto(
    val tier: String? = null,
    val hasHD: Boolean? = null,
    val hasAds: Boolean? = null,
    val isHD: Boolean? = null,
    val statsMetas: Map<String, String>? = null,
    val subscription: SubscriptionDto? = null,
    val messages: List<ProfileMessageDto>? = null,
    val claimsToken: String? = null,
    val maxStream: Int? = null,
    val eligiblePromos: List<SubscriptionPromoDto>? = null,
    val user: UserIdentityDto? = null,
)
