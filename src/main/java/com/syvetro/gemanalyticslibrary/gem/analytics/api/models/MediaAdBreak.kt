/*
 * Serializable ad-break fields, all optional; isEmpty is true only when none holds a value.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaAdBreak(
    var name: String? = null,
    var offset: Long? = null,
    var podIndex: Long? = null
) : NullableField {
    /**
     * An empty name counts as unset, the same as null.
     */
    override fun isEmpty() =
        name.isNullOrEmpty() &&
                offset == null &&
                podIndex == null
}
