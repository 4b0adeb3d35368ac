package ui.badges

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import badge.BadgeIcon
import tv.tou.android.R
import ui.components.Badge

/** The "new" badge of a card; nothing when the card is not new. */
@Composable
fun NewBadge(isNew: Boolean) {
    if (!isNew) return
    Badge(
        BadgeIcon(
            title = stringResource(R.string.badge_new),
            backgroundColor = R.color.badge_default_background,
            titleColor = R.color.badge_text,
            iconColor = R.color.badge_text,
        )
    )
}

/** The badge of a featured coming event; nothing when the card is not featured. */
@Composable
fun FutureEventBadge(isFeatured: Boolean) {
    if (!isFeatured) return
    Badge(
        BadgeIcon(
            title = stringResource(R.string.featured),
            backgroundColor = R.color.badge_default_background,
            titleColor = R.color.badge_text,
            iconColor = R.color.badge_text,
        )
    )
}
