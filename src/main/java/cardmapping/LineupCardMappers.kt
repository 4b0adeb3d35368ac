package cardmapping

import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Lineup
import app.content.base.LineupCta
import app.content.base.Navigation
import app.content.items.MediaCardItem
import app.content.model.Badge
import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.LineupLayout
import app.content.model.Tier

/**
 * A lineup item as a media card: the image that fits the row's ratio, sized to [dimension], the
 * playback progress in percent, and [progress] (the item's badge) as the card badge. The progress
 * bar is drawn active only when the user may watch the item.
 */
fun LineupItem.toMediaCard(
    ratio: ImageRatio,
    dimension: CardDimension,
    navigation: Navigation,
    isAccessible: Boolean,
    progress: Badge?,
): MediaCardItem = MediaCardItem(
    key = key,
    mediaId = itemId,
    progress = playbackStatus?.progression ?: 0,
    duration = duration,
    title = title,
    badge = progress,
    infoTitle = subtitle,
    image = CardImage(
        imageUrl = imageUrlFor(ratio),
        dimensionRatio = ratio,
        enforcedDimension = dimension,
    ),
    navigation = navigation,
    itemTier = tier,
    isProgressBarEnabled = isAccessible,
)

// Posters use the poster image; every other ratio the primary image, then the thumbnail.
private fun LineupItem.imageUrlFor(ratio: ImageRatio): String? =
    if (ratio == ImageRatio.POSTER) posterImage?.url ?: primaryImage?.url ?: thumbnail
    else primaryImage?.url ?: thumbnail

private fun List<LineupItem>.toLineupData(
    layoutType: LineupLayout,
    title: String,
    ratio: ImageRatio,
    imageSize: CardDimension,
    userTier: Tier,
): Lineup.LineupData = Lineup.LineupData(
    layoutType = layoutType,
    items = map { item ->
        item.toMediaCard(
            ratio = ratio,
            dimension = imageSize,
            navigation = Navigation(item.url),
            isAccessible = item.isAccessibleTo(userTier),
            progress = item.progress,
        )
    },
).withTitle(title).apply { defaultTier = userTier }

/**
 * The row data of a catalogue lineup: its layout, title and cards, with the user's tier.
 */
fun ContentItem.ContentItemContent.toLineupRowCard(imageSize: CardDimension, userTier: Tier): Lineup.LineupData =
    items.toLineupData(layoutType, title, ratio, imageSize, userTier)

/**
 * The row data of a personalized lineup, laid out as a swimlane.
 */
fun ContentItem.PersonalizedLineup.toSwimlaneBuilder(imageSize: CardDimension, userTier: Tier): Lineup.LineupData =
    items.toLineupData(LineupLayout.SWIMLANE, title, ratio, imageSize, userTier)

/**
 * The row data of a page's lineup group, laid out as a swimlane of cards; null when the group
 * carries no page of items.
 */
fun ui.LineupItem.toSwimlaneFromPage(imageSize: CardDimension, userTier: Tier): Lineup.LineupData? =
    items?.results?.toLineupData(LineupLayout.SWIMLANE, title.orEmpty(), ImageRatio.CARD, imageSize, userTier)

/**
 * The row data of a catalogue lineup on the phone, with its see-more link and its call to action.
 */
fun ContentItem.ContentItemContent.toLineupBuilder(
    imageSize: CardDimension,
    userTier: Tier,
    seeMore: Lineup.SeeMoreData?,
    cta: LineupCta?,
): Lineup.LineupData = toLineupRowCard(imageSize, userTier).apply {
    this.seeMore = seeMore
    this.cta = cta
}
