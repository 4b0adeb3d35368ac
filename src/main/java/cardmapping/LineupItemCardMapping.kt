package cardmapping

import app.content.base.Card
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.ImageRatio
import app.content.model.LineupItem

/**
 * A card for this lineup item: its primary image (else its thumbnail) at [ratio] and [dimension],
 * its tier, [navigation], and [progressPercentage] as the card's badge. A [locked] card is marked as such;
 * [onDelete] and [onFavorite] give the card its delete and favourite buttons (url, title, position).
 */
fun LineupItem.toCard(
    ratio: ImageRatio,
    dimension: CardDimension,
    navigation: Navigation,
    progressPercentage: Badge?,
    locked: Boolean = false,
    onDelete: ((String, String, Int) -> Unit)? = null,
    onFavorite: ((String, String, Int) -> Unit)? = null,
): Card = Card(
    key = key.orEmpty(),
    id = itemId,
    title = title,
    subtitle = subtitle,
    description = description,
    image = CardImage(primaryImage?.url ?: thumbnail, ratio, dimension),
    icon = progressPercentage,
    itemTier = tier,
    navigation = navigation,
    locked = locked,
    onClick = onDelete?.let { cta -> { url, title, position -> cta(url.orEmpty(), title.orEmpty(), position ?: 0) } },
    onView = onFavorite?.let { cta -> { url, title, position -> cta(url.orEmpty(), title.orEmpty(), position ?: 0) } },
)
