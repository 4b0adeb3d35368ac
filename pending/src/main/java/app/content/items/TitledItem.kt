package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.Tier

/**
 * The fields are renamed for Card: subtitle becomes infoTitle, caption becomes infoDesc, icon
 * becomes badge, and overlayImage becomes backgroundImage.
 */
class TitledItem(
    key: String?,
    override val title: String,
    override val subtitle: String?,
    override val caption: String?,
    override val icon: Badge?,
    override val itemTier: Tier,
    override val image: CardImage,
    override val overlayImage: CardImage?,
    override val destination: Image?,
    override val navigation: Navigation,
) : Card(
    key,
    title = title,
    infoTitle = subtitle,
    infoDesc = caption,
    image = image,
    badge = icon,
    itemTier = itemTier,
    navigation = navigation,
    backgroundImage = overlayImage,
    destination = destination
)
