/*
 * Turns a settings payload whose fields may all be absent into the domain SubscriptionSettings. It
 * flattens the list of name/value product entries into a map, then reads one entry from that map.
 */
package tv.tou.android.datasources.remote.inappbilling.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings

@Serializable
internal data class SubscriptionSettingsModel(
    @SerialName("IsActive")
    val isActive: Boolean? = null,
    @SerialName("ProductIds")
    val productIds: List<ProductId>? = null,
    @SerialName("RetryCount")
    val retryCount: Int? = null,
) {
    @Serializable
    data class ProductId(
        @SerialName("Name")
        val name: String? = null,
        @SerialName("Value")
        val value: String? = null,
    )

    /**
     * A null productIds list leaves the map empty, so the lookup below returns null.
     */
    fun toSubscriptionSettings(): SubscriptionSettings {
        val productIdsMap = mutableMapOf<String, String>()
        /**
         * Entries missing a name or a value are skipped, and for duplicate names the later entry
         * overwrites the earlier. For example, [("Extra","a"), ("Extra","b")] yields "b".
         */
        productIds?.forEach { productId ->
            if (productId.value != null && productId.name != null) {
                productIdsMap[productId.name] = productId.value
            }
        }

        /**
         * Absent fields default to inactive and one retry; subscriptionProductId is null unless an
         * "Extra" entry exists.
         */
        return SubscriptionSettings(
            isActive = isActive ?: false,
            subscriptionProductId = productIdsMap["Extra"],
            retryCount = retryCount ?: 1
        )
    }
}
