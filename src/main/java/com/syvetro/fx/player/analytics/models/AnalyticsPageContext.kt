/*
 * Holds optional page and placement details for analytics; every field defaults to null, so
 * callers set only what applies.
 */
package com.syvetro.fx.player.analytics.models

data class AnalyticsPageContext(
        val name: String? = null,
        val module: String? = null,
        val modulePosition: String? = null,
        val section: String? = null,
        val sectionGroup: String? = null,
        val idMedia: String? = null,
        val playerId: String? = null,
        val additionalMetadata: Map<String, String>? = null
)
