package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import badge.BadgeIcon
import tv.tou.android.R

/** The premium tag of a card, in the colours and with the icon of the premium tag view. */
@Composable
fun PremiumBadge(modifier: Modifier = Modifier) {
    Badge(
        BadgeIcon(
            title = stringResource(R.string.premium_tag_label),
            backgroundColor = R.color.badge_paid_background,
            titleColor = R.color.premium_tag_text,
            iconResource = R.drawable.premium_tag_icon,
            iconColor = R.color.premium_tag_icon,
            isPaidContent = true,
        ),
        modifier
    )
}

/** A card's subtitle shown as a plain badge. */
@Composable
fun SubtitleBadge(subtitle: String) {
    Badge(
        BadgeIcon(
            title = subtitle,
            backgroundColor = R.color.badge_default_background,
            titleColor = R.color.badge_text,
            iconColor = R.color.badge_text,
        )
    )
}
