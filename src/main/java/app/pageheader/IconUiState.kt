/*
 * Holds an icon's drawable resource id and its tint, white by default.
 */
package app.pageheader

import android.graphics.Color

data class IconUiState(
    val resource: Int,
    val tint: Int = Color.WHITE
)
