/*
 * Enumerates four error actions: OK, RETRY, SILENT and FALLBACK.
 */
package com.syvetro.fx.logstash.player.models

enum class ErrorAction {
    OK,
    RETRY,
    SILENT,
    FALLBACK
}
