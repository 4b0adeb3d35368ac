/*
 * Defines a card item with no logic of its own. It passes title, subtitle, caption, image, icon,
 * tier, navigation, overlay image and destination straight to Card under the same names.
 */
package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.Tier

/**
 * Card parameters not named here, such as id, tracking and timestamp, take whatever defaults Card
 * declares.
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
    subtitle = subtitle,
    caption = caption,
    image = image,
    icon = icon,
    itemTier = itemTier,
    navigation = navigation,
    overlayImage = overlayImage,
    destination = destination
)
