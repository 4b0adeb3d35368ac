/*
 * Bundles a card's navigation URLs and click listener; isAutoPlay defaults to DeepLinkParser's
 * check of url, or false when url is null.
 */
package app.content.base

import android.view.View
import app.navigation4.DeepLinkParser

data class Navigation(
    val url: String? = null,
    val isAutoPlay: Boolean = if (url != null) DeepLinkParser.isAutoPlayUrl(url) else false,
    var isNavigateToExternal: Boolean = false,
    val primaryCtaUrl: String? = null,
    val secondaryCtaUrl: String? = null,
    val sponsorUrl: String? = null,
    val cardClickListener: View.OnClickListener? = null
)
