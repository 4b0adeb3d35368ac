package geo.uri

import android.net.Uri

/**
 * Converts a URL string to an Android [Uri].
 */
interface UriResolver {
    /**
     * The return type is non-null, so every input string must map to some Uri.
     */
    fun toUri(url: String): Uri
}
