package app.ui.theme2

import androidx.compose.ui.unit.Dp

/**
 * Dimensions of the social login buttons.
 */
data class SocialLoginButtonDimension(
    val textBodySize: Dp,
    val containerWidth: Dp,
    val iconSize: Dp,
    val iconStartPadding: Dp,
    val iconEndPadding: Dp,
)
