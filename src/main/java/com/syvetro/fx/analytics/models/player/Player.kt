/*
 * Two constants that separate content playback from advertisement playback.
 */
package com.syvetro.fx.analytics.models.player

enum class Player {
    CONTENT,
    ADVERTISEMENT
}
