package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.Tier

/**
 * Adds no equals or hashCode of its own, so equality comes only from Card.
 */
class PromotedCardItem(
    key: String?,
    override val title: String,
    val badge: Badge?,
    val infoTitle: String?,
    override val image: CardImage,
    override val itemTier: Tier,
    val showInfoTitle: Boolean = true,
    override val navigation: Navigation,
    val promotedContentDescription: String?,
    val logoImage: Image?,
    override val featured: Boolean = false,
) : Card(
    key = key,
    title = title,
    itemTier = itemTier,
    icon = badge,
    subtitle = infoTitle,
    navigation = navigation,
    image = image,
    visible = showInfoTitle,
    featured = featured,
)
