/*
 * Bundles the theme's layout measurements, nesting the spacing, social login, close button and
 * login selector groups beside flat margins, widths and heights.
 */
package app.ui.theme2

import androidx.compose.ui.unit.Dp

data class OttDimension (
    val spacing: Spacing,
    val socialLoginButtonDimension: SocialLoginButtonDimension,
    val leftRightMargin: Dp,
    val dialogMessageBlockWidth: Dp,
    val inAppMessageFullScreenLeftRightMargin: Dp,
    val secondaryButtonHeight: Dp,
    val closeButtonDimension: CloseButtonDimension,
    val loginMethodSelectorDimension: LoginMethodSelectorDimension,
)
