/*
 * Carries a user's optional identifiers as a serializable value.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Absent fields decode as null, since every property defaults to null.
 */
@Serializable
data class UserIdentityDto(
    val rcId: String? = null,
    val loginRadiusId: String? = null,
    val cbcPlusId: String? = null,
    val ppid: String? = null,
)
