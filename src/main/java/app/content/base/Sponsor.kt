package app.content.base

/**
 * url has no default, so every caller must pass it, even as null.
 */
data class Sponsor(
    val title: String = "", // title to display
    val altText: String? = null, // accessible text
    val url: String?,
    val navigationUrl: String? = null, // sponsor url
)
