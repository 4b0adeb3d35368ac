package app.feed.mapping

import android.view.View
import app.access.TierAccessChecker
import app.content.base.Card
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.items.TimedItem
import app.content.model.EventType
import app.content.model.ImageRatio
import app.content.model.LineupItemType
import app.content.model.Tier
import app.feed.ChannelCard
import app.feed.ChannelCardCta
import app.feed.LineupItemUIState
import app.feed.LiveFeedUIState
import app.feed.LiveInfoUIState
import app.feed.toLiveInfoUIState
import app.live.LiveFeed
import app.live.LiveLineup
import app.live.LiveLineupItem
import app.live.PlayerLiveContent
import live.feeds.LiveFeedLookup
import timeformat.progressPercent
import ui.extensions.formatTimeLocalized
import resources.AppStrings

/**
 * Mapper object for converting between different data models.
 */
object FeedItemMapper {

    /**
     * Converts a [LiveLineupItem] to a [ChannelCard] for display.
     * Date/time formatting delegates to [formatTimeLocalized] and progress to [progressPercent].
     *
     * @param item The live lineup item to convert.
     * @param userTier The current user's subscription tier for access checking.
     * @param cta The call-to-action label for this card.
     * @param liveFeeds The list of live feed metadata for feed title resolution, defaulting to an empty list.
     * @return A view-ready [ChannelCard] model.
     */
    @JvmStatic
    fun toFeedItem(
        item: LiveLineupItem,
        userTier: Tier,
        cta: ChannelCardCta,
        liveFeeds: List<LiveFeed> = emptyList()
    ): ChannelCard {
        // Both formatted and raw dates are stored. The formatted strings are for display, while
        // airDate and nextScheduleItem let toLiveEntity rebuild the original item. A null
        // airDate or a missing next schedule item leaves the matching formatted field null. The
        // three button flags are each computed separately from the item tier and the user tier, so
        // more than one may be true. Progress is stored as computed here and stays the same until
        // the item is mapped again.
        return ChannelCard(
            key = item.key,
            imageUrl = item.cardImage?.url,
            title = item.title,
            infoTitle = item.infoTitle,
            callToActionTitle = item.callToActionTitle,
            description = item.description,
            idMedia = item.idMedia,
            url = item.url,
            badge = item.badge,
            airDateFormatted = item.airDate?.formatTimeLocalized(),
            rating = item.rating,
            closedCaptionAvailable = item.closedCaptionAvailable,
            videoDescriptionAvailable = item.videoDescriptionAvailable,
            nextScheduleTitle = item.nextScheduleItem?.title,
            nextScheduleAirDate = item.nextScheduleItem?.airDate?.formatTimeLocalized(),
            itemTier = item.tier,
            hasPlayButton = TierAccessChecker.isTierAtLeast(item.tier, userTier),
            hasSignInButton = TierAccessChecker.isMemberAccessible(item.tier, userTier),
            hasTryPremium = TierAccessChecker.isPremiumRestricted(item.tier, userTier),
            cta = cta,
            region = LiveFeedLookup.findFeedTitle(item, liveFeeds),
            streamTitle = item.streamTitle,
            logo = item.logo,
            networkLogo = item.networkLogo,
            cardImage = item.cardImage,
            airDate = item.airDate,
            nextScheduleItem = item.nextScheduleItem,
            feedId = item.feedId,
            feedType = item.feedType,
            gracenoteId = item.gracenoteId,
            progress = progressPercent(item.airDate, item.nextScheduleItem?.airDate),
            isCompleted = item.isCompleted
        )
    }

    /**
     * Transforms a [ChannelCard] into a [TimedItem].
     *
     * @param card The channel card view model to transform.
     * @param cardDimension The dimension configuration for the card image.
     * @param clickListener Listener invoked when the card is clicked.
     * @param fetchTime Optional fetch timestamp.
     * @param feedType Optional override for the feed type, defaulting to [ChannelCard.feedType].
     * @return A [TimedItem] built from the card.
     */
    @JvmStatic
    fun toCardItem(
        card: ChannelCard,
        cardDimension: CardDimension,
        clickListener: View.OnClickListener,
        fetchTime: Long? = null,
        feedType: EventType? = null
    ): TimedItem {
        // A non-null feedType argument overrides card.feedType. The image ratio is always 16:9,
        // and destination is always null here. Header info comes from toLiveInfoUIState on the
        // same card.
        return TimedItem(
            key = card.key,
            title = card.title,
            caption = card.description,
            subtitle = card.infoTitle,
            icon = card.badge,
            itemTier = card.itemTier,
            destination = null,
            id = card.idMedia,
            tracking = feedType ?: card.feedType,
            episodeId = card.region,
            seasonNumber = card.progress,
            isSponsored = card.isCompleted,
            image = CardImage(
                imageUrl = card.imageUrl,
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = cardDimension
            ),
            navigation = Navigation(
                url = card.url,
                cardClickListener = clickListener
            ),
            streamTitle = card.streamTitle,
            timestamp = card.airDate,
            ageRating = card.toLiveInfoUIState(),
            durationMillis = fetchTime
        )
    }

    /**
     * Converts a [LiveFeed] to a [LiveFeedUIState] for UI display.
     *
     * @param liveFeed The live feed entity to convert.
     * @param liveFeedCta Click handler receiving an integer.
     * @return A [LiveFeedUIState] for the live feed.
     */
    @JvmStatic
    fun toLiveFeedItem(
        liveFeed: LiveFeed,
        liveFeedCta: (Int) -> Unit
    ): LiveFeedUIState {
        // Every feed built with the same liveFeedCta shares that one handler. The feed's value
        // becomes feedId.
        return LiveFeedUIState(
            label = liveFeed.label,
            value = liveFeed.value,
            liveFeedCta = liveFeedCta
        )
    }

    /**
     * Extracts a [LiveInfoUIState] header model from a [ChannelCard].
     *
     * @param card The channel card view model.
     * @return A [LiveInfoUIState] with rating and caption data.
     */
    @JvmStatic
    fun toHeaderModel(card: ChannelCard): LiveInfoUIState {
        return LiveInfoUIState(
            infoTitle = card.infoTitle,
            rating = card.rating,
            videoDescriptionAvailable = card.videoDescriptionAvailable,
            closedCaptionAvailable = card.closedCaptionAvailable
        )
    }

    /**
     * Converts a [ChannelCard] back to a [LiveLineupItem] domain entity.
     *
     * @param card The channel card view model to convert.
     * @return A [LiveLineupItem] domain entity.
     */
    @JvmStatic
    fun toLiveEntity(card: ChannelCard): LiveLineupItem {
        // Reverses toFeedItem from the Instant fields rather than the formatted strings. type is
        // always LIVE, whatever type the source item had, because the card stores no type.
        // Display-only fields such as the button flags, region and progress are dropped.
        return LiveLineupItem(
            key = card.key,
            idMedia = card.idMedia,
            title = card.title,
            infoTitle = card.infoTitle,
            callToActionTitle = card.callToActionTitle,
            streamTitle = card.streamTitle,
            description = card.description,
            url = card.url,
            type = LineupItemType.LIVE,
            logo = card.logo,
            networkLogo = card.networkLogo,
            cardImage = card.cardImage,
            tier = card.itemTier,
            badge = card.badge,
            airDate = card.airDate,
            rating = card.rating,
            videoDescriptionAvailable = card.videoDescriptionAvailable,
            closedCaptionAvailable = card.closedCaptionAvailable,
            nextScheduleItem = card.nextScheduleItem,
            feedId = card.feedId,
            feedType = card.feedType,
            gracenoteId = card.gracenoteId,
            isCompleted = card.isCompleted
        )
    }

    /**
     * Builds a section-level UI state from a [LiveLineup] based on its feed type.
     *
     * @param lineup The live lineup domain model.
     * @param userTier The current user's subscription tier.
     * @param cta The call-to-action label for items in this section.
     * @return A [LineupItemUIState.TitledLineupUIState], or null if the feed type is unsupported
     * or a linear lineup has no items.
     */
    @JvmStatic
    fun toSectionState(
        lineup: LiveLineup,
        userTier: Tier,
        cta: ChannelCardCta
    ): LineupItemUIState.TitledLineupUIState? {
        // Only LIVE_LINEAR and LIVE_EVENT lineups produce a section. Any other feed type yields
        // null.
        return when (lineup.feedType) {
            EventType.LIVE_LINEAR -> {
                // A linear section shows only the first item. The other items are ignored, and an
                // empty list yields null.
                val item = lineup.items.firstOrNull()
                item?.let {
                    // For premium-restricted items the description is hidden and the premium badge
                    // is shown instead. Otherwise the description is shown with no badge.
                    val isPremium = TierAccessChecker.isPremiumRestricted(it.tier, userTier)
                    // The nested card is built without liveFeeds, so its region lookup uses an
                    // empty list.
                    LineupItemUIState.LiveLinearUIState(
                        title = lineup.title,
                        description = if (!isPremium) it.description else null,
                        descriptionResId = if (isPremium) AppStrings.premiumBadge else null,
                        logo = it.logo,
                        liveLinear = toFeedItem(it, userTier, cta),
                        userTier = userTier
                    )
                }
            }
            // An event section keeps every item in order and is returned even when the list is
            // empty. fetchTime records the wall-clock time, in milliseconds, at which the
            // section is built.
            EventType.LIVE_EVENT -> {
                LineupItemUIState.LiveEventLineupUIState(
                    title = lineup.title,
                    items = lineup.items.map { toFeedItem(it, userTier, cta) },
                    userTier = userTier,
                    key = lineup.key,
                    fetchTime = System.currentTimeMillis()
                )
            }
            else -> null
        }
    }

    /**
     * Transforms a [ChannelCard] into a [PlayerLiveContent] model.
     *
     * @param card The channel card view model to transform.
     * @return A [PlayerLiveContent] model.
     */
    @JvmStatic
    fun toTileModel(card: ChannelCard): PlayerLiveContent {
        // A null infoTitle or card image URL becomes an empty string. Other fields are copied as
        // they are.
        return PlayerLiveContent(
            key = card.key,
            idMedia = card.idMedia,
            feedType = card.feedType,
            tier = card.itemTier,
            title = card.title,
            infoTitle = card.infoTitle ?: "",
            url = card.url,
            streamTitle = card.streamTitle,
            isCompleted = card.isCompleted,
            imageUrl = card.cardImage?.url ?: ""
        )
    }

    /**
     * Transforms a [Card] into a [PlayerLiveContent] model.
     *
     * @param card The card to transform.
     * @return A [PlayerLiveContent] model.
     */
    @JvmStatic
    fun toTileModelFromCard(card: Card): PlayerLiveContent {
        // A null key, id, subtitle, navigation URL or image URL becomes an empty string. The card
        // title fills both title and streamTitle.
        return PlayerLiveContent(
            key = card.key ?: "",
            idMedia = card.id ?: "",
            feedType = card.tracking,
            tier = card.itemTier,
            title = card.title,
            infoTitle = card.subtitle ?: "",
            url = card.navigation.url ?: "",
            streamTitle = card.title,
            isCompleted = card.sponsored,
            imageUrl = card.image.imageUrl ?: ""
        )
    }
}
