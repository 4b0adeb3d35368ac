/*
 * Serves artwork images to other processes through openFile only. A request URI is looked up in a
 * process-wide map of artwork details, the image is cached to a file, and that file is returned
 * read-only. The query, getType, insert, delete and update overrides return null or zero.
 */
package com.syvetro.fx.player.controller.notification

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.media.util.cacheImageToFile
import java.io.FileNotFoundException

internal class ArtworkContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // context is null before onCreate has run, so requireNotNull throws
        // IllegalArgumentException in that case.
        val context = requireNotNull(context)
        val requestPath = requireNotNull(uri.path)
        // The lookup uses the whole request URI, so a different authority or query string misses.
        // A miss surfaces to ContentResolver callers as an ordinary missing file.
        val details =
            detailsByUri[uri] ?: throw FileNotFoundException("Could not find details for $requestPath")

        // The stored Uri names the image source, not the request URI; the background drawable may
        // be null and is passed through as is.
        val cachedFile = details.uri.cacheImageToFile(context, details.backgroundDrawable)

        // The mode argument is not consulted, so even a write request gets a read-only descriptor.
        return ParcelFileDescriptor.open(cachedFile, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    private data class ArtworkDetails(
        val uri: Uri,
        val backgroundDrawable: Drawable?,
    )

    companion object {
        /**
         * Kept in the companion object, so one map is shared by every provider instance in the
         * process.
         */
        private val detailsByUri = mutableMapOf<Uri, ArtworkDetails>()
    }
}
