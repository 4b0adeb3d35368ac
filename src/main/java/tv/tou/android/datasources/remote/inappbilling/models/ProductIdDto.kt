/*
 * Serializable name/value pair; both fields default to null when absent from input.
 */
package tv.tou.android.datasources.remote.inappbilling.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductIdDto(
    val name: String? = null,
    val value: String? = null,
)
