package app.content.items

import app.browser.orFalse
import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.EventType
import app.content.model.Image
import app.content.model.Tier
import app.feed.LiveInfoUIState
import java.time.Instant

/**
 * ageRating supplies supportInfo and both accessibility flags, which go through orFalse when
 * ageRating is null. episodeId, seasonNumber, durationMillis and streamTitle stay here and are
 * not passed to Card.
 */
class TimedItem(
    key: String?,
    override val title: String,
    override val caption: String?,
    override val subtitle: String?,
    override val icon: Badge?,
    override val image: CardImage,
    override val itemTier: Tier,
    override val navigation: Navigation,
    override val id: String?,
    override val tracking: EventType?,
    override var timestamp: Instant?,
    override var deepLink: String? = null,
    val isSponsored: Boolean,
    override val destination: Image?,
    val episodeId: String? = null,
    val seasonNumber: Int? = null,
    val ageRating: LiveInfoUIState? = null,
    val durationMillis: Long? = null,
    val streamTitle: String? = null,
) : Card(
    key,
    id = id,
    title = title,
    subtitle = subtitle,
    caption = caption,
    image = image,
    icon = icon,
    itemTier = itemTier,
    navigation = navigation,
    tracking = tracking,
    timestamp = timestamp,
    deepLink = deepLink,
    supportInfo = ageRating?.rating,
    isClosedCaptionAvailable = ageRating?.isClosedCaptionAvailable.orFalse(),
    isVideoDescriptionAvailable = ageRating?.isVideoDescriptionAvailable.orFalse(),
    sponsored = isSponsored,
    destination = destination,
)
