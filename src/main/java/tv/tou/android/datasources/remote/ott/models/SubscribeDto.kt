/*
 * Carries a package name, a purchase token and a subscription id. None of them has a default, so
 * decoding fails unless all three are present.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeDto(
    val packageName: String,
    val purchaseToken: String,
    val subscriptionId: String
)
