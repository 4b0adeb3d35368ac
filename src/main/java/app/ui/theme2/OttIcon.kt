package app.ui.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import resources.DrawableIds

/**
 * The icons of the design system, each loaded as an [ImageVector] from its drawable in [DrawableIds].
 *
 * The icons are read through [OttTheme.icons].
 */
class OttIcon {
    /**
     * The getters are composable because vectorResource is, so an icon can only be read inside a
     * composition.
     */
    val email_outline: ImageVector
        @Composable get() = ImageVector.vectorResource(DrawableIds.email_outline)

    val heart_outline: ImageVector
        @Composable get() = ImageVector.vectorResource(DrawableIds.heart_outline)

    val resume: ImageVector
        @Composable get() = ImageVector.vectorResource(DrawableIds.resume)

}
