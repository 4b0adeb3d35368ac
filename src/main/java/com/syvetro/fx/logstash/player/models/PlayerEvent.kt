/*
 * A closed set of player events for Logstash, each a data class that hands a fixed type string and
 * its media to the sealed base. Since media is open and each subclass overrides it, the subclass
 * property and the base constructor argument hold the same value. A when over PlayerEvent can
 * match every subclass with no else branch. Data class equality looks only at each subclass's own
 * constructor properties, which leaves eventType out, though it never differs within one subclass.
 */
package com.syvetro.fx.logstash.player.models

/**
 * A player event sent to Logstash. Each subclass fixes its own eventType string; every one carries
 * the shared media info.
 */
sealed class PlayerEvent(
    val eventType: String,
    open val media: LogstashMediaInfo
) {

    /**
     * Carries only the media, with no duration, network or error fields.
     */
    data class MediaRequested(
        override val media: LogstashMediaInfo
    ) : PlayerEvent("player.mediaRequested", media)

    /**
     * Adds the duration in milliseconds and the ad parameters as one string.
     */
    data class MediaPrepared(
        override val media: LogstashMediaInfo,
        val durationMs: Long,
        val adsParameters: String
    ) : PlayerEvent("player.mediaPrepared", media)

    data class MediaStarted(
        override val media: LogstashMediaInfo,
        val durationMs: Long
    ) : PlayerEvent("player.mediaStarted", media)

    /**
     * Pairs each bitrate with its text description and adds the network, seek and ad flags known
     * when playback resumed.
     */
    data class MediaBufferUnderrunResumed(
        override val media: LogstashMediaInfo,
        val connectionType: ConnectionType,
        val networkBandwidthKbps: Long,
        val currentBitrate: Long,
        val currentBitrateDescription: String,
        val selectedBitrate: Long,
        val selectedBitrateDescription: String,
        val durationMs: Long,
        val seekTimeMs: Long,
        val isSeeking: Boolean,
        val isPlayingAd: Boolean
    ) : PlayerEvent("player.mediaBufferUnderrunResumed", media)

    /**
     * Unlike MediaErrorOccurred, the error code, message, stacktrace and action may be null, so a
     * stop with isSuccess true can leave them out.
     */
    data class MediaStopped(
        override val media: LogstashMediaInfo,
        val connectionType: ConnectionType,
        val networkBandwidthKbps: Long,
        val playerState: PlayerState,
        val isPlayingAd: Boolean,
        val seekTimeMs: Long,
        val startTimestamp: Long,
        val isSuccess: Boolean,
        val errorCode: String?,
        val errorMessage: String?,
        val stacktrace: String?,
        val errorAction: ErrorAction?
    ) : PlayerEvent("player.mediaStopped", media)

    /**
     * A much smaller stop event than MediaStopped: no network, seek, timestamp or error details.
     */
    data class MediaStoppedFallback(
        override val media: LogstashMediaInfo,
        val isPlayingAd: Boolean,
        val playerState: PlayerState,
        val isSuccess: Boolean
    ) : PlayerEvent("player.mediaStoppedFallback", media)

    /**
     * Every field is non-null, the codec fields included, so whoever builds it must supply a value
     * for each.
     */
    data class MediaErrorOccurred(
        override val media: LogstashMediaInfo,
        val errorCode: String,
        val errorMessage: String,
        val stacktrace: String,
        val isFatal: Boolean,
        val errorAction: ErrorAction,
        val connectionType: ConnectionType,
        val networkBandwidthKbps: Long,
        val isPlayingAd: Boolean,
        val isSeeking: Boolean,
        val seekTimeMs: Long,
        val currentBitrate: Long,
        val currentBitrateDescription: String,
        val selectedBitrate: Long,
        val selectedBitrateDescription: String,
        val codecMimeType: String,
        val codecIdentifiant: String,
        val codecIsSupported: Boolean
    ) : PlayerEvent("player.mediaErrorOccurred", media)

    /**
     * Like MediaRequested, carries only the media.
     */
    data class MediaValidationErrorOccurred(
        override val media: LogstashMediaInfo
    ) : PlayerEvent("player.mediaValidationErrorOccurred", media)

    /**
     * Carries only the media, with no error details.
     */
    data class DrmSessionExpired(
        override val media: LogstashMediaInfo
    ) : PlayerEvent("player.drmSessionExpired", media)

    /**
     * Same fields as AdBreakCompleted; only the type string differs.
     */
    data class AdBreakStarted(
        override val media: LogstashMediaInfo,
        val adBreakRollType: String,
        val adBreakPosition: Int,
        val numberOfAds: Int,
        val adBreakDurationMs: Long
    ) : PlayerEvent("player.adBreakStarted", media)

    /**
     * Mirrors AdBreakStarted field for field, so both ends of a break share one shape.
     */
    data class AdBreakCompleted(
        override val media: LogstashMediaInfo,
        val adBreakRollType: String,
        val adBreakPosition: Int,
        val numberOfAds: Int,
        val adBreakDurationMs: Long
    ) : PlayerEvent("player.adBreakCompleted", media)

    /**
     * AdStarted, AdCompleted and AdTapped share the same seven fields; only the type string sets
     * them apart.
     */
    data class AdStarted(
        override val media: LogstashMediaInfo,
        val adId: String,
        val adBreakRollType: String,
        val adPosition: Int,
        val adBreakPosition: Int,
        val numberOfAds: Int,
        val adDurationMs: Long
    ) : PlayerEvent("player.adStarted", media)

    /**
     * Same fields as AdStarted.
     */
    data class AdCompleted(
        override val media: LogstashMediaInfo,
        val adId: String,
        val adBreakRollType: String,
        val adPosition: Int,
        val adBreakPosition: Int,
        val numberOfAds: Int,
        val adDurationMs: Long
    ) : PlayerEvent("player.adCompleted", media)

    /**
     * Same fields as AdStarted and AdCompleted.
     */
    data class AdTapped(
        override val media: LogstashMediaInfo,
        val adId: String,
        val adBreakRollType: String,
        val adPosition: Int,
        val adBreakPosition: Int,
        val numberOfAds: Int,
        val adDurationMs: Long
    ) : PlayerEvent("player.adTapped", media)
}
