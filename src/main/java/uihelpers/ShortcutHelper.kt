/*
 * Publishes four launcher shortcuts that open in-app deep links, and recognises links that came
 * from them. addShortcutsIfSupported gates on the platform level, addShortcuts builds each entry
 * through createShortcut and pushes it, and isFromShortcut reads back the query flag that
 * createShortcut writes into every URI.
 */
package uihelpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.resources3.AdDrawables
import app.resources3.StringIds
import app.sharedresources.BooleanResources
import app.sharedresources.DrawableResources

class ShortcutHelper(private val context: Context) {

    companion object {

        /**
         * Kotlin's toBoolean is true only for "true" ignoring case, so a missing parameter or any
         * other value yields false.
         */
        fun isFromShortcut(uri: Uri): Boolean {
            return uri.getQueryParameter("isFromShortcut").toBoolean()
        }
    }

    private fun addShortcuts() {
        listOf(
            createShortcut("find", "parcourir", StringIds.shortcut_find_label, AdDrawables.ic_find),
            createShortcut("continue_watching", "mes-visionnements", StringIds.shortcut_continue_watching_label, AdDrawables.ic_continue_watching),
            createShortcut("favourites", "mes-favoris", StringIds.shortcut_favourites_label, DrawableResources.ic_favourites),
            createShortcut("live", "en-direct", StringIds.shortcut_live_label, DrawableResources.ic_live),
        ).toMutableIfEnabled().forEach { shortcut ->
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
        }
    }

    private fun createShortcut(id: String, url: String, labelRes: Int, iconRes: Int): ShortcutInfoCompat {
        // The isFromShortcut=true query is what isFromShortcut checks; the same flag also travels
        // as an intent extra.
        val shortcutUri = Uri.parse("toutv://deepLinkKey/$url?isFromShortcut=true")
        val intent = Intent(Intent.ACTION_VIEW, shortcutUri).apply {
            // Pinning the package stops the view intent from resolving to another app that handles
            // this scheme.
            `package` = context.packageName
            putExtra("isFromShortcut", true)
        }

        return ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(context.getString(labelRes))
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
    }

    private fun isShortcutsEnabled() = context.resources.getBoolean(BooleanResources.shortcuts_enabled)

    private fun List<ShortcutInfoCompat>.toMutableIfEnabled() =
        if (isShortcutsEnabled()) this.toMutableList() else this

    fun addShortcutsIfSupported() {
        // N_MR1, API 25, is the first level with launcher shortcuts; on older devices nothing is
        // pushed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            addShortcuts()
        }
    }
}
