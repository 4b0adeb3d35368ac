/*
 * Reads navigation details from deep link URIs. It takes a type and id from the path, filters
 * query values by key, detects autoplay requests, and checks whether a string has a scheme.
 */
package app.navigation4

import android.net.Uri
import app.browser.emptyToNull

internal object DeepLinkParser {

    private fun getScheme2(input: String): String? {
        return Uri.parse(input).scheme
    }

    /**
     * For example, /abc gives (categorie, abc), /collections/42/x gives (collection, 42), and a
     * path with no segments gives null.
     */
    fun parseCategoryAndId(uri: Uri): Pair<String, String>? {
        return if (uri.pathSegments.size == 1) {
            Pair("categorie", uri.pathSegments[0])
        } else if (uri.pathSegments.size >= 2) {
            val type = uri.pathSegments[0].replace("collections", "collection")
            val id = uri.pathSegments[1]
            Pair(type, id)
        } else {
            null
        }
    }

    /**
     * Splits the raw query on & and decodes each key. Values of matching keys are decoded and
     * passed through emptyToNull. A pair without = yields nothing.
     */
    fun Uri.getQueryValues(keySelector: (String) -> Boolean): List<String> {
        return this.encodedQuery?.split("&")?.mapNotNull {
            val parts = it.split("=", limit = 2)
            when (keySelector(Uri.decode(parts.first()))) {
                true -> parts.getOrNull(1)?.let { value -> Uri.decode(value) }?.emptyToNull()
                false -> null
            }
        } ?: emptyList()
    }

    /**
     * Only the exact value 1 counts, so autoplay=true is false unless the first path segment is
     * play.
     */
    fun isAutoPlay(uri: Uri): Boolean {
        return uri.getQueryParameter("lectureauto") == "1" || uri.getQueryParameter("autoplay") == "1" || (uri.pathSegments.getOrNull(
            index = 0
        ).orEmpty() == "play")
    }

    fun isAutoPlayUrl(url: String): Boolean {
        return isAutoPlay(Uri.parse(url))
    }

    fun hasScheme(url: String?): Boolean {
        return url != null && getScheme2(url) != null
    }

}
