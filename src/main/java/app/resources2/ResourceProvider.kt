/*
 * Declares lookups of Android resources by id, covering strings, formatted strings, plurals,
 * drawables, colors and integers, plus a check for whether a resource exists.
 */
package app.resources2

import android.graphics.drawable.Drawable

interface ResourceProvider {

    fun getFormattedString(resourceId: Int, vararg formatArgs: Any): String
    fun getDrawable(resourceId: Int): Drawable?
    fun hasResource(resourceId: Int): Boolean
    fun getInteger(resourceId: Int): Int
    fun getQuantityString(
        resourceId: Int,
        zeroResourceId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String

    fun getColor(resourceId: Int): Int
    fun getString(resourceId: Int): String
}
