/*
 * Wraps Android's Color.parseColor, which throws IllegalArgumentException for color text it cannot
 * read.
 */
package app.mapper

import android.graphics.Color

class ColorParser {
    fun parseColor(input: String): Int {
        return Color.parseColor(input)
    }
}
