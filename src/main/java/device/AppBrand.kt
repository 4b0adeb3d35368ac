package device

/**
 * DeviceUtils.defaultBrand always returns TOUTV.
 */
enum class AppBrand {
    TOUTV,
    GEM,
}
