/*
 * Bundles media info with its URL and an auto-relay flag, false by default.
 */
package com.syvetro.fx.analytics.models.media

data class MediaSummary(val mediaInfo: MediaInfo,
                        val url: String,
                        val isAutoRelay: Boolean = false)
