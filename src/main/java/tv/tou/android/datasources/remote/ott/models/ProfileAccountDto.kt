/*
 * Carries a user's account profile decoded by kotlinx.serialization; absent keys leave fields
 * null, except isEmailVerified, which defaults to false.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAccountDto(
    val rcId: String? = null,
    val email: String? = null,
    val isEmailVerified: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val birthYear: Int? = null,
    val postalCode: String? = null,
    val avatar: String? = null,
)
