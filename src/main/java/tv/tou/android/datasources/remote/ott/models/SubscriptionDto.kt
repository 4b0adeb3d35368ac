/*
 * Serializable subscription record with a nested product; every field defaults to null, so keys
 * missing from the payload decode without error, and dates stay unparsed strings.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDto(
    val id: String? = null,
    val product: SubscriptionProductDto? = null,
    val isActive: Boolean? = null,
    val subscribeDate: String? = null,
    val unsubscribeDate: String? = null,
    val endDate: String? = null,
    val nextBillingDate: String? = null,
    val freePeriodEndDate: String? = null,
)
