/*
 * Serializable three-level record; every level is required, so decoding fails if one is absent.
 */
package tv.tou.android.component.analytics.models

import kotlinx.serialization.Serializable

@Serializable
data class Department(
    val level1: String,
    val level2: String,
    val level3: String,
)
