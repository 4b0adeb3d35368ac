/*
 * Serializable genre pairing an optional top level with a nested department, both null by default.
 */
package tv.tou.android.component.analytics.models

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val level1: String? = null,
    val department: Department? = null,
)
