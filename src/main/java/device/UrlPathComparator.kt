package device

import android.net.Uri

private val URL_PATTERN = Regex("^(https?://[^/]+/)([^/]+)(?:/([^/]+))?")

/**
 * Compares paths of two URLs without considering query parameters
 * @return true if paths are identical, false otherwise
 */
fun isSamePath(firstUrl: String, secondUrl: String): Boolean {
    return normalizePath(firstUrl) == normalizePath(secondUrl)
}

/**
 * Extracts and normalizes the path from a URL
 */
fun normalizePath(url: String): String {
    return Uri.parse(url)
        .let {
            Uri.Builder()
                .path(it.path)
                .toString()
        }
        .lowercase()
        .removeSuffix("/")
}
