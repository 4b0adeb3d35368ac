/*
 * Holds a profile's account fields, where only rcId and isEmailVerified are non-nullable.
 */
package app.profile

data class ProfileAccount(
    val rcId: String,
    val email: String?,
    val isEmailVerified: Boolean,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val birthYear: Int?,
    val postalCode: String?,
    val avatar: String?,
)
