/*
 * Turns search results into UI state for the search page. Each item becomes a card whose premium
 * tag and lock flag come from the item's tier and the user's tier. Live items that are not
 * completed also get a status badge and a broadcast date. createPageModel maps the list, and
 * createCardModel chooses the branch for each item.
 */
package ui.feed.mapping

import app.access.TierAccessChecker
import app.content.model.Badge
import app.content.model.EventType
import app.content.model.LineupItemType
import app.content.model.Tier
import app.search.SearchItem
import app.search.SearchResultModel
import actions.ActionCallbacks
import search.SearchItemUIState
import search.SearchUIState
import timeformat.formatBroadcastLabel
import timeformat.resolveStatusBadge

/**
 * Returns whatever resolveStatusBadge yields. A null result makes the caller show the date label
 * as infoTitle instead of a badge.
 */
internal fun SearchItem.createFeed(
    feedType: EventType?,
    resourcesFetcher: (Int) -> String
): Badge? {
    return resolveStatusBadge(
        feedType,
        airDate,
        isCompleted,
        null,
        resourcesFetcher
    )
}

internal fun SearchResultModel.createPageModel(
    resourcesFetcher: (Int) -> String,
    searchNavigator: ActionCallbacks?,
    userTier: Tier
): SearchUIState {
    return SearchUIState(
        items = items.map {
            createCardModel(it, resourcesFetcher, userTier)
        },
        searchNavigator = searchNavigator
    )
}

private fun createCardModel(
    input: SearchItem,
    resourcesFetcher: (Int) -> String,
    userTier: Tier
): SearchItemUIState {

    // Completed items and every non-live type get the plain card. Only live items still running go
    // on to the badge and date logic.
    return if (input.type != LineupItemType.LIVE || input.isCompleted) {
        SearchItemUIState(
            title = input.title,
            infoTitle = input.infoTitle,
            type = input.type,
            imageUrl = input.image?.url,
            url = input.url,
            shouldShowPremiumTag = input.tier == Tier.PREMIUM,
            isContentLocked = TierAccessChecker.isPremiumRestricted(
                input.tier,
                userTier
            )
        )

    } else {
        // A live item with no air date counts as a linear channel; one with an air date counts as
        // a scheduled event.
        val type = if (input.airDate == null) EventType.LIVE_LINEAR else EventType.LIVE_EVENT
        val status = input.createFeed(type, resourcesFetcher)
        val date = formatBroadcastLabel(input.airDate, resourcesFetcher)
        // With no badge, the date replaces infoTitle and airDateText stays null. With a badge,
        // infoTitle is kept and the date moves to airDateText.
        SearchItemUIState(
            title = input.title,
            infoTitle = if (status == null) date else input.infoTitle,
            type = input.type,
            imageUrl = input.image?.url,
            url = input.url,

            shouldShowPremiumTag = input.tier == Tier.PREMIUM,
            isContentLocked = TierAccessChecker.isPremiumRestricted(
                input.tier,
                userTier),

            badge = status,
            airDateText = if (status == null) null else date
        )
    }

}
