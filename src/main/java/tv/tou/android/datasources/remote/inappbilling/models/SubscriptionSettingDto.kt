/*
 * Serializable subscription settings: an active flag, a list of product id pairs and a retry
 * count, each defaulting to null when absent.
 */
package tv.tou.android.datasources.remote.inappbilling.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionSettingDto(
    val isActive: Boolean? = null,
    val productIds: List<ProductIdDto>? = null,
    val retryCount: Int? = null,
)
