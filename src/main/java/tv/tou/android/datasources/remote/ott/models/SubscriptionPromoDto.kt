/*
 * Carries optional promo text and end date; fields absent from the JSON decode as null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPromoDto(
    val promo: String? = null,
    val endDate: String? = null,
    val endDateString: String? = null
)
