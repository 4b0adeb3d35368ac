/*
 * Holds one brand's palette: the brand shades, greys and button container color must be supplied,
 * and the rest have defaults; for example, black40x100 is ARGB 0x66000000, which is black at
 * 102/255, about 40% alpha.
 */
package app.ui.theme2

import androidx.compose.ui.graphics.Color

data class OttColors(
    val brandLighter: Color,
    val brand: Color,
    val brandDarker: Color,
    val white: Color = Color(0xFFFFFFFF),
    val black: Color = Color(0xFF000000),
    val liveYellow: Color = Color(0xFFFFDD15),
    val cautionOrange: Color = Color(0xFFF99C00),
    val black40x100: Color = Color(0x66000000),
    val grey1: Color,
    val grey2: Color,
    val grey3: Color,
    val grey4: Color,
    val grey6: Color,
    val greyB: Color,
    val grey8: Color,
    val greyD: Color,
    val primaryButtonContainerColor: Color,
    val tvButtonShadowColor: Color = Color(0xFF000000),
)
