/*
 * Holds the details reported when playback fails: the player exception, the connection type and
 * network bandwidth, the seek and ad state, and the codec details. It is one case of the sealed
 * MediaEventInfo family.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.logstash.player.models.ConnectionType
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.PlayableMedia

data class MediaErrorOccurredInfo<T>(
    override val sessionId: String,
    override val mediaInfo: T,
    override val playableMedia: PlayableMedia?,
    val playerException: PlayerException,
    val connectionType: ConnectionType,
    val isPlayingAd: Boolean,
    val networkBandwidthKbps: Long,
    val seekTimeMs: Long,
    val isSeeking: Boolean,
    val currentBitrate: Long = 0,
    val codecMimeType: String,
    val codecIdentifiant: String,
    val codecIsSupported: Boolean
) : MediaEventInfo<T>()
