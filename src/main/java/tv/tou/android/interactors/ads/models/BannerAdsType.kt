/*
 * Pairs each banner ad screen kind with the string value held in its type property.
 */
package tv.tou.android.interactors.ads.models

enum class BannerAdsType(val type: String) {
    HOME("ppage"),
    CATCH_UP("rattrapage"),
    CATEGORY("categorie"),
    GUIDE("guide"),
    LIVE("en-direct"),
    SECTION("section")
}
