/*
 * Turns each PlayerEvent subtype into a LogstashEvent that carries its eventType and a flat map of
 * "rc."-prefixed tags. The internal dispatcher near the end is the only non-private function. It
 * picks a private builder for each subtype, and every builder starts from the shared media tag map
 * and then appends its own pairs through plusPairs. Values are turned into text by
 * toLowerCaseName, the enum label mappers and the bandwidth bucketing helper.
 */
package player.logstash

import app.browser.plusPairs
import com.syvetro.fx.logstash.models.LogstashEvent
import com.syvetro.fx.logstash.player.models.ConnectionType
import com.syvetro.fx.logstash.player.models.LogstashMediaInfo
import com.syvetro.fx.logstash.player.models.MediaType
import com.syvetro.fx.logstash.player.models.PlayerEvent
import java.util.Locale

/**
 * An UNKNOWN type yields an empty string, so the rc.media.format key is still present. This when
 * covers the enum exhaustively, so a new MediaType constant will not compile until it is mapped
 * here.
 */
private fun MediaType.toLogsMediaFormats() = when (this) {
    MediaType.HLS -> "hls"
    MediaType.DASH -> "dash"
    MediaType.PROGRESSIVE -> "progressive"
    MediaType.LOCAL_FILE -> "local_file"
    MediaType.UNKNOWN -> ""
}

/**
 * Builds the tags every event shares. Booleans become fixed words: isVideo false gives "audio" and
 * isLive false gives "on_demand". isDrm becomes "true" or "false". Because extendedInfo is added
 * with +, any of its entries whose key matches a fixed tag replaces that tag.
 */
private fun LogstashMediaInfo.toMediaInfoTags() = mapOf(
    "rc.media.id" to id,
    "rc.media.key" to description,
    "rc.media.format" to type.toLogsMediaFormats(),
    "rc.media.type" to if (isVideo) "video" else "audio",
    "rc.media.streamType" to if (isLive) "live" else "on_demand",
    "rc.media.isDrm" to isDrm.toString(),
    "rc.media.appCode" to appCode,
    "rc.context.ad.type" to adsContext.toLowerCaseName(),
    "rc.media.session.id" to sessionId
) + extendedInfo

/**
 * Labels are fixed strings rather than lowercased enum names, so "3G" and "5G" keep their capital
 * G. A new ConnectionType constant must be added here for this when to compile.
 */
private fun ConnectionType.toStringConnectionType() = when (this) {
    ConnectionType.UNKNOWN -> "unknown"
    ConnectionType.WIFI -> "wifi"
    ConnectionType.MOBILE -> "mobile"
    ConnectionType.THREE_G -> "3G"
    ConnectionType.LTE -> "lte"
    ConnectionType.FIVE_G -> "5G"
}

/**
 * Buckets kbps into closed ranges. For example, 300 falls in 129..512 and gives "small", and
 * anything from 8193 up gives "veryLarge". Zero or a negative value matches no range and gives
 * "unknown".
 */
private fun Long.toBandwidthDescription() = when (this) {
    in 1..128 -> "verySmall"
    in 129..512 -> "small"
    in 513..2048 -> "medium"
    in 2049..8192 -> "large"
    in 8193..Long.MAX_VALUE -> "veryLarge"
    else -> "unknown"
}

/**
 * A request event carries only the shared media tags.
 */
private fun PlayerEvent.MediaRequested.toLogstashEvent() =
    LogstashEvent(eventType, media.toMediaInfoTags())

/**
 * Adds the duration as lowercase text and passes the ad parameters through without conversion.
 */
private fun PlayerEvent.MediaPrepared.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.durationMs" to durationMs.toLowerCaseName(),
            "rc.context.ad.params" to adsParameters
        )
    )

private fun PlayerEvent.MediaStarted.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs("rc.durationMs" to durationMs.toLowerCaseName())
    )

/**
 * Each nullable error detail falls back to an empty string, so every stop event carries the same
 * keys whether or not playback failed. Bandwidth is sent both as the raw number and as its bucket
 * label.
 */
private fun PlayerEvent.MediaStopped.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.network.connectionType" to connectionType.toStringConnectionType(),
            "rc.network.bandwidthKbps" to networkBandwidthKbps.toLowerCaseName(),
            "rc.network.bandwidthDescription" to networkBandwidthKbps.toBandwidthDescription(),
            "rc.context.playerState" to playerState.toLowerCaseName(),
            "rc.context.isPlayingAd" to isPlayingAd.toLowerCaseName(),
            "rc.context.seekTimeMs" to seekTimeMs.toLowerCaseName(),
            "rc.session.startTimestamp" to startTimestamp.toLowerCaseName(),
            "rc.media.isSuccess" to isSuccess.toLowerCaseName(),
            "rc.exception.errorCode" to (errorCode ?: ""),
            "rc.exception.message" to (errorMessage ?: ""),
            "rc.exception.stacktrace" to (stacktrace ?: ""),
            "rc.exception.action" to (errorAction?.toLowerCaseName() ?: "")
        )
    )

/**
 * Reduced stop event that adds only ad, player-state and success flags, with no network or error
 * tags.
 */
private fun PlayerEvent.MediaStoppedFallback.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.context.isPlayingAd" to isPlayingAd.toLowerCaseName(),
            "rc.context.playerState" to playerState.toLowerCaseName(),
            "rc.media.isSuccess" to isSuccess.toLowerCaseName()
        )
    )

/**
 * Carries the widest tag set: error, codec, network and bitrate context. Unlike the stop event, it
 * applies no empty-string fallbacks to the error fields. selectedBitrate goes through toString
 * rather than toLowerCaseName, so its text is not lowercased.
 */
private fun PlayerEvent.MediaErrorOccurred.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.exception.errorCode" to errorCode,
            "rc.exception.message" to errorMessage,
            "rc.exception.stacktrace" to stacktrace,
            "rc.exception.isFatal" to isFatal.toLowerCaseName(),
            "rc.exception.action" to errorAction.toLowerCaseName(),
            "rc.network.connectionType" to connectionType.toStringConnectionType(),
            "rc.network.bandwidthKbps" to networkBandwidthKbps.toLowerCaseName(),
            "rc.network.bandwidthDescription" to networkBandwidthKbps.toBandwidthDescription(),
            "rc.context.isPlayingAd" to isPlayingAd.toLowerCaseName(),
            "rc.context.isSeeking" to isSeeking.toLowerCaseName(),
            "rc.context.seekTimeMs" to seekTimeMs.toLowerCaseName(),
            "rc.context.currentBitrate" to currentBitrate.toLowerCaseName(),
            "rc.context.currentBitrateDescription" to currentBitrateDescription,
            "rc.context.selectedBitrate" to selectedBitrate.toString(),
            "rc.context.selectedBitrateDescription" to selectedBitrateDescription,
            "rc.exception.codec.mimetype" to codecMimeType,
            "rc.exception.codec.identifiant" to codecIdentifiant,
            "rc.exception.codec.isSupported" to codecIsSupported
        )
    )

/**
 * Reports the same network and bitrate context as the error event, plus durationMs, but carries no
 * error or codec tags.
 */
private fun PlayerEvent.MediaBufferUnderrunResumed.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.network.connectionType" to connectionType.toStringConnectionType(),
            "rc.network.bandwidthKbps" to networkBandwidthKbps.toLowerCaseName(),
            "rc.network.bandwidthDescription" to networkBandwidthKbps.toBandwidthDescription(),
            "rc.context.currentBitrate" to currentBitrate.toLowerCaseName(),
            "rc.context.currentBitrateDescription" to currentBitrateDescription,
            "rc.context.selectedBitrate" to selectedBitrate.toString(),
            "rc.context.selectedBitrateDescription" to selectedBitrateDescription,
            "rc.context.isPlayingAd" to isPlayingAd.toLowerCaseName(),
            "rc.context.isSeeking" to isSeeking.toLowerCaseName(),
            "rc.context.seekTimeMs" to seekTimeMs.toLowerCaseName(),
            "rc.durationMs" to durationMs.toLowerCaseName()
        )
    )

/**
 * The ad break start and completion builders emit identical tag sets; only eventType tells them
 * apart.
 */
private fun PlayerEvent.AdBreakStarted.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.adBreak.rollType" to adBreakRollType,
            "rc.adBreak.position" to adBreakPosition.toLowerCaseName(),
            "rc.adBreak.numberOfAds" to numberOfAds.toLowerCaseName(),
            "rc.adBreak.durationMs" to adBreakDurationMs.toLowerCaseName()
        )
    )

private fun PlayerEvent.AdBreakCompleted.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.adBreak.rollType" to adBreakRollType,
            "rc.adBreak.position" to adBreakPosition.toLowerCaseName(),
            "rc.adBreak.numberOfAds" to numberOfAds.toLowerCaseName(),
            "rc.adBreak.durationMs" to adBreakDurationMs.toLowerCaseName()
        )
    )

/**
 * The ad start, completion and tap builders share one tag set that holds both the ad's own
 * position and its break's position.
 */
private fun PlayerEvent.AdStarted.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.ad.id" to adId,
            "rc.adBreak.rollType" to adBreakRollType,
            "rc.adBreak.numberOfAds" to numberOfAds.toLowerCaseName(),
            "rc.ad.position" to adPosition.toLowerCaseName(),
            "rc.adBreak.position" to adBreakPosition.toLowerCaseName(),
            "rc.ad.durationMs" to adDurationMs.toLowerCaseName()
        )
    )

private fun PlayerEvent.AdCompleted.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.ad.id" to adId,
            "rc.adBreak.rollType" to adBreakRollType,
            "rc.adBreak.numberOfAds" to numberOfAds.toLowerCaseName(),
            "rc.ad.position" to adPosition.toLowerCaseName(),
            "rc.adBreak.position" to adBreakPosition.toLowerCaseName(),
            "rc.ad.durationMs" to adDurationMs.toLowerCaseName()
        )
    )

private fun PlayerEvent.AdTapped.toLogstashEvent() =
    LogstashEvent(
        eventType,
        media.toMediaInfoTags().plusPairs(
            "rc.ad.id" to adId,
            "rc.adBreak.rollType" to adBreakRollType,
            "rc.adBreak.numberOfAds" to numberOfAds.toLowerCaseName(),
            "rc.ad.position" to adPosition.toLowerCaseName(),
            "rc.adBreak.position" to adBreakPosition.toLowerCaseName(),
            "rc.ad.durationMs" to adDurationMs.toLowerCaseName()
        )
    )

/**
 * DRM expiry and validation errors add nothing beyond the shared media tags.
 */
private fun PlayerEvent.DrmSessionExpired.toLogstashEvent() =
    LogstashEvent(eventType, media.toMediaInfoTags())

private fun PlayerEvent.MediaValidationErrorOccurred.toLogstashEvent() =
    LogstashEvent(eventType, media.toMediaInfoTags())

/**
 * Each branch smart-casts this to the subtype, so the call inside it resolves to that subtype's
 * more specific private overload rather than recursing. The when has no else branch, so a new
 * PlayerEvent subtype will not compile until a branch is added here.
 */
internal fun PlayerEvent.toLogstashEvent(): LogstashEvent = when (this) {
    is PlayerEvent.MediaRequested -> toLogstashEvent()
    is PlayerEvent.MediaPrepared -> toLogstashEvent()
    is PlayerEvent.MediaStarted -> toLogstashEvent()
    is PlayerEvent.MediaBufferUnderrunResumed -> toLogstashEvent()
    is PlayerEvent.MediaStopped -> toLogstashEvent()
    is PlayerEvent.MediaErrorOccurred -> toLogstashEvent()
    is PlayerEvent.AdBreakStarted -> toLogstashEvent()
    is PlayerEvent.AdStarted -> toLogstashEvent()
    is PlayerEvent.AdCompleted -> toLogstashEvent()
    is PlayerEvent.AdTapped -> toLogstashEvent()
    is PlayerEvent.AdBreakCompleted -> toLogstashEvent()
    is PlayerEvent.DrmSessionExpired -> toLogstashEvent()
    is PlayerEvent.MediaStoppedFallback -> toLogstashEvent()
    is PlayerEvent.MediaValidationErrorOccurred -> toLogstashEvent()
}

/**
 * Lowercases with Locale.ROOT so the text does not depend on the device locale. A Boolean gives
 * "true" or "false", and an enum constant gives its lowercased toString.
 */
private fun Any.toLowerCaseName() = toString().lowercase(Locale.ROOT)
