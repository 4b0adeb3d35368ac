/*
 * Orientation that DeviceUtils derives; only landscape configurations map to LANDSCAPE.
 */
package device

enum class ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
