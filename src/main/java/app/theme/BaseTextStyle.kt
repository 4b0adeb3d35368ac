package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * The style every [AppTypography] style starts from; each style swaps in its own font and spacing values.
 */
val BaseTextStyle: TextStyle = TextStyle.Default
