package com.syvetro.fx.player.media.models

/**
 * Describes the transport and packaging format used by a media item.
 */
enum class MediaContentType(
    val value: String,
) {
    /**
     * Each value is the lowercase constant name, for example LOCAL_FILE becomes "local_file".
     */
    HLS("hls"),
    DASH("dash"),
    LOCAL_FILE("local_file"),
    PROGRESSIVE("progressive"),
}
