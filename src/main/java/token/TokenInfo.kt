/*
 * Describes a token as its string value and a Long expiry value.
 */
package token

interface TokenInfo {
    fun getToken(): String

    fun getExpiresAt(): Long
}
