/*
 * Pairs a media3 DefaultTrackSelector with one renderer index and a flag telling whether adaptive
 * selections are allowed.
 */
package com.syvetro.fx.player.tracks.models

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

internal data class TrackGroupInfo(
    val trackSelector: DefaultTrackSelector,
    /**
     * L'index relatif au renderer
     * */
    val rendererIndex: Int,
    val allowAdaptiveSelections: Boolean
)
