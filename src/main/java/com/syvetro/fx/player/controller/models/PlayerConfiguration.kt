package com.syvetro.fx.player.controller.models

import com.syvetro.fx.player.drm.models.DrmSecurityLevel
import media.datasource.HttpEngine
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Only this module can construct instances, and only userAgent and debugConfiguration have no
 * default. publisherProvidedId is a function, so its value is produced when it is called rather
 * than fixed at construction.
 */
data class PlayerConfiguration
@Suppress("LongParameterList")
internal constructor(
    val userAgent: String,

    val httpEngine: HttpEngine = HttpEngine.DEFAULT,

    val defaultDrmSecurityLevel: DrmSecurityLevel? = null,

    val debugConfiguration: PlayerDebugConfiguration,

    // IMA SDK language code
    val imaLanguageCode: String? = null,

    // Steps for fast forward/rewind in milliseconds
    val seekSteps: SeekSteps = SeekSteps(30_000L, 15_000L),

    // Could be set to keep the player awake when playback occurs
    val wakeMode: WakeMode = WakeMode.WAKE_MODE_NONE,

    // Provider of the publisher-provided ID (IMA)
    val publisherProvidedId: () -> String = { "" },

    // Accepted tolerance for being near the live edge position (from a live edge you could be forward or backward)
    internal val livePositionToleranceDuration: Duration = 30.seconds
)
