package com.syvetro.fx.player.tracks.models

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector as m_2

/**
 * Pairs a selector with the renderer index it applies to.
 */
internal data class TrackGroupInfo(
    val trackSelector: m_2,
    /**
     * L'index relatif au renderer
     * */
    val rendererIndex: Int,
    val allowAdaptiveSelections: Boolean
)
