package com.syvetro.fx.cast.models

/**
 * Provides information about media progression.
 *
 * @param progressMs progress of the playback in milliseconds
 * @param durationMs total duration of the playback in milliseconds
 */
@Suppress("MagicNumber")
data class PlayerProgress(val progressMs: Long, val durationMs: Long)
