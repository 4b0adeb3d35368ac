/*
 * Turns strings into ImageRatio entries, either from a named value such as "poster" or from a
 * "w:h" ratio such as "2:3". fromRatio and fromValue hand input to each other depending on whether
 * it contains a colon, so either one accepts both forms. Input that matches nothing is logged at
 * debug level and becomes SIXTEEN_BY_NINE.
 */
package app.content.model

import android.util.Log
import java.util.Locale

/**
 * floatValue is width divided by height, so POSTER is about 0.667 and SQUARE is 1; heightForWidth
 * divides by it.
 */
enum class ImageRatio(val value: String, val ratio: String, val floatValue: Float) {
    BACKGROUND("background", "16:9", 16f / 9f),
    CAROUSEL("carousel", "16:9", 16f / 9f),
    LOGO("logo", "16:9", 16f / 9f),
    CARD("card", "16:9", 16f / 9f),
    NETWORK("network", "16:9", 16f / 9f),
    POSTER("poster", "2:3", 2f / 3f),
    SIXTEEN_BY_NINE("16x9", "16:9", 16f / 9f),
    SIXTEEN_BY_NINE_CLEAN("16x9_clean", "16:9", 16f / 9f),
    SQUARE("square", "1:1", 1f);

    companion object {
        fun fromRatio(ratio: String): ImageRatio {
            // Anything without a ":" is treated as a named value instead
            if (!ratio.contains(":")) return fromValue(ratio)

            // Several entries share "16:9", and when takes the first branch that matches, so
            // "16:9" always gives BACKGROUND, while "2:3" gives POSTER and "1:1" gives SQUARE.
            return when (ratio.lowercase(Locale.ROOT)) {
                BACKGROUND.ratio -> BACKGROUND
                CAROUSEL.ratio -> CAROUSEL
                LOGO.ratio -> LOGO
                CARD.ratio -> CARD
                NETWORK.ratio -> NETWORK
                POSTER.ratio -> POSTER
                SIXTEEN_BY_NINE.ratio -> SIXTEEN_BY_NINE
                SIXTEEN_BY_NINE_CLEAN.ratio -> SIXTEEN_BY_NINE_CLEAN
                SQUARE.ratio -> SQUARE
                else -> {
                    val defaultRatio = SIXTEEN_BY_NINE
                    Log.d(
                        "ImageRatio#getByRatio",
                        "Did not find this ratio: $ratio, " +
                            "defaulted to '${defaultRatio.ratio}'"
                    )
                    defaultRatio
                }
            }
        }

        fun fromValue(value: String?): ImageRatio {
            // Only input with a colon goes to fromRatio, and fromRatio sends back only input
            // without one, so the two calls cannot bounce between each other endlessly.
            val ratio = value?.takeIf { it.contains(":") }
            if (ratio != null) return fromRatio(ratio)

            // A null value matches no branch and falls through to the default.
            return when (value?.lowercase(Locale.ROOT)) {
                BACKGROUND.value -> BACKGROUND
                CAROUSEL.value -> CAROUSEL
                LOGO.value -> LOGO
                CARD.value -> CARD
                NETWORK.value -> NETWORK
                POSTER.value -> POSTER
                SIXTEEN_BY_NINE.value -> SIXTEEN_BY_NINE
                SIXTEEN_BY_NINE_CLEAN.value -> SIXTEEN_BY_NINE_CLEAN
                SQUARE.value -> SQUARE
                else -> {
                    val defaultRatio = SIXTEEN_BY_NINE
                    Log.d(
                        "ImageRatio#getByValue",
                        "Did not find this ratio: $value, " +
                            "defaulted to '${defaultRatio.value}'"
                    )
                    defaultRatio
                }
            }
        }
    }
}
