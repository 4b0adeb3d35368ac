/*
 * Rounds a float up to the next whole pixel, e.g. 2.1f gives 3.
 */
package ui.compose

import kotlin.math.ceil
import kotlin.math.roundToInt

internal fun Float.ceilToPx(): Int =
    ceil(this).roundToInt()
