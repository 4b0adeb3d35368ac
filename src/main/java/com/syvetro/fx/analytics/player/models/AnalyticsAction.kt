package com.syvetro.fx.analytics.player.models

/**
 * One queued tracking step, run later against its MediaTrackingSession.
 */
internal class AnalyticsAction(val actionUnit: (MediaTrackingSession) -> Unit)
