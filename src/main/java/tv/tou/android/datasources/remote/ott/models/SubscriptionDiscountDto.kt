/*
 * Serializable discount description, left null when the input omits it.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDiscountDto(
    val description: String?=null
)
