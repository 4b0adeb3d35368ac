/*
 * Defines font sizes in scaled pixels as Compose TextUnit values, and several names share one
 * value: size16, size16b and size16c are all 16.sp.
 */
package app.ui.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val size28: TextUnit = 28.sp

val size24: TextUnit = 24.sp

val size18: TextUnit = 18.sp

val size16b: TextUnit = 16.sp

val size13: TextUnit = 13.sp

val size20: TextUnit = 20.sp

val size17: TextUnit = 17.sp

val size16c: TextUnit = 16.sp

val size13b: TextUnit = 13.sp

val size16: TextUnit = 16.sp

val size14: TextUnit = 14.sp

val size11: TextUnit = 11.sp

/**
 * size10, size10b, size10c and size10d all equal 10.sp but are separate values, so editing one
 * leaves the others unchanged.
 */
val size10b: TextUnit = 10.sp

val size14b: TextUnit = 14.sp

val size14c: TextUnit = 14.sp

val size12: TextUnit = 12.sp

val size10: TextUnit = 10.sp

val size9: TextUnit = 9.sp

val size10c: TextUnit = 10.sp

val size10d: TextUnit = 10.sp

val size11b: TextUnit = 11.sp

val size9b: TextUnit = 9.sp
