package com.syvetro.fx.logstash.player.models

/**
 * Reordering these constants changes their ordinals and compareTo results.
 */
internal enum class ErrorAction {
    OK,
    RETRY,
    SILENT,
    FALLBACK
}
