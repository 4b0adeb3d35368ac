/*
 * Serializable name and position pair that reports its emptiness through NullableField.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Feature(
    var name: String? = null,
    var position: String? = null
) : NullableField {
    /**
     * An empty-string position still counts as present.
     */
    override fun isEmpty(): Boolean =
            name.isNullOrEmpty() && position == null
}
