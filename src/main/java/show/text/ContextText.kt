/*
 * Text whose final string is resolved later against an Android Context.
 */
package show.text

import android.content.Context

sealed class ContextText {
    abstract fun resolveText(context: Context): String
}
