/*
 * Describes how playback started, defaulting to an active, non-automatic play without page
 * context.
 */
package com.syvetro.fx.player.analytics.models

data class AnalyticsPlaybackContext(
        val isActivePlay: Boolean = true,
        val isAutoRelay: Boolean = false,
        val analyticsPageContext: AnalyticsPageContext? = null
)
