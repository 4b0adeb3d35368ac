/*
 * Turns a string resource ID into its text through the held context's resources, the same way as
 * its counterpart.
 */
package solsaro.swimlanes

import android.content.Context

internal class ContextStringLookupAlt(private val context: Context) {
    fun resolveString(id: Int): String {
        // see ContextStringLookup.kt
        return context.resources.getString(id)
    }
}
