/*
 * Turns a string resource ID into its text using the held context's resources.
 */
package solsaro.swimlanes

import android.content.Context

internal class ContextStringLookup(private val context: Context) {
    fun resolveString(id: Int): String {
        return context.resources.getString(id)
    }
}
