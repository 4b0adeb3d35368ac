/*
 * Exposes four fixed string values and a suspending fetch that may return null.
 */
package app.config

interface ConfigValues {
    val primaryValue: String
    val secondaryValue: String
    val tertiaryValue: String
    val quaternaryValue: String

    suspend fun fetchValue(): String?
}
