/*
 * Holds three nullable identifiers for a user, any of which may be absent.
 */
package app.profile2

data class UserIdentity(
    val ppid: String?,
    val loginRadiusId: String?,
    val cbcPlusId: String?,
)
