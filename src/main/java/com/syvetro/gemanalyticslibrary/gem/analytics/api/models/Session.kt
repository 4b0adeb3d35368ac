/*
 * Serializable list of session ids that counts as empty when the list is null or holds no items.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Session(
        var ids: List<String>? = null
) : NullableField {
        override fun isEmpty() = ids.isNullOrEmpty()
}
