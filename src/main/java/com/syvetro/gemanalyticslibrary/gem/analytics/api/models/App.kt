/*
 * Serializable app descriptor of three optional strings, all null by default.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class App(
    var name : String? = null,
    var pillar : String? = null,
    var version : String? = null
) : NullableField {
    /**
     * True only if all three fields are null or empty strings.
     */
    override fun isEmpty(): Boolean {
            return (name.isNullOrEmpty()
                    && pillar.isNullOrEmpty()
                    && version.isNullOrEmpty())
        }
}
