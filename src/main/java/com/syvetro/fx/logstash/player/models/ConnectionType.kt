/*
 * Enumerates network connection kinds, with UNKNOWN as the unclassified case.
 */
package com.syvetro.fx.logstash.player.models

enum class ConnectionType {
    UNKNOWN,
    WIFI,
    MOBILE,
    THREE_G,
    LTE,
    FIVE_G
}
