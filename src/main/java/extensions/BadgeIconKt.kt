package extensions

import app.content.model.Badge
import app.content.model.BadgeType
import badge.BadgeIcon
import tv.tou.android.R

/**
 * The look of a content badge: live badges are red with the live icon, clock badges carry the
 * clock icon, paid badges are marked as paid content. Colours and icons are resource ids.
 */
fun Badge?.toBadgeIcon(): BadgeIcon? = this?.let {
    BadgeIcon(
        title = it.message,
        backgroundColor = when (it.type) {
            BadgeType.LIVE -> R.color.badge_live_background
            BadgeType.PAID -> R.color.badge_paid_background
            else -> R.color.badge_default_background
        },
        titleColor = R.color.badge_text,
        iconResource = when (it.type) {
            BadgeType.LIVE -> R.drawable.ic_live
            BadgeType.CLOCK -> R.drawable.clock
            else -> null
        },
        iconColor = R.color.badge_text,
        isPaidContent = it.type == BadgeType.PAID,
    )
}
