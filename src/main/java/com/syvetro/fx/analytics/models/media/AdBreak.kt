/*
 * Lists ad break positions, each carrying its lowercase name.
 */
package com.syvetro.fx.analytics.models.media

enum class AdBreak(val breakName: String) {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    ENDROLL("endroll"),
}
