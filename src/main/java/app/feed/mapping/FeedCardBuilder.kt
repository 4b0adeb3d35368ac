package app.feed.mapping

import app.content.model.Badge
import app.content.model.Tier
import app.feed.ChannelCard
import app.feed.ChannelCardCta
import app.live.LiveFeed
import app.live.LiveLineupItem

/**
 * Builds [ChannelCard] instances with a caller-supplied badge.
 */
object FeedCardBuilder {

    /**
     * Builds a [ChannelCard] enriched with a caller-supplied [Badge].
     * Delegates the full field mapping to [FeedItemMapper.toFeedItem] and then
     * applies the provided [badge] via Kotlin copy.
     *
     * @param item The live lineup item to build from.
     * @param userTier The current user's subscription tier.
     * @param cta The call-to-action label for this card.
     * @param liveFeeds The list of live feed metadata for feed title resolution.
     * @param badge The badge to attach to the resulting card.
     * @return A fully mapped [ChannelCard] with the specified badge applied.
     */
    @JvmStatic
    fun buildCardWithBadge(
        item: LiveLineupItem,
        userTier: Tier,
        cta: ChannelCardCta,
        liveFeeds: List<LiveFeed> = emptyList(),
        badge: Badge?
    ): ChannelCard {
        // All fields come from toFeedItem, and only badge is replaced afterwards. The caller's
        // badge always wins over item.badge, so passing null removes any badge the lineup item
        // carried. Each call builds a new card.
        return FeedItemMapper.toFeedItem(
            item = item,
            userTier = userTier,
            cta = cta,
            liveFeeds = liveFeeds
        ).copy(
            badge = badge
        )
    }
}
