/*
 * Lists the eight page kinds that navigation models and requests can target.
 */
package tv.tou.android.interactors.navigation.models

enum class NavigationPageType {
    UP,
    HOME,
    HUB,
    MY_TOUTV,
    CATEGORY,
    LIVE,
    EASTER_EGG,
    DEEP_LINK_NOT_FOUND
}
