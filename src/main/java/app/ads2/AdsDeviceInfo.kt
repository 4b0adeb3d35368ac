/*
 * Immutable holder of device, screen, player-width, OS and language details; it carries data, no
 * logic.
 */
package app.ads2

data class AdsDeviceInfo(
    val userAgent: String,
    val device: String,
    val playerWidth: Int,
    val screenWidth: Int,
    val screenHeight: Int,
    val osName: String,
    val osVersion: String,
    val model: String,
    val make: String,
    val language: String
)
