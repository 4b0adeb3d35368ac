package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.Tier

/**
 * Adds no equals or hashCode of its own, so equality comes only from Card. Description and
 * backgroundImage (Card's overlayImage) are passed to Card and kept nowhere else.
 */
class BannerCardItem(
    key: String?,
    override val title: String,
    val infoTitle: String?,
    override val description: String?,
    val badge: Badge?,
    override val itemTier: Tier,
    override val image: CardImage,
    val backgroundImage: CardImage?,
    val logoImage: Image?,
    override val navigation: Navigation,
) : Card(
    key = key,
    title = title,
    subtitle = infoTitle,
    description = description,
    overlayImage = backgroundImage,
    image = image,
    itemTier = itemTier,
    icon = badge,
    navigation = navigation,
)
