/*
 * Two authentication failure reasons, each carrying a fixed integer value starting at 1.
 */
package app.error3

enum class AuthFailureReason(val value: Int) {
    USER_NOT_DEFINED(1),
    TOKEN_NULL_OR_INVALID(2),
}
