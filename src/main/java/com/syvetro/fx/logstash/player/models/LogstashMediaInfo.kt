/*
 * Describes a media item for logging: its identity, format, DRM, live and video flags, ad mode and
 * session. manifestVersion and extendedInfo are optional and default to null and empty.
 */
package com.syvetro.fx.logstash.player.models

data class LogstashMediaInfo(
    val id: String,
    val description: String,
    val type: MediaType,
    val isDrm: Boolean,
    val isLive: Boolean,
    val isVideo: Boolean,
    val appCode: String,
    val adsContext: AdsContext,
    val sessionId: String,
    val manifestVersion: String? = null,
    val extendedInfo: Map<String, String> = emptyMap()
)
