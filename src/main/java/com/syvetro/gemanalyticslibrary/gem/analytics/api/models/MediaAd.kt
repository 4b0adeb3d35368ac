/*
 * Serializable ad metadata whose fields all default to null, allowing partial objects.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaAd(
    var id: String? = null,
    var length: Double? = null,
    var name: String? = null,
    var playerName: String? = null,
    var podPosition: Long? = null
): NullableField{

    /**
     * True only if every string is null or empty and both numbers are null.
     */
    override fun isEmpty(): Boolean =
        (id.isNullOrEmpty() && length == null)
                && name.isNullOrEmpty()
                && (playerName.isNullOrEmpty() && podPosition == null)

}
