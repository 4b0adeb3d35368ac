/*
 * A media card that passes mediaId to Card as id and showInfoTitle as Card's visible flag, and is
 * open so subclasses can override its properties. Equality requires Card's check plus matching
 * progress, duration and isProgressBarEnabled, and hashCode mixes in the same three fields. Badge,
 * logoImage and showInfoTitle are not compared here.
 */
package app.content.items

import app.content.base.Card
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.Tier

open class MediaCardItem(
    key: String?,
    open val mediaId: String?,
    open val progress: Int = 0,
    open val duration: Long = 0L,
    override val title: String,
    open val badge: Badge?,
    open val infoTitle: String?,
    override val image: CardImage,
    override val navigation: Navigation,
    override val itemTier: Tier,
    open val isProgressBarEnabled: Boolean = false,
    open val showInfoTitle: Boolean = true,
    open val logoImage: Image? = null,
) : Card(
    key = key,
    id = mediaId,
    title = title,
    itemTier = itemTier,
    icon = badge,
    subtitle = infoTitle,
    navigation = navigation,
    image = image,
    visible = showInfoTitle,
) {
    override fun equals(other: Any?): Boolean {
        val superEquals = super.equals(other)

        return superEquals
                && other is MediaCardItem
                && progress == other.progress
                && duration == other.duration
                && isProgressBarEnabled == other.isProgressBarEnabled
    }

    override fun hashCode(): Int {
        // Example with Card hash h and progress 50: the first step gives h*31+50, and each later
        // step multiplies by 31 before adding the next field. Int overflow wraps silently.
        return ((super.hashCode() * 31 + progress) * 31 + duration.hashCode()) * 31 + isProgressBarEnabled.hashCode()
    }
}
