/*
 * Maps each gray enum constant to a color resource id from ColorIds through an exhaustive when, so
 * every new constant needs its own branch here.
 */
package app.color

import design.ColorIds

enum class GrayPalette {
    GRAY1,
    GRAY2,
    GRAY3,
    GRAY4,
    GRAY6,
    GRAY7,
    GRAYB,
    GRAYD;

    fun getColorResId(): Int {
        return when (this) {
            GRAY1 -> ColorIds.gray1
            GRAY2 -> ColorIds.gray2
            GRAY3 -> ColorIds.gray3
            GRAY4 -> ColorIds.gray4
            GRAY6 -> ColorIds.gray6
            GRAY7 -> ColorIds.gray7
            GRAYB -> ColorIds.grayB
            GRAYD -> ColorIds.grayD
        }
    }
}
