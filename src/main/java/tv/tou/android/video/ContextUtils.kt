package tv.tou.android.video

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * Returns the first encountered Activity while unwrapping a Context, or null.
 */
fun Context.findActivity(): AppCompatActivity? {
    var context: Context? = this
    // Follows baseContext links; when no AppCompatActivity is found in the chain, the result is
    // null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }

        context = context.baseContext
    }

    return null
}
