/*
 * Reads a dimension as a pixel offset, falling back to defDimension when the resource is missing.
 */
package app.ui.util

import android.content.res.Resources

public fun Resources.getDimensionPixelOffsetOrDefault(id: Int, defDimension: Int): Int {
    return try {
        getDimensionPixelOffset(id)
    } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
        defDimension
    }
}
