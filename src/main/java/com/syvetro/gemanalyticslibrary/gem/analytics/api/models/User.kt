/*
 * Serializable user record holding a tier and a nested group of optional id strings, each
 * reporting emptiness through NullableField.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class User(
        var id: Id = Id(),
        var tier: String? = null
) : NullableField{
        /**
         * Empty only when all three ids and the tier are null or zero-length; a default User is
         * therefore empty.
         */
        override fun isEmpty(): Boolean = id.isEmpty() && tier.isNullOrEmpty()

        @Serializable
        data class Id(
                var cbc: String? = null,
                var cbcplus: String? = null,
                var lr: String? = null
        ) : NullableField {
                override fun isEmpty(): Boolean = cbc.isNullOrEmpty() && cbcplus.isNullOrEmpty() && lr.isNullOrEmpty()
        }
}
