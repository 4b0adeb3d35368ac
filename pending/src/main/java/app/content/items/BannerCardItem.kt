package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.Tier

/**
 * Adds no equals or hashCode of its own, so equality comes only from Card. Description and
 * backgroundImage are passed to Card and kept nowhere else.
 */
class BannerCardItem(
    key: String?,
    override val title: String,
    override val infoTitle: String?,
    override val description: String?,
    override val badge: Badge?,
    override val itemTier: Tier,
    override val image: CardImage,
    override val backgroundImage: CardImage?,
    override val logoImage: Image?,
    override val navigation: Navigation,
) : Card(
    key = key,
    title = title,
    infoTitle = infoTitle,
    description = description,
    backgroundImage = backgroundImage,
    image = image,
    itemTier = itemTier,
    badge = badge,
    navigation = navigation,
    logoImage = logoImage,
)
