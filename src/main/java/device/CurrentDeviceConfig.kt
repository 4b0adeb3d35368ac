/*
 * Groups the device description, screen orientation and app brand for one activity.
 */
package device

data class CurrentDeviceConfig(
    val device: Device,
    val screenOrientation: ScreenOrientation,
    val appBrand: AppBrand,
)
