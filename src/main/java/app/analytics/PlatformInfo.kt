/*
 * Read-only device and operating system details.
 */
package app.analytics

interface PlatformInfo {
    val deviceModel: String
    val osName: String
    val type: String
    val version: String
}
