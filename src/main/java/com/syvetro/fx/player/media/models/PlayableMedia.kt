package com.syvetro.fx.player.media.models

import android.net.Uri
import com.syvetro.fx.player.ads.models.AdsConfiguration
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.tracks.models.ClosedCaptionPreference
import com.syvetro.fx.player.tracks.models.StandaloneClosedCaption

/**
 * Media item to be played, with its transport details, metadata and playback settings.
 */
data class PlayableMedia(
    val mediaUri: Uri,
    val mediaMetaData: MediaMetaData,
    val contentType: MediaContentType,
    val adsConfiguration: AdsConfiguration? = null,
    val mediaClip: MediaClip? = null,
    val startSeekTimeMs: Long = 0L,
    val drmInfo: DrmInfo? = null,
    val standaloneClosedCaption: StandaloneClosedCaption? = null,
    val closedCaptionPreference: ClosedCaptionPreference = ClosedCaptionPreference.DEFAULT,
)
