/*
 * Defines a keyed content card whose open properties carry display text, images, badges,
 * navigation, tracking data and click or view callbacks. Equality combines the key check in
 * KeyedItem with a comparison of most card fields. The hash is built from those same fields, so
 * equal cards hash alike. Subclasses may override any property, and both methods read values
 * through those overrides.
 */
package app.content.base

import app.content.model.Badge
import app.content.model.Tier
import app.content.model.EventType
import app.keys.KeyedItem
import app.live.NextItem
import java.time.Instant

open class Card(
	key: String?,
	open val id: String? = null,
	open val title: String = "",
	open val subtitle: String? = null,
	open val caption: String? = null,
	open val description: String? = null,
	open val image: CardImage,
	open val icon: Badge?,
	open val itemTier: Tier = Tier.STANDARD,
	open val navigation: Navigation = Navigation(),
	open var highlighted: Boolean? = false,
	open var position: Int? = null,
	open val visible: Boolean = false,
	open val tracking: EventType? = null,
	open val supportInfo: String? = null,
	open val isClosedCaptionAvailable: Boolean = false,
	open val isVideoDescriptionAvailable: Boolean = false,
	open val overlayImage: CardImage? = null,
	open var onClick: Function3<String?, String?, Int?, Unit>? = null,
	open var onView: Function3<String?, String?, Int?, Unit>? = null,
	open val timestamp: Instant? = null,
	open val deepLink: String? = null,
	open val subtext: String? = null,
	open val featured: Boolean = false,
	open val locked: Boolean = false,
	open val trailingIcon: NextItem? = null,
	open val sponsored: Boolean = false,
	open val destination: app.content.model.Image? = null
) : KeyedItem(key) {
	/**
	 * Equal only when KeyedItem's equality holds and other is a Card; position, onClick, onView,
	 * supportInfo and the two availability flags are left out, so cards that differ only there
	 * still compare equal.
	 */
	override 	fun equals(other: Any?): Boolean {
		return if (
			super.equals(other) &&
			other is Card
		) {
			id == other.id &&
			title == other.title &&
			subtitle == other.subtitle &&
			caption == other.caption &&
			description == other.description &&
			image == other.image &&
			overlayImage == other.overlayImage &&
			icon == other.icon &&
			itemTier == other.itemTier &&
			navigation == other.navigation &&
			highlighted == other.highlighted &&
			visible == other.visible &&
			tracking == other.tracking &&
			timestamp == other.timestamp &&
			deepLink == other.deepLink &&
				subtext == other.subtext &&
				featured == other.featured &&
			locked == other.locked &&
			trailingIcon == other.trailingIcon &&
				sponsored == other.sponsored &&
				destination == other.destination
		} else false
	}
	
	/**
	 * Starts from super's hash and folds in the same fields equals compares, in order, as result =
	 * 31 * result + field hash, so order matters; a null field adds 0 via Kotlin's nullable
	 * hashCode. For example, a super hash of 1 and an id hash of 5 give 36 after the first step.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + subtitle.hashCode()
		result = 31 * result + caption.hashCode()
		result = 31 * result + description.hashCode()
		result = 31 * result + image.hashCode()
		result = 31 * result + overlayImage.hashCode()
		result = 31 * result + icon.hashCode()
		result = 31 * result + itemTier.hashCode()
		result = 31 * result + navigation.hashCode()
		// highlighted is a var, so setting it changes both equality and this hash.
		result = 31 * result + highlighted.hashCode()
		result = 31 * result + visible.hashCode()
		result = 31 * result + tracking.hashCode()
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + deepLink.hashCode()
		result = 31 * result + subtext.hashCode()
		result = 31 * result + featured.hashCode()
		result = 31 * result + locked.hashCode()
		result = 31 * result + trailingIcon.hashCode()
		result = 31 * result + sponsored.hashCode()
		result = 31 * result + destination.hashCode()
		return result
	}
}
