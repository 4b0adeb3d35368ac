package app.feed

import ads.AdParameters
import app.content.model.Tier
import app.feed.mapping.FeedItemMapper
import app.live.playback.LiveService
import strings.AppStrings

/**
 * Adds an ad item to the list.
 */
internal fun MutableList<LineupItemUIState>.addAdItem(adParameters: AdParameters) {
    // Counts the ads already in the list, so ads are numbered from 1 in the order they were added.
    // A list that already holds two ads gives the new ad a count of 3.
    val adIndex = count { it is LineupItemUIState.AdUIState }

    add(
        LineupItemUIState.AdUIState(
            params = adParameters,
            adPosition = adIndex + 1
        )
    )
}

/**
 * Adds a current channel card (CTA) item to the list when there is a current item.
 */
internal fun MutableList<LineupItemUIState>.addCtaItem(
    liveService: LiveService,
    userTier: Tier,
    cta: ChannelCardCta
) {
    // When there is no current lineup item, nothing is added, so the list may have no channel
    // card.
    val currentLineupItem = liveService.currentItem ?: return
    val feedItem = FeedItemMapper.toFeedItem(
        item = currentLineupItem,
        userTier = userTier,
        cta = cta
    )

    // fetchTime is the clock time when the list is built, not when it is shown.
    add(
        LineupItemUIState.CurrentChannelCardUIState(
            currentChannel = feedItem,
            liveInfoUIState = FeedItemMapper.toHeaderModel(feedItem),
            fetchTime = System.currentTimeMillis()
        )
    )
}

/**
 * Adds schedule lineup items to the list.
 */
internal fun MutableList<LineupItemUIState>.addScheduleItems(
    liveService: LiveService,
    userTier: Tier,
    cta: ChannelCardCta
) {
    // Each track maps to at most one section state, kept in track order.
    addAll(
        liveService.tracks.mapNotNull { schedule ->
            FeedItemMapper.toSectionState(
                lineup = schedule,
                userTier = userTier,
                cta = cta
            )
        }
    )
}

/**
 * Adds the free TV lineup item to the list.
 */
internal fun MutableList<LineupItemUIState>.addTagItems(
    liveService: LiveService,
    userTier: Tier,
    cta: ChannelCardCta
) {
    // availableChannels is read again for every item. An empty items list still adds the
    // free TV card, with no items in it.
    val items = liveService.items.map { item ->
        FeedItemMapper.toFeedItem(
            item = item,
            userTier = userTier,
            cta = cta,
            liveFeeds = liveService.availableChannels
        )
    }

    add(
        LineupItemUIState.FreeTvLineupUIState(
            title = liveService.title,
            items = items,
            userTier = userTier,
            fetchTime = System.currentTimeMillis()
        )
    )
}

/**
 * Adds the network selector item.
 */
internal fun MutableList<LineupItemUIState>.addNetworkSelectorItem(
    liveService: LiveService,
    networkSelectorCta: () -> Unit
) {
    add(
        LineupItemUIState.NetworkLogoRegionNameUIState(
            networkLogo = liveService.status,
            regionName = liveService.label,
            networkSelectorCta = { networkSelectorCta() }
        )
    )
}

/**
 * Adds a title item to the list.
 */
internal fun MutableList<LineupItemUIState>.addUpsellItem(): Boolean {
    return add(
        LineupItemUIState.TitleUIState(
            titleResId = AppStrings.lineupTitle
        )
    )
}
