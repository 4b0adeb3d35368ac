/*
 * Lists two store types that callers tell apart by constant.
 */
package platform

enum class StoreType {
    IAP_COMPATIBLE,
    FIRE_TV
}
