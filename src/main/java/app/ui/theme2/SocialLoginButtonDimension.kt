package app.ui.theme2

import androidx.compose.ui.unit.Dp

/**
 * Dimensions of the social login buttons.
 */
data class SocialLoginButtonDimension(
    val socialLoginButtonIconSize: Dp,
    val socialLoginButtonWidth: Dp,
    val socialLoginButtonCornerRadius: Dp,
    val socialLoginButtonSpacing: Dp,
    val previouslyFacebookButtonSpacing: Dp
)
