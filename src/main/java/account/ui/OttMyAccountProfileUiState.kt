/*
 * Holds the account profile fields shown on screen; any of them may be null.
 */
package account.ui

data class OttMyAccountProfileUiState(
    val avatar: String?,
    val fullName: String?,
    val email: String?,
    val birthYear: Int?,
    val postalCode: String?
)
