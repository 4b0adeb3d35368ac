/*
 * Decodes a discount for a product plan id; description and endDate stay raw strings, null when
 * absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountDto(
    @SerialName("productPlanId") val productPlanId: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("endDate") val endDate: String? = null
)
