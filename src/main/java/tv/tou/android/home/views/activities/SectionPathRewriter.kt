/*
 * Rewrites only the path of a URL string and keeps the rest of the parsed URI through buildUpon.
 * Paths that match no list pass through unchanged.
 */
package tv.tou.android.home.views.activities

import android.net.Uri

/**
 * Maps known home, Olympic and Paralympic paths to their section or guide paths.
 */
class SectionPathRewriter {
    /**
     * Matching is exact and case-sensitive, so each path is listed with and without a trailing
     * slash, and "/Olympics" matches nothing.
     */
    private val homePaths = listOf(
        "/section/accueil",
        "/section/home",
        "/section/accueil/",
        "/section/home/"
    )
    private val olympicsPaths = listOf(
        "/olympiques",
        "/olympics",
        "/paris-2024",
        "/olympiques/",
        "/olympics/",
        "/paris-2024/",
    )
    private val olympicsGuidePaths = listOf(
        "/olympics/guide",
        "/guide/olympics",
        "/olympiques/guide",
        "/guide/olympiques",
        "/olympics/guide/",
        "/guide/olympics/",
        "/olympiques/guide/",
        "/guide/olympiques/"
    )
    private val paralympicsPaths = listOf(
        "/paralympics",
        "/paris-paralympics-2024",
        "/paralympiques",
        "/paris-paralympiques-2024",
        "/paralympics/",
        "/paris-paralympics-2024/",
        "/paralympiques/",
        "/paris-paralympiques-2024/",
    )
    private val paralympicsGuidePaths = listOf(
        "/guide/paralympics",
        "/paralympics/guide",
        "/paralympiques/guide",
        "/guide/paralympiques",
        "/guide/paralympics/",
        "/paralympics/guide/",
        "/paralympiques/guide/",
        "/guide/paralympiques/"
    )

    /**
     * A null input returns null without parsing.
     */
    fun rewriteUrl(original: String?): String? {
        if (original == null) {
            return null
        }
        val parsedUri = Uri.parse(original)
        val newPath = when {
            olympicsPaths.contains(parsedUri.path) -> "section/olympiques"
            olympicsGuidePaths.contains(parsedUri.path) -> "guide/paris-2024"
            paralympicsPaths.contains(parsedUri.path) -> "section/paralympiques-paris-2024"
            paralympicsGuidePaths.contains(parsedUri.path) -> "guide/paralympiques-paris-2024"
            homePaths.contains(parsedUri.path) -> "accueil"
            else -> parsedUri.path
        }
        // Replacement paths carry no leading slash, unlike the paths they replace.
        val output = parsedUri.buildUpon().path(newPath).build()
        return output.toString()
    }
}
