/*
 * Parses an image size name into SMALLER, NORMAL or BIGGER, ignoring case. A null or unknown name
 * is logged at error level and becomes NORMAL, so the caller always gets a size back.
 */
package app.content.model

import android.util.Log
import java.util.Locale

enum class ImageSize(val value: String) {
    SMALLER("smaller"),
    NORMAL("normal"),
    BIGGER("bigger");

    companion object {
        fun fromValue(value: String?): ImageSize = when (value?.lowercase(Locale.ROOT)) {
            SMALLER.value -> SMALLER
            NORMAL.value -> NORMAL
            BIGGER.value -> BIGGER
            else -> {
                val defaultSize = NORMAL
                Log.e(
                    "ImageSize#getByValue",
                    "Did not find this size: $value, defaulted to '${defaultSize.value}'"
                )
                defaultSize
            }
        }
    }
}
