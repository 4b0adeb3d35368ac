/*
 * Pairs the window's pixel size with the mobile or tablet class.
 */
package device

data class Device(
    val screenMetrics: ScreenMetrics,
    val deviceType: DeviceType,
)
