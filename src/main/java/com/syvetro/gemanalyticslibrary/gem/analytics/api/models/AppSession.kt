/*
 * Session record of a Long timestamp and an id, neither with a default.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AppSession(
    val ts : Long,
    val id : String
)
