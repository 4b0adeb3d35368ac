/*
 * Enumerates media delivery formats, with UNKNOWN for unclassified content.
 */
package com.syvetro.fx.logstash.player.models

enum class MediaType {
    UNKNOWN,
    HLS,
    DASH,
    LOCAL_FILE,
    PROGRESSIVE
}
