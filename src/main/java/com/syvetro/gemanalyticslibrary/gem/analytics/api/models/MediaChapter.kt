/*
 * Optional serializable chapter fields that report empty when all are null.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaChapter(
    var length: Long? = null,
    var position: Long? = null,
    var offset: Long? = null
) : NullableField {
    /**
     * A zero counts as set; only null is empty.
     */
    override fun isEmpty() =
        length == null &&
                position == null &&
                offset == null
}
