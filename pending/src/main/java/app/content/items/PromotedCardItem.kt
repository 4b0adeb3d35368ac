package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.Tier

/**
 * Adds no equals or hashCode of its own, so equality comes only from Card. showInfoTitle is
 * overridden here but is not passed to the Card constructor.
 */
class PromotedCardItem(
    key: String?,
    override val title: String,
    override val badge: Badge?,
    override val infoTitle: String?,
    override val image: CardImage,
    override val itemTier: Tier,
    override val showInfoTitle: Boolean = true,
    override val navigation: Navigation,
    override val promotedContentDescription: String?,
    override val logoImage: Image?,
) : Card(
    key = key,
    title = title,
    itemTier = itemTier,
    badge = badge,
    infoTitle = infoTitle,
    navigation = navigation,
    image = image,
    promotedContentDescription = promotedContentDescription,
    logoImage = logoImage
)
