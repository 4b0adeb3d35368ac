/*
 * Serializable three-level department label whose emptiness check, through NullableField, lets it
 * be treated as absent.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Department(
    var level1: String? = null,
    var level2: String? = null,
    var level3: String? = null
) : NullableField {
    /**
     * Empty only when all three levels are null or empty strings.
     */
    override fun isEmpty(): Boolean =
            level1.isNullOrEmpty() && level2.isNullOrEmpty() && level3.isNullOrEmpty()
}
