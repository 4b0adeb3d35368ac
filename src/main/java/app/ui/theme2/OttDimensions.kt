/*
 * Defines three fixed dimension sets and picks one for each read. When DeviceInfo reports Android,
 * the large set is used. Otherwise the current window size class chooses: the default set for
 * small windows, and the compact set for medium or large ones. Each set sits behind its own
 * composition local, and LocalDimensions returns the local object itself, so callers read .current
 * to get the values.
 */
package app.ui.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp
import device.DeviceInfo
import windowsize.WindowSize
import windowsize.currentWindowSize

/**
 * Used for small windows; of the three sets it has the narrowest margins, the narrowest social
 * button and the smallest close and secondary buttons.
 */
val defaultDimensions = OttDimension(
    spacing = Spacing(),
    socialLoginButtonDimension = SocialLoginButtonDimension(
        textBodySize = 18.dp,
        containerWidth = 266.dp,
        iconSize = 20.dp,
        iconStartPadding = 0.dp,
        iconEndPadding = 24.dp,
    ),
    leftRightMargin = 20.dp,
    dialogMessageBlockWidth = 300.dp,
    inAppMessageFullScreenLeftRightMargin = 24.dp,
    secondaryButtonHeight = 32.dp,
    closeButtonDimension = CloseButtonDimension(
        closeButtonSize = 32.dp,
        fullScreenCloseButtonSize = 38.dp,
        closeButtonPadding = 8.dp,
    ),
    loginMethodSelectorDimension = LoginMethodSelectorDimension(
        loginMethodSelectorHeight = 550.dp,
        loginMethodSelectorHorizontalPadding = 20.dp,
        loginMethodSelectorTopPadding = 20.dp,
        loginMethodSelectorWithoutFacebookTopPadding = 32.dp,
    )
)

/**
 * Used for medium and large windows. Its login selector, close-button sizes and icon sizes match
 * largeDimensions, but its margins, dialog width, social button width and secondary button height
 * are smaller.
 */
internal val compactDimensions = OttDimension(
    spacing = Spacing(),
    socialLoginButtonDimension = SocialLoginButtonDimension(
        textBodySize = 20.dp,
        containerWidth = 312.dp,
        iconSize = 20.dp,
        iconStartPadding = 8.dp,
        iconEndPadding = 16.dp,
    ),
    leftRightMargin = 48.dp,
    dialogMessageBlockWidth = 360.dp,
    inAppMessageFullScreenLeftRightMargin = 24.dp,
    secondaryButtonHeight = 34.dp,
    closeButtonDimension = CloseButtonDimension(
        closeButtonSize = 38.dp,
        fullScreenCloseButtonSize = 44.dp,
        closeButtonPadding = 8.dp,
    ),
    loginMethodSelectorDimension = LoginMethodSelectorDimension(
        loginMethodSelectorHeight = 570.dp,
        loginMethodSelectorHorizontalPadding = 32.dp,
        loginMethodSelectorTopPadding = 32.dp,
        loginMethodSelectorWithoutFacebookTopPadding = 56.dp,
    )
)

/**
 * Chosen whenever DeviceInfo reports Android, whatever the window size.
 */
internal val largeDimensions = OttDimension(
    spacing = Spacing(),
    socialLoginButtonDimension = SocialLoginButtonDimension(
        textBodySize = 20.dp,
        containerWidth = 455.dp,
        iconSize = 20.dp,
        iconStartPadding = 8.dp,
        iconEndPadding = 8.dp,
    ),
    leftRightMargin = 52.dp,
    dialogMessageBlockWidth = 480.dp,
    inAppMessageFullScreenLeftRightMargin = 48.dp,
    secondaryButtonHeight = 64.dp,
    closeButtonDimension = CloseButtonDimension(
        closeButtonSize = 38.dp,
        fullScreenCloseButtonSize = 44.dp,
        closeButtonPadding = 12.dp,
    ),
    loginMethodSelectorDimension = LoginMethodSelectorDimension(
        loginMethodSelectorHeight = 570.dp,
        loginMethodSelectorHorizontalPadding = 32.dp,
        loginMethodSelectorTopPadding = 32.dp,
        loginMethodSelectorWithoutFacebookTopPadding = 56.dp,
    )
)

/**
 * Each local's default factory returns its own set, and no provider is set here, so .current
 * yields that set unless a provider elsewhere supplies another value.
 */
private val largeDimensionsLocal = compositionLocalOf { largeDimensions }
private val defaultDimensionsLocal = compositionLocalOf { defaultDimensions }
private val compactDimensionsLocal = compositionLocalOf { compactDimensions }

val LocalDimensions: ProvidableCompositionLocal<OttDimension>
    @Composable
    get() = if (DeviceInfo.instance.isAndroid()) {
        largeDimensionsLocal
    } else {
        // The when covers Small, Medium and Large; Medium is matched by equality, while the others
        // are matched by an is-check.
        when (currentWindowSize().type) {
            is WindowSize.Type.Small -> defaultDimensionsLocal
            is WindowSize.Type.Large,
            WindowSize.Type.Medium -> compactDimensionsLocal
        }
    }
