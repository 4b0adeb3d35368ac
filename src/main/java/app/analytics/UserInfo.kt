/*
 * Read-only identifiers and age for a user.
 */
package app.analytics

interface UserInfo {
    val userId: String
    val sessionId: String
    val age: Int
}
