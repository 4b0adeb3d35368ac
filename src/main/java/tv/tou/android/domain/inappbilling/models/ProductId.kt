/*
 * Serializable pair of a product name and value, both of which may be null.
 */
package tv.tou.android.domain.inappbilling.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductId(val name: String?, val value: String?)
