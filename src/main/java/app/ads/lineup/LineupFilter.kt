/*
 * Drops ad entries from lineup lists when BannerAdsPolicy says banner ads should be hidden, and
 * otherwise returns the given list unchanged.
 */
package app.ads.lineup

import app.content.model.AdItem
import app.content.model.ContentItem
import app.content.model.LineupItem

class LineupFilter(private val shouldShowBannerAds: BannerAdsPolicy) {

    fun filterLineups(lineups: List<ContentItem>): List<ContentItem> {
        // The policy is asked again on every call, so each result follows the current user.
        return if (shouldShowBannerAds.shouldShowBannerAds()) {
            lineups
        } else {
            lineups.filterNot { it is ContentItem.AdItem }
        }
    }

    fun filterLineupItems(lineups: List<LineupItem>): List<LineupItem> {
        return if (shouldShowBannerAds.shouldShowBannerAds()) {
            lineups
        } else {
            // This list type marks ads with the imported AdItem type rather than
            // ContentItem.AdItem.
            lineups.filterNot { it is AdItem }
        }
    }
}
