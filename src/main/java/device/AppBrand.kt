package device

/**
 * currentAppBrand always returns TOUTV.
 */
enum class AppBrand {
    TOUTV,
    GEM,
}
