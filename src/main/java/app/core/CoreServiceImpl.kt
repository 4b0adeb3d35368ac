package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.resources2.ResourceProvider

/**
 * Reads the app's resources through the application context.
 */
class CoreServiceImpl(private val context: Context) : ResourceProvider {

    override fun getFormattedString(resourceId: Int, vararg formatArgs: Any): String =
        context.getString(resourceId, *formatArgs)

    override fun getDrawable(resourceId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resourceId)

    override fun hasResource(resourceId: Int): Boolean = try {
        context.resources.getResourceName(resourceId)
        true
    } catch (e: Resources.NotFoundException) {
        false
    }

    // An attribute id (a placeholder's bar and title colours) is read from the theme.
    override fun getInteger(resourceId: Int): Int =
        if (context.resources.getResourceTypeName(resourceId) == "attr") {
            TypedValue().also { context.theme.resolveAttribute(resourceId, it, true) }.data
        } else {
            context.resources.getInteger(resourceId)
        }

    /**
     * A quantity of zero takes the string of zeroResourceId; any other takes the plural.
     */
    override fun getQuantityString(
        resourceId: Int,
        zeroResourceId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String = if (quantity == 0) {
        context.getString(zeroResourceId, *formatArgs)
    } else {
        context.resources.getQuantityString(resourceId, quantity, *formatArgs)
    }

    override fun getColor(resourceId: Int): Int = ContextCompat.getColor(context, resourceId)

    override fun getString(resourceId: Int): String = context.getString(resourceId)
}
