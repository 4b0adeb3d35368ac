/*
 * Exposes an account id and a timeout in milliseconds, read-only.
 */
package analytics.floodlight

interface FloodLightConfig {
    val accountId: String

    val timeoutMillis: Long
}
