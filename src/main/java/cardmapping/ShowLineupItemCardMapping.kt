package cardmapping

import app.content.ShowLineupItem
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.items.ShowMoreItem
import app.content.model.ImageRatio

/**
 * An episode of a show lineup as a teaser card: its card image at [ratio] and [dimension], its
 * playback progress (drawn active only when [isAccessible]), its rating, description, messages
 * and the [metadata] text, and its caption flags.
 */
fun ShowLineupItem.toTeaserCard(
    ratio: ImageRatio,
    dimension: CardDimension,
    navigation: Navigation,
    metadata: String?,
    isAccessible: Boolean,
    closedCaptionAvailable: Boolean = false,
    videoDescriptionAvailable: Boolean = false,
): ShowMoreItem = ShowMoreItem(
    key = key,
    title = title,
    image = CardImage(imageCard?.url, ratio, dimension),
    navigation = navigation,
    mediaId = mediaId,
    duration = this.metadata?.duration ?: 0L,
    progress = progress ?: 0,
    isProgressBarEnabled = isAccessible,
    itemTier = tier,
    date = this.metadata?.airDate,
    rating = this.metadata?.rating,
    description = description,
    messages = messages,
    metadata = metadata,
    closedCaptionAvailable = closedCaptionAvailable,
    videoDescriptionAvailable = videoDescriptionAvailable,
    icon = badge,
    mediaType = mediaType,
    destination = null,
)
