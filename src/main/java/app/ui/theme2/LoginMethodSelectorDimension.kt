/*
 * Holds the login method selector's height and paddings as one group within each OttDimension set.
 */
package app.ui.theme2

import androidx.compose.ui.unit.Dp

data class LoginMethodSelectorDimension(
    val loginMethodSelectorHeight: Dp,
    val loginMethodSelectorHorizontalPadding: Dp,
    val loginMethodSelectorTopPadding: Dp,
    val loginMethodSelectorWithoutFacebookTopPadding: Dp,
)
