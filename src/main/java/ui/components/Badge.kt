/*
 * Draws a rounded, colored badge row for a BadgeIcon: an optional tinted icon followed by the
 * title in uppercase. All colors come from resource ids held by the badge. A null badge draws
 * nothing.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import badge.BadgeIcon
import designsystem.DimenIds
import app.resources3.ResDimen
import app.ui.theme.ThemeColors

@Composable
fun Badge(
    badge: BadgeIcon?,
    modifier: Modifier = Modifier
) {
    // The early return also drops the end spacing, so a missing badge takes up no room.
    badge ?: return
    Row(
        modifier = modifier
            .wrapContentHeight()
            .padding(end = dimensionResource(DimenIds.badgeSpacing))
            .background(colorResource(badge.backgroundColor), RoundedCornerShape(2.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is drawn only when the badge has a resource id. Its null content description
        // leaves it out of accessibility.
        badge.iconResource?.let { resId ->
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(ResDimen.iconSize))
                    .padding(start = dimensionResource(ResDimen.iconStartPadding))
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colorResource(badge.iconColor))
            )
        }

        Text(
            text = badge.title.uppercase(),
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(DimenIds.badgeTextPadding),
                    end = dimensionResource(DimenIds.badgeTextPadding)
                )
                .align(Alignment.CenterVertically)
                .semantics(mergeDescendants = false) {
                    // Screen readers get the title in its original casing, while the visible text
                    // is uppercased.
                    contentDescription = badge.title
                },
            color = colorResource(badge.titleColor),
            style = ThemeColors.badgeSmall
        )
    }
}
