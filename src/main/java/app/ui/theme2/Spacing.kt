package app.ui.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing group, used for the paddings and margins between the elements on a screen.
 */
data class Spacing(
    val spacing0: Dp = 0.dp,
    val spacing0_5: Dp = 4.dp,
    val spacing1: Dp = 8.dp,
    val spacing1_5: Dp = 12.dp,
    val spacing2: Dp = 16.dp,
    val spacing2_5: Dp = 20.dp,
    val spacing3: Dp = 24.dp,
    val spacing3_5: Dp = 28.dp,
    val spacing4: Dp = 32.dp,
    val spacing4_5: Dp = 36.dp,
    val spacing5: Dp = 40.dp,
    val spacing5_5: Dp = 44.dp,
    val spacing6: Dp = 48.dp,
    val spacing8: Dp = 64.dp,
)
