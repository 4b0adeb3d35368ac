/*
 * Holds raw colors; darkSurface is internal and is the background color of both Material schemes.
 */
package app.ui.theme2

import androidx.compose.ui.graphics.Color

private val white = Color(0xFFFFFFFF)
internal val darkSurface = Color(0xFF141B1C)
