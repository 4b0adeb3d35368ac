package app.navigation2

import android.content.UriMatcher
import android.net.Uri
import media.resolve.ItemMap
import media.resolve.UriItemResolver

open class UriTypeResolver(
    private val authority: String,
    private val pathAssociationsProvider: ItemMap
) : UriItemResolver {
    /**
     * The code passed into the UriMatcher constructor represents the code to
     * return for the root URI. It's common to use NO_MATCH, as the
     * code for this case.
     *
     * therefore our UriType enum is zero-based.
     **/
    private fun buildMatcher(): UriMatcher = UriMatcher(UriMatcher.NO_MATCH).also {matcher ->
        pathAssociationsProvider.getItemsByKey().forEach {(path, uriType) ->
            matcher.addURI(authority, path, uriType.ordinal)
        }
    }
    /**
     * Built on the first resolve call, so associations changed after that call are not seen here.
     */
    private val matcherLazy = lazy { buildMatcher() }
    private val matcher: UriMatcher
        get() = matcherLazy.value

    override fun resolve(uri: Uri): UriType {
        val result = matcher.match(uri)
        // Unmatched URIs, including the root, fall back to EXTERNAL.
        return if (result == UriMatcher.NO_MATCH) {
            UriType.EXTERNAL
        } else {
            // Every match code is an ordinal added by buildMatcher, so it always indexes values().
            UriType.values()[result]
        }
    }
}
