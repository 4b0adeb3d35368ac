/*
 * Serializable subscription state with an active flag, a nullable product id and a retry count.
 */
package tv.tou.android.domain.inappbilling.models

import kotlinx.serialization.Serializable

@Serializable data class SubscriptionSettings(val isActive: Boolean, val subscriptionProductId: String?, val retryCount: Int)
