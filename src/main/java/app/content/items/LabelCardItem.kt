/*
 * A card that shows a label and an optional icon type on top of Card; no title or description is
 * passed up to Card. Equality and hashing extend Card's with label and type.
 */
package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.IconType
import app.content.model.Tier

class LabelCardItem(
    key: String?,
    val label: String = "",
    val type: IconType? = null,
    val infoTitle: String? = null,
    val badge: Badge? = null,
    override val itemTier: Tier = Tier.STANDARD,
    override val image: CardImage,
    override val navigation: Navigation,
) : Card(
    key = key,
    subtitle = infoTitle,
    image = image,
    itemTier = itemTier,
    icon = badge,
    navigation = navigation,
) {
    override fun equals(other: Any?): Boolean {
        val superEquals = super.equals(other)

        return superEquals
                && other is LabelCardItem
                && label == other.label
                && type == other.type
    }

    override fun hashCode(): Int {
        // Folds label and then type into Card's hash, multiplying by 31 at each step. A null type
        // adds 0, because Kotlin's hashCode on a nullable value returns 0 for null.
        return (super.hashCode() * 31 + label.hashCode()) * 31 + type.hashCode()
    }
}
