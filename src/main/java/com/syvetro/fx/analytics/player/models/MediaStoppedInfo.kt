/*
 * Holds the state captured when playback stops: the connection and player state, the ad flag,
 * bandwidth, seek time and the first-frame timestamp in seconds.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.logstash.player.models.ConnectionType
import com.syvetro.fx.logstash.player.models.PlayerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.PlayableMedia

data class MediaStoppedInfo<T>(
    override val sessionId: String,
    override val mediaInfo: T,
    override val playableMedia: PlayableMedia?,
    val connectionType: ConnectionType,
    val playerState: PlayerState,
    val isPlayingAd: Boolean,
    val networkBandwidthKbps: Long,
    val seekTimeMs: Long,
    val firstFrameStartTimestampInSeconds: Long,
    val playerException: PlayerException?
) : MediaEventInfo<T>()
