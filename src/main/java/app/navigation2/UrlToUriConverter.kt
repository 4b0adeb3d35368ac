/*
 * Rewrites a url onto a fixed scheme and authority, keeping only its path and encoded query.
 */
package app.navigation2

import android.net.Uri
import geo.uri.UriResolver

class UrlToUriConverter(
    private val scheme: String,
    private val authority: String
) : UriResolver {
    override fun toUri(url: String): Uri {
        val uri = Uri.parse(url)
        return Uri.Builder().apply {
            scheme(scheme)
            authority(authority)
            // An empty url or an empty path falls back to "/".
            path(
                if (url.isNotEmpty()) uri.path?.ifEmpty { "/" }
                else "/"
            )
            encodedQuery(uri.encodedQuery)
        }.build()
    }
}
