/*
 * Serializable device record whose geo, id and os parts each report emptiness through
 * NullableField; the device counts as empty only when all three do.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Device (
    var geo: Geo = Geo(),
    var id: Id = Id(),
    var os: Os = Os()
) : NullableField {
    /**
     * The defaults build empty parts, so a new Device() returns true here.
     */
    override fun isEmpty(): Boolean =
            geo.isEmpty() && id.isEmpty() && os.isEmpty()

    @Serializable
    data class Geo (
        var city: String? = null,
        var region: String? = null,
        var country: String? = null,
        var timezone: String? = null,
        var type: String? = null
    ) : NullableField {
        // Null and "" count alike; type is not checked, so a Geo with only type set is still
        // empty.
        override fun isEmpty(): Boolean =
                city.isNullOrEmpty() && region.isNullOrEmpty() && country.isNullOrEmpty() && timezone.isNullOrEmpty()
    }

    @Serializable
    data class Id (
        var uuid: String? = null,
        var gaid: String? = null
    ) : NullableField {
        /**
         * Empty when neither id holds text, e.g. uuid "" and gaid null.
         */
        override fun isEmpty(): Boolean =
                uuid.isNullOrEmpty() && gaid.isNullOrEmpty()
        override fun toString(): String {
            return "Id(uuid=$uuid, gaid=$gaid)"
        }
    }

    @Serializable
    data class Os (
        var name: String? = null,
        var version: String? = null
    ) : NullableField {
        /**
         * An Os with only version set is not empty.
         */
        override fun isEmpty(): Boolean =
                name.isNullOrEmpty() && version.isNullOrEmpty()
    }
}
