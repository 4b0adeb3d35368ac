/*
 * Size class derived by DeviceUtils: compact windows are MOBILE, others TABLET.
 */
package device

enum class DeviceType {
    MOBILE,
    TABLET
}
